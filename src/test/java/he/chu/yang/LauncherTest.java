/*
 * Starts the app's launcher activity, then selects each tab in turn, prints the whole window's
 * text for that tab, and checks that of the marker views, one per tab, only the selected tab's
 * marker is shown.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import app.com.res.R;

/**
 * The start: the launcher's tabs each show their fragment. Run alone, it prints each tab's screen.
 */
public class LauncherTest extends AppTest {

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        Activity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // One marker view for each tab, in tab order; the next line ties the array's length to the
        // tab count, so a new tab needs a marker here too.
        int[] views = {R.id.id_group_1, R.id.id_search, R.id.topbar, R.id.qib_about, R.id.btn_picker1};
        assertEquals(views.length, tabs.getTabCount());
        for (int tab = 0; tab < views.length; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            System.out.println("== " + activity.getClass().getSimpleName() + ", tab " + tabs.getTabAt(tab).getText()
                    + " ==\n" + screen(activity.getWindow().getDecorView()));
            for (int other = 0; other < views.length; other++) {
                if (other == tab) {
                    assertTrue(activity.findViewById(views[other]).isShown());
                } else {
                    assertFalse(activity.findViewById(views[other]).isShown());
                }
            }
        }
    }
}
