package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Starts the app as a user does, from the activity that the manifest marks as launcher, and
 * follows the screens that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * DataRepository copies data.db into the device's databases folder under /data/data: the
     * folder is made here, and a copy left by an earlier build is removed.
     */
    @BeforeClass
    public static void makeDataFolder() {
        // Robolectric maps the device path onto the host disk, so the folder may be missing or
        // hold a stale file.
        File databases = new File("/data/data/rzkvoqxphg.com.tlyifjr/databases");
        databases.mkdirs();
        // Deleting the old copy makes the repository copy the data.db of this build.
        new File(databases, "data.db").delete();
    }

    protected static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Found through the manifest, so the test follows whichever activity is marked as
        // launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return start(intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    protected static Activity launchTab(int position) throws Exception {
        Activity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        idle();
        return activity;
    }

    /**
     * Clicks the view of the given tab and opens the screen that it starts, which must be of the
     * given class.
     */
    protected static Activity openFromTab(int tab, int id, Class<? extends Activity> screen) throws Exception {
        Activity main = launchTab(tab);
        click(main, id);
        Activity opened = next(main);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so initView has run and the
        // views exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the screen that the given one asked for last.
     */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started, so callers can check that a click opened nothing.
        return intent == null ? null : start(intent);
    }

    /**
     * Clicks the view and lets the main thread run what the click posted.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        // The main looper is paused under Robolectric: posted work runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The words that the screen shows, one per line.
     */
    protected static String screen(View view) {
        StringBuilder text = new StringBuilder();
        // Hidden or empty text views add nothing, and a view group is searched only through its
        // children.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view.isShown() && view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) {
            text.append(((QMUIQQFaceView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
