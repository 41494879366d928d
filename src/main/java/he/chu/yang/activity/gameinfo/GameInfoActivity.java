/*
 * Shows one game's HTML content in a web view under a white-titled top bar. The game id and title
 * come from the "GameInfo" bundle extra, and the content is fetched by id from DataRepository.
 */
package he.chu.yang.activity.gameinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import he.chu.yang.storage.DataRepository;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.entity.DataModel;

import rzkvoqxphg.com.tlyifjr.R;

public class GameInfoActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout qmuiTopBarLayout;
    private QMUIWebView webView;

    /**
     * 退出
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_info;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        // The "GameInfo" bundle must be present because it is read without a check. Both search
        // screens put only "id" into it, so the title falls back to an empty string when opened
        // from them.
        final Bundle bundleExtra = getIntent().getBundleExtra("GameInfo");
        // A missing id is read as 0.
        DataModel dataModelById = DataRepository.getGameModelById(bundleExtra.getLong("id", 0));
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        qmuiTopBarLayout.setTitle(bundleExtra.getString("name", "")).setTextColor(Color.WHITE);
        // Loads the HTML string directly as UTF-8 text with no base URL, so the content is not
        // fetched from the network.
        webView.loadDataWithBaseURL(null, dataModelById.getContent(), "text/html", "utf-8", null);
    }

    @Override
    protected boolean shouldShowAd() {
        return false;
    }
}
