/*
 * Shows a static about screen with a black title, a right-side top-bar image button that closes
 * the screen, and a fixed version label. Tapping the view bound as id opens the filing-record web
 * page in IcpActivity.
 */
package he.chu.yang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import rzkvoqxphg.com.tlyifjr.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    private void onBackClick(View v) {
        finish();
    }

    private void openIcp(View v){
        startActivity(new Intent(activity, IcpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        // This right-side button, not a left back arrow, is the screen's own way out.
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.0.2");
        id.setOnClickListener(v -> openIcp(v));
    }
}
