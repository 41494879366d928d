/*
 * Drives the games tab and the screens it opens through Robolectric, checking their lists against
 * DataRepository and the ids that tapped rows send to GameInfoActivity. tapRow forces a layout
 * pass so that list rows exist, openedGameId reads the next started intent without consuming it,
 * and loadedHtml waits for an article's HTML to reach its WebView. runSearchesAtOnce runs before
 * each test, so searches finish inside idle and are not taken for repeated taps. One test also
 * counts the process's open file descriptors to check that queries release data.db.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import he.chu.yang.activity.ArticleDetailActivity;
import he.chu.yang.activity.gameinfo.GameInfoActivity;
import he.chu.yang.activity.gameinfo.GameSearchETActivity;
import he.chu.yang.activity.gameinfo.GameSearchInfoActivity;
import he.chu.yang.entity.ArticleModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.storage.DataRepository;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * The games tab: the list, the search, the "more" list, a game's page, and the article page.
 */
public class GamesTest extends AppTest {

    /**
     * FastClickUtil keeps the time of the last search from test to test, while each test's clock
     * starts anew: the clock moves on past it first.
     */
    @Before
    public void runSearchesAtOnce() {
        // AsyncTask work then runs on the calling thread, so a result is already in the adapter
        // when idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    private static void tapRow(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Robolectric lays nothing out on its own. Measuring and laying out at a fixed 480 by 800
        // creates holders for the rows that fit, so only positions inside that area can be tapped.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static long openedGameId(Activity from) {
        // peek leaves the intent in the queue, so next can still start the game screen afterwards.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("GameInfo").getLong("id");
    }

    @Test
    public void gamesTabListsTheGamesAndOpensTheTappedOne() throws Exception {
        Activity main = launchTab(1);
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(DataRepository.getGameModels().size(), list.getAdapter().getItemCount());
        assertEquals(5, list.getAdapter().getItemCount());

        tapRow(main, R.id.list, 0);
        // The tab's first row is the game with id 5, while moreListsEveryGame expects id 1 first
        // in the "more" list, so the two lists order the games differently.
        assertEquals(5, openedGameId(main));
        Activity game = next(main);
        WebView webView = game.findViewById(R.id.web_view);
        assertEquals(DataRepository.getGameModelById(5).getContent(), shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    private static long openDataFiles() throws IOException {
        // Lists /proc/self/fd, which exists only on Linux, and counts the descriptors whose link
        // target ends with /data.db. A descriptor that closes between the listing and the read
        // throws, and it is counted as gone.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().endsWith("/data.db");
                } catch (IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void queriesCloseTheDatabaseThatTheyOpen() throws Exception {
        // Calls each query method, including a search that
        // searchListsMatchingTitlesOrTheNoDataLabel expects to match nothing.
        DataRepository.getGameModels();
        DataRepository.getGameModelById(99);
        DataRepository.searchGameModels("象棋");
        DataRepository.getRiddlesByKind("0");
        DataRepository.getRiddleById(99);
        assertEquals(0, openDataFiles());
    }

    @Test
    public void searchListsMatchingTitlesOrTheNoDataLabel() throws Exception {
        Activity search = openFromTab(1, R.id.id_search, GameSearchETActivity.class);
        EditText keyword = search.findViewById(R.id.iv_search_txt);
        RecyclerView results = search.findViewById(R.id.rv_picture);
        View noData = search.findViewById(R.id.id_no_data);

        keyword.setText("星际");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Two titles match, and row 1 is the game with id 2.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());
        tapRow(search, R.id.rv_picture, 1);
        assertEquals(2, openedGameId(search));

        keyword.setText("连连看");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The clock has not moved since the previous search, so this one falls inside
        // FastClickUtil's 1000 ms window.
        assertEquals("a search right after another is ignored", 2, results.getAdapter().getItemCount());

        // Two seconds takes the clock past that window, so this search runs.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        keyword.setText("象棋");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void moreListsEveryGame() throws Exception {
        Activity more = openFromTab(1, R.id.id_more, GameSearchInfoActivity.class);
        idle();
        RecyclerView results = more.findViewById(R.id.rv_picture);
        assertEquals(5, results.getAdapter().getItemCount());
        tapRow(more, R.id.rv_picture, 0);
        assertEquals(1, openedGameId(more));
    }

    private static String loadedHtml(Activity article) throws InterruptedException {
        WebView webView = article.findViewById(R.id.webView);
        // Allows up to 100 rounds of 20 ms, about two seconds of real time, in which work off the
        // main thread can finish while idle runs what it posts. If nothing arrives, the final read
        // throws.
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleShowsCleanedHtmlOfAModelOrAnAssetFile() throws Exception {
        DataModel model = new DataModel();
        model.title = "攻略";
        model.content = "<p>图</p><img style=\"width:10px\" src=\"a.png\"><a href=\"https://example.com/\">链接</a>";
        Activity article = start(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", model));
        assertTrue(screen(article.getWindow().getDecorView()).contains("攻略"));
        String html = loadedHtml(article);
        // Expects the model's HTML to be rewritten: the image's style gives way to full width and
        // automatic height, and links and inline styles are removed.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertFalse(html, html.contains("href") || html.contains("style"));

        ArticleModel asset = new ArticleModel();
        asset.title = "隐私";
        // A path under assets, the same privacy page that PrivacyActivity shows.
        asset.filePath = "privacy.html";
        article = start(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleModel", asset));
        assertTrue(loadedHtml(article).contains("本应用不收集您的个人信息"));
    }
}
