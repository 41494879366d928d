/*
 * Drives the find-the-differences screen as a user would. Each test opens it fresh from the Home
 * tab and taps points of its content layout with single touch-up events. It then reads back the
 * difference counter, the pass dialog or toast, and the level rows stored through LitePal. The
 * pick and content fields are set before each test and shared by its helpers. Tap positions are
 * offsets inside content: 20 pixels in from an edge, or at a middle.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import he.chu.yang.activity.find.PickActivity;
import he.chu.yang.entity.PickModel;
import he.chu.yang.storage.LevelData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Find the differences, started from the Home tab's third card: the first level of the "普通" set.
 */
public class PickTest extends AppTest {

    private Activity pick;
    private FrameLayout content;

    @Before
    public void openFromHome() throws Exception {
        pick = openFromTab(0, R.id.id_group_3, PickActivity.class);
        // Robolectric does not deliver window focus by itself, so the focus callback is called
        // directly before any tap.
        pick.onWindowFocusChanged(true);
        content = pick.findViewById(R.id.contentLayout);
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, with no down before it; the coordinates are relative to
        // content.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the anchors of the given group: the corners, the middles of the edges and the centre.
     */
    private void findAll(List<Integer> group) {
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // Index 0 is the top-left corner, then clockwise round the edges to 7, the left middle,
        // and 8 is the centre; with a 300-pixel width, index 2 is (280, 20).
        int[][] anchors = {{20, 20}, {w / 2, 20}, {w - 20, 20}, {w - 20, h / 2}, {w - 20, h - 20},
                {w / 2, h - 20}, {20, h - 20}, {20, h / 2}, {w / 2, h / 2}};
        for (int i : group) {
            tap(anchors[i][0], anchors[i][1]);
        }
    }

    private String diffCount() {
        return ((TextView) pick.findViewById(R.id.tvDiffCount)).getText().toString();
    }

    @Test
    public void homeSeedsTheLevelsOnceAndTheFirstLevelShowsItsCount() {
        List<PickModel> levels = LitePal.findAll(PickModel.class);
        assertEquals(PickModel.getData().size(), levels.size());
        assertEquals("第一关", levels.get(0).getLevel());
        // Seeding again must not add rows: the count still equals the model's level list.
        PickActivity.initDatabase();
        assertEquals(PickModel.getData().size(), LitePal.findAll(PickModel.class).size());
        assertEquals("本关卡共有" + LevelData.normalGroups().get(0).size() + "处不同", diffCount());
    }

    @Test
    public void findingEveryDifferenceOnceMarksTheLevelPassed() {
        // Level 1 of "普通": the top-left, top-right, bottom-right, bottom-left corners and the centre.
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        float[][] differences = {{20, 20}, {w - 20, 20}, {w - 20, h - 20}, {20, h - 20}, {w / 2f, h / 2f}};
        // Two taps a few pixels apart both land near the top-left difference. Had the second
        // counted again, the three corner taps below would reach five and show the dialog before
        // the centre tap, which the null check rules out.
        tap(24, 26);
        tap(18, 22);
        assertEquals(2, content.getChildCount());
        for (int i = 1; i < differences.length - 1; i++) {
            tap(differences[i][0], differences[i][1]);
        }
        assertNull("one difference is still to find", ShadowDialog.getLatestDialog());
        // Five pixels off the centre still hits the last difference.
        tap(differences[4][0] + 5, differences[4][1] - 5);

        Dialog passed = ShadowDialog.getLatestDialog();
        assertTrue(passed.isShowing());
        assertTrue(screen(passed.getWindow().getDecorView()).contains("恭喜成功过关，是否进入第二关"));
        List<PickModel> levels = LitePal.findAll(PickModel.class);
        // Level 1 is passed and level 2 gets an isLock of 1, which these tests read as unlocked,
        // while it stays unpassed.
        assertEquals(1, levels.get(0).getIspass());
        assertEquals(1, levels.get(1).getIsLock());
        assertEquals(0, levels.get(1).getIspass());
    }

    @Test
    public void differencesFoundOnOneLevelDoNotCountOnTheNext() {
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        tap(20, 20);
        tap(w - 20, 20);
        click(pick, R.id.ibNext);
        // Level 2 of "普通": top middle, right middle, bottom middle, left middle and the centre.
        tap(w / 2f, 20);
        tap(w - 20, h / 2f);
        tap(w / 2f, h - 20);

        // Had the two finds on level 1 carried over, 2 + 3 would make five and pass level 2.
        assertNull("two differences of level 2 are still to find", ShadowDialog.getLatestDialog());
        assertEquals(0, LitePal.findAll(PickModel.class).get(1).getIspass());
    }

    @Test
    public void passingTheFifthLevelUnlocksTheLastAndPassingTheLastIsSaved() {
        // Four steps forward reach the fifth level, index 4.
        for (int i = 0; i < 4; i++) {
            click(pick, R.id.ibNext);
        }
        findAll(LevelData.normalGroups().get(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, LitePal.findAll(PickModel.class).get(5).getIsLock());

        click(pick, R.id.ibNext);
        findAll(LevelData.normalGroups().get(5));
        // The last level ends in a toast, not the dialog that leads on to a next level.
        assertEquals("恭喜您成功过关", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.findAll(PickModel.class).get(5).getIspass());
    }

    @Test
    public void aTapFarFromEveryDifferenceShowsAWrongMarkForASecond() {
        tap(content.getMeasuredWidth() / 2f, 20);
        assertEquals(1, content.getChildCount());
        // A second of main-looper time removes the wrong mark again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, content.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void levelsStopAtBothEndsAndTheAnswerShows() {
        // On the first level this control reports that there is no earlier level.
        click(pick, R.id.indicator);
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i < 6; i++) {
            click(pick, R.id.ibNext);
            assertEquals("本关卡共有" + LevelData.normalGroups().get(i).size() + "处不同", diffCount());
        }
        click(pick, R.id.ibNext);
        assertEquals("已经是最后一个关卡了~", ShadowToast.getTextOfLatestToast());

        // Showing the answer on the sixth level puts its answer picture into ivTop and hides the
        // tip views.
        click(pick, R.id.ibRightPic);
        ImageView top = pick.findViewById(R.id.ivTop);
        assertEquals(R.mipmap.p6r, shadowOf(top.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, pick.findViewById(R.id.tvShow0).getVisibility());
        assertFalse(pick.findViewById(R.id.cslTip).isShown());
    }
}
