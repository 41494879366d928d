/*
 * Drives the Home and Demo tabs through Robolectric. It clicks cards and buttons, answers the
 * intents the app starts for results as a picker or the system permission dialog would, and checks
 * the screens, toasts and intents that follow. picked builds picker results in the shape that
 * single and multiple selection return, started drains the queue of for-result intents to find one
 * by action, and answerPermissions replies with one result for each permission asked. Tests that
 * grant WRITE_EXTERNAL_STORAGE before launching reach the picker or the preview without a request.
 */
package he.chu.yang;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import he.chu.yang.activity.draw.DrawMainActivity;
import he.chu.yang.activity.riddle.StarRiddleActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * The Home tab's riddle and drawing cards, and the Demo tab's pickers, permissions and preview.
 */
public class HomeAndDemoTest extends AppTest {

    /**
     * Media content URIs, used only as the items that a picker returns.
     */
    private static final Uri FIRST = Uri.parse("content://media/external/images/media/1");
    private static final Uri SECOND = Uri.parse("content://media/external/images/media/2");

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent picked(Uri... uris) {
        // getData carries the first item. A multiple pick also fills ClipData with every item, the
        // first included, so readers of either one see the same first URI.
        Intent data = new Intent().setData(uris[0]);
        if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri("media", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        return data;
    }

    /**
     * The next intent that the app started for a result with the given action; others started
     * before it are passed over.
     */
    private static Intent started(Activity activity, String action) {
        // Each call removes an intent from the queue, so the intents passed over are gone for
        // later calls; the loop returns null once the queue is empty.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }

    private static Intent picker(Activity activity) {
        return started(activity, Intent.ACTION_GET_CONTENT);
    }

    /**
     * Answers the app's permission request as the user would, through the system's dialog.
     */
    private static void answerPermissions(Activity activity, int result) {
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        // The app's permission request goes out as this system intent started for a result.
        // Replying with the names and an array of result codes of the same length completes the
        // request as the dialog would, and PermissionHelper runs the action only when every code
        // is a grant.
        shadowOf(activity).receiveResult(started(activity, PackageManager.ACTION_REQUEST_PERMISSIONS), Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    @Test
    public void riddleCardShowsKindEightRiddlesWithTheirAnswers() throws Exception {
        Activity riddle = openFromTab(0, R.id.id_group_1, StarRiddleActivity.class);
        assertEquals("一点一横长，一撇到南洋（打一字）", text(riddle, R.id.riddle_des));
        assertEquals("", text(riddle, R.id.riddle_key));
        click(riddle, R.id.btn_answer);
        assertEquals("广", text(riddle, R.id.riddle_key));
        // Next moves to the second riddle of the same kind and clears the answer that was shown.
        click(riddle, R.id.btn_next);
        assertEquals("千里相逢（打一字）", text(riddle, R.id.riddle_des));
        assertEquals("", text(riddle, R.id.riddle_key));
    }

    @Test
    public void drawCardWithStoragePermissionOpensThePickedImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Activity main = launch();
        click(main, R.id.id_group_2);
        Intent picker = picker(main);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // With the permission already granted, the click goes straight to the picker, and the
        // picked URI's string becomes DrawMainActivity's "path" extra.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked(FIRST));
        Intent draw = shadowOf(main).peekNextStartedActivity();
        assertEquals(DrawMainActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(FIRST.toString(), draw.getStringExtra("path"));
        assertTrue(next(main) instanceof DrawMainActivity);
    }

    @Test
    public void drawCardAsksForStorageAndPicksOnlyOnceGranted() throws Exception {
        Activity main = launch();
        click(main, R.id.id_group_2);
        // No permission has been granted yet, so PermissionHelper shows the storage rationale and
        // then asks.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_storage),
                ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        // A denial skips the action, so no picker is started.
        assertNull(picker(main));

        click(main, R.id.id_group_2);
        // The second click checks again and, since the permission is still missing, asks again;
        // this time the grant lets the picker open.
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        assertEquals("image/*", picker(main).getType());
    }

    @Test
    public void demoPickersLaunchWithTheirMediaTypeAndReportTheResult() throws Exception {
        Activity main = launchTab(4);
        int[] buttons = {R.id.btn_picker1, R.id.btn_picker2, R.id.btn_picker3, R.id.btn_picker4};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        // Only the first picker is single-select, and it reports the URI itself. The others report
        // how many items came back, which is two here.
        String[] messages = {FIRST.toString(), "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            Intent picker = picker(main);
            assertEquals(types[i], picker.getType());
            assertEquals(i > 0, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            // i == 0 returns one item and the others return two, matching EXTRA_ALLOW_MULTIPLE
            // being set from the second button on.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, i == 0 ? picked(FIRST) : picked(FIRST, SECOND));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }

        int shown = ShadowToast.shownToastCount();
        click(main, R.id.btn_picker2);
        // A cancelled result with no data must add no toast.
        shadowOf(main).receiveResult(picker(main), Activity.RESULT_CANCELED, null);
        assertEquals("a cancelled pick reports nothing", shown, ShadowToast.shownToastCount());
    }

    @Test
    public void demoTopBarAsksToManageStorageThenPicksOneImage() throws Exception {
        Activity main = launchTab(4);
        click(main, R.id.top_bar_right_image);
        // The top bar's image asks for MANAGE_EXTERNAL_STORAGE rather than WRITE_EXTERNAL_STORAGE,
        // and once that is granted it opens a single-image picker.
        assertArrayEquals(new String[]{MANAGE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        Intent picker = picker(main);
        assertEquals("image/*", picker.getType());
        assertEquals(false, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    @Test
    public void demoImageTapWithStoragePermissionOpensItsPreview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Activity main = launchTab(4);
        click(main, R.id.img);
        // With storage granted, the tap starts the preview activity at once and passes the image
        // address in the "url" extra.
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreview.PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("url").startsWith("https://t12.baidu.com/it/u=1849309218"));
    }
}
