package he.chu.yang.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Stand-in for the ad service's fragment base: it shows no ad, so showAd goes straight on to
 * onViewReady, where each fragment runs the action it recorded before asking for the ad.
 */
public abstract class AdFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Runs once the view is made and again after each showAd.
     */
    protected void onViewReady() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view, so the view is complete here.
        onViewReady();
    }

    protected void showAd() {
        onViewReady();
    }

    /**
     * The feed ad would fill the container; the stand-in leaves it empty.
     */
    protected void showFeedAd(ViewGroup container) {
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
