/*
 * Opens one of two bundled HTML pages in a WebView, and the int "type" extra that start puts in
 * picks both the page and the top bar's title.
 */
package he.chu.yang.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) from the app's assets.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        // A missing extra counts as 0, and every value other than 0 opens the agreement, so type 5
        // behaves like type 1.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(privacy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(privacy ? "file:///android_asset/privacy.html" : "file:///android_asset/agreement.html");
    }
}
