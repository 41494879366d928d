package he.chu.yang.ad;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import he.chu.yang.base.BaseActivity;

/**
 * Stand-in for the ad service's screen base: it shows no ad. The loading tip and messages are the
 * app's own.
 */
public abstract class AdActivity extends BaseActivity {

    private QMUITipDialog loading;

    /**
     * Whether the ad service may show an ad on this screen; the stand-in shows none either way.
     */
    protected boolean shouldShowAd() {
        // Screens override this to say no; it is true by default.
        return true;
    }

    protected Context getActivityContext() {
        return this;
    }

    protected void showLoading(String tip) {
        // Dismisses any tip still showing, so at most one loading dialog is open.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showMessage(View view, String message) {
        // Uses the view's own context, so the toast works from any screen that holds the view.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
