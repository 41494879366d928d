/*
 * Tests the settings tab, opened as tab 3: the personalised-ad switch and whether its setting
 * outlives the activity, the About and ICP pages, the feedback form's check, the privacy and
 * agreement documents, and the channel id after launch. The grid tests build a bare RecyclerView
 * with sectionGrid, lay it out at 300 by 600 pixels in offsets, and ask the decoration for each
 * laid-out item's insets, indexed by adapter position.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import he.chu.yang.activity.AboutActivity;
import he.chu.yang.activity.FeedbackActivity;
import he.chu.yang.activity.IcpActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.ad.TextDecoder;
import he.chu.yang.decoration.GridSectionAverageGapItemDecoration;
import he.chu.yang.entity.ChannelIdConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * The settings tab's rows, and the public calls that no screen makes.
 */
public class SettingsTest extends AppTest {

    /**
     * The resource id that the switch's current drawable was made from, read through Robolectric's
     * shadow.
     */
    private static int icon(Activity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.qib_personalized_ad)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalisedAdSwitchFlipsIconAndStoredSetting() throws Exception {
        Activity main = launchTab(3);
        assertEquals(R.mipmap.set_personalized_open, icon(main));
        click(main, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.set_personalized_closed, icon(main));
        assertFalse(TextDecoder.isPersonalized());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // A fresh launch of the tab shows the closed icon, so the setting is stored outside the
        // activity.
        assertEquals("the setting lasts", R.mipmap.set_personalized_closed, icon(launchTab(3)));

        click(main, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.set_personalized_open, icon(main));
        assertTrue(TextDecoder.isPersonalized());
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensTheIcpPageWhoseBackWalksItsHistory() throws Exception {
        Activity about = openFromTab(3, R.id.qib_about, AboutActivity.class);
        assertTrue(screen(about.getWindow().getDecorView()).contains("V1.0.2"));
        click(about, R.id.id);
        Activity icp = next(about);
        assertTrue(icp instanceof IcpActivity);
        WebView webView = icp.findViewById(R.id.webView);
        assertEquals(icp.getString(R.string.icp_url), shadowOf(webView).getLastLoadedUrl());

        // The shadow's can-go-back flag picks the branch: with history, the right top-bar image
        // calls goBack once and the page stays; without it, the same click finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        click(icp, R.id.top_bar_right_image);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        click(icp, R.id.top_bar_right_image);
        assertTrue(icp.isFinishing());
    }

    @Test
    public void feedbackNeedsOneFieldBeforeItCloses() throws Exception {
        Activity feedback = openFromTab(3, R.id.qib_advice, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("  ");
        // Only spaces in the description and an empty phone field: the submit is refused and the
        // page stays.
        click(feedback, R.id.btnSubmit);
        assertEquals("未输入您的意见及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13800000000");
        // A phone number alone is enough to submit and close.
        click(feedback, R.id.btnSubmit);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyAndAgreementRowsShowTheirDocuments() throws Exception {
        Activity main = launchTab(3);
        // rows, titles and files are matched by index.
        int[] rows = {R.id.qib_private, R.id.qib_user};
        String[] titles = {"隐私政策", "用户协议"};
        String[] files = {"file:///android_asset/privacy.html", "file:///android_asset/agreement.html"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Activity document = next(main);
            assertTrue(document instanceof PrivacyActivity);
            assertTrue(screen(document.getWindow().getDecorView()).contains(titles[i]));
            assertEquals(files[i], shadowOf((WebView) document.findViewById(R.id.webView)).getLastLoadedUrl());
            // The asset name is the part after the last slash, such as privacy.html, and that
            // asset must have bytes to read.
            assertTrue(main.getAssets().open(files[i].substring(files[i].lastIndexOf('/') + 1)).available() > 0);
        }
    }

    @Test
    public void channelStringMapsToItsId() throws Exception {
        launch();
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }

    /**
     * The smallest section entity: its only state is whether it is a header.
     */
    static class Item implements SectionEntity {
        final boolean header;

        Item(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    /**
     * One item per flag, in argument order, so the flags spell the layout: true for a header row,
     * false for an item.
     */
    private static List<Item> items(boolean... headers) {
        List<Item> items = new ArrayList<>();
        for (boolean header : headers) {
            items.add(new Item(header));
        }
        return items;
    }

    /**
     * A grid of sections, spaced 8dp between items, 12dp above and below a section, 6dp between
     * rows and 10dp at the edges.
     */
    private static RecyclerView sectionGrid(int spanCount, List<Item> items) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new GridLayoutManager(host, spanCount));
        // With no item animator, a move or a replaced list is laid out at once, so the next
        // measure and layout sees the final positions.
        list.setItemAnimator(null);
        list.setAdapter(new BaseSectionQuickAdapter<Item, BaseViewHolder>(android.R.layout.simple_list_item_1,
                android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convertHeader(BaseViewHolder holder, Item item) {
            }

            @Override
            protected void convert(BaseViewHolder holder, Item item) {
            }
        });
        list.addItemDecoration(new GridSectionAverageGapItemDecoration.Builder(8, 12, 6, 10).build());
        host.setContentView(list);
        return list;
    }

    private static Rect[] offsets(RecyclerView list) {
        // An exact 300 by 600 measure and layout creates the child views; the decoration is asked
        // only about laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        Rect[] offsets = new Rect[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            Rect rect = new Rect();
            list.getItemDecorationAt(0).getItemOffsets(rect, child, list, new RecyclerView.State());
            // Stored by adapter position, not child index, so the entries line up with the items
            // list.
            offsets[list.getChildAdapterPosition(child)] = rect;
        }
        return offsets;
    }

    @Test
    public void sectionGridGivesHeadersNoOffsetsAndRowEndsTheEdgeGap() {
        Rect[] offsets = offsets(sectionGrid(3, items(true, false, false, false, false, false, true, false)));
        // Positions 0 and 6 are headers and get no inset on any side.
        assertEquals(new Rect(0, 0, 0, 0), offsets[0]);
        assertEquals(new Rect(0, 0, 0, 0), offsets[6]);
        // Each item of a row gets the same inset in all, (2 * 10 + 2 * 8) / 3 = 12.
        assertEquals(new Rect(10, 12, 2, 0), offsets[1]);
        // Between neighbours the insets add up to 8: 2 + 6 and 6 + 2.
        assertEquals(new Rect(6, 12, 6, 0), offsets[2]);
        assertEquals(new Rect(2, 12, 10, 0), offsets[3]);
        // Position 4 starts the section's second row: 6 above for the row gap and 12 below because
        // that row ends the section, while the first row has 0 below.
        assertEquals(new Rect(10, 6, 2, 12), offsets[4]);
        // A section of one item still takes the first-column insets, 10 and 2, and both section
        // gaps.
        assertEquals(new Rect(10, 12, 2, 12), offsets[7]);
    }

    @Test
    public void sectionGridFollowsAReplacedOrMovedListAndKeepsEveryGapEven() {
        RecyclerView list = sectionGrid(4, items(true, false, false, false, false, false, true, false));
        offsets(list);
        BaseSectionQuickAdapter<Item, BaseViewHolder> adapter = (BaseSectionQuickAdapter<Item, BaseViewHolder>) list.getAdapter();
        adapter.setList(items(true, false, false, false, false, true, false, false, false, false, false, false));
        Rect[] offsets = offsets(list);
        // Four columns: (2 * 10 + 3 * 8) / 4 = 11 in all for each item, 8 between two items.
        assertEquals(new Rect(0, 0, 0, 0), offsets[5]);
        // Positions 1 to 4 fill one row, the whole section, so each gets 12 above and below;
        // across the row the pairs are 1 + 7, 4 + 4 and 7 + 1, each 8.
        assertEquals(new Rect(10, 12, 1, 12), offsets[1]);
        assertEquals(new Rect(7, 12, 4, 12), offsets[2]);
        assertEquals(new Rect(4, 12, 7, 12), offsets[3]);
        assertEquals(new Rect(1, 12, 10, 12), offsets[4]);
        // Position 11 is the sixth item of the second section: second row, second column, so 7 and
        // 4 at the sides, 6 above and 12 below.
        assertEquals(new Rect(7, 6, 4, 12), offsets[11]);

        // The second header moves up to position 1: the section below it now starts at 2.
        adapter.getData().add(1, adapter.getData().remove(5));
        // The data list was changed directly, so the adapter must be told of the move before the
        // list is laid out again.
        adapter.notifyItemMoved(5, 1);
        offsets = offsets(list);
        assertEquals(new Rect(0, 0, 0, 0), offsets[1]);
        // Position 5 is now the fourth item of the ten-item section that starts at 2: last column,
        // first row, so 12 above and none below.
        assertEquals(new Rect(1, 12, 10, 0), offsets[5]);
    }
}
