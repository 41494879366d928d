/*
 * Settings screen that shows a feed ad in flFeed and mirrors TextDecoder's personalized-ad flag in
 * one icon. Five entries are routed through viewClick: about and feedback build an Intent that is
 * started at the end. The two agreement entries call PrivacyActivity.start directly with 0 or 1,
 * leaving the Intent null.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.activity.AboutActivity;
import he.chu.yang.activity.FeedbackActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.ad.TextDecoder;

import app.com.res.R;

public class SetFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {//初始化控件

        // 个性化广告开关
        if (TextDecoder.isPersonalized()){
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
        }

        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_about, R.id.qib_advice, R.id.qib_personalized_ad, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qib_about:
                // 关于
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.qib_advice:
                // 意见与反馈
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.qib_personalized_ad:
                // 个性化广告开关
                if (TextDecoder.isPersonalized()){
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                    TextDecoder.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                    TextDecoder.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_private:
                // 隐私协议
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                // 用户协议
                PrivacyActivity.start(getContext(), 1);
                break;
            default:
                break;
        }

        // The Intent stays null for the toggle, the agreement entries and unknown ids, so only
        // about and feedback start an activity here.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
