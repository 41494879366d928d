/*
 * Displays the page whose address is the icp_url string resource in a progress web view with
 * JavaScript, DOM storage, zoom and no HTTP cache. The overridden goBack first steps back through
 * the page history and closes the screen only when none is left. The top-bar button takes that
 * same path.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.App;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.view.ProgressWebView;

import rzkvoqxphg.com.tlyifjr.R;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebSettings webSettings;

    /**
     * Must run after initView takes webSettings from the web view; before that the field is still
     * null.
     */
    private void configureWebSettings() {
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        webSettings.setDomStorageEnabled(true);//开启DOM storage API功能
        webSettings.setDatabaseEnabled(true);//开启database storage API功能
        webSettings.setAppCacheEnabled(true);//开启Application Cache功能
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setSavePassword(true);//设置保存密码
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        webSettings.setUseWideViewPort(true);
    }

    private void onBackClick(View v) {
        goBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(v -> onBackClick(v));
        // enableSlowWholeDocumentDraw exists only from API 21, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        webSettings = webView.getSettings();
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));
    }

    @Override
    protected void goBack() {
        // After the base handling, a page with history goes back one entry. After following one
        // link, for example, one press returns to the first page and the next press closes the
        // activity.
        super.goBack();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
