/*
 * Shows one article in a web view, taken either as HTML carried in a DataModel extra or as an
 * asset file named by an ArticleModel extra. initView picks the source and sets the title.
 * loadContent then rewrites the HTML off the main thread with Jsoup and hands the result back to
 * the main thread for display.
 */
package he.chu.yang.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.entity.ArticleModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.storage.AssetTextReader;
import he.chu.yang.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rzkvoqxphg.com.tlyifjr.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private ArticleModel articleModel;
    private DataModel dataModel;

    /**
     * Images lose their inline style and are stretched to full width with automatic height. Links
     * lose their href, so tapping one leads nowhere.
     */
    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(content);
                    Elements images = document.getElementsByTag("img");
                    for (Element image : images) {
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = document.getElementsByTag("a");
                    for(Element link:links){
                        link.removeAttr("href");
                    }
                    String html = document.toString();
                    // WebView and the loading indicator must be touched on the main thread, so the
                    // result is posted through a view instead of being applied on this worker
                    // thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // A parse error is only printed, and nothing is loaded into the web view.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        dataModel = (DataModel) getIntent().getSerializableExtra("model");
        if (dataModel != null) {
            topBar.setTitle(dataModel.title);
            loadContent(dataModel.content);
        }

        // The two extras are checked independently, so if both are present two loads start and the
        // title ends as the article model's.
        articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            loadContent(AssetTextReader.readAssetText(articleModel.filePath));
        }
    }
}
