/*
 * Builds the launcher's tab bar from the fragment array and the tab_titles string array, adds
 * every fragment to one container in a single transaction, and then changes which one is visible
 * as the tabs change. Tab positions and array indexes must stay in step, because both the adding
 * loop and the listener index the array by tab position.
 */
package he.chu.yang.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.fragment.DemoFragment;
import he.chu.yang.fragment.HomeFragment;
import he.chu.yang.fragment.SetFragment;
import he.chu.yang.fragment.Tab2Fragment;
import he.chu.yang.fragment.Tab3Fragment;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * The launcher: one tab for each fragment; the selected tab's fragment is shown, the others are
 * kept hidden.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order fixes the tab positions: position 0 is HomeFragment and position 4 is
     * DemoFragment.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(),
            new SetFragment(), new DemoFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        TabLayout tabs = findViewById(R.id.tabs);
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // tab_titles needs at least as many entries as this array, and each fragment is added
        // hidden so that only the one shown next is visible.
        for (int i = 0; i < fragments.length; i++) {
            tabs.addTab(tabs.newTab().setText(titles[i]));
            transaction.add(R.id.container, fragments[i]).hide(fragments[i]);
        }
        // commitNow applies the adds synchronously, so the first tab's fragment is on screen when
        // initView returns.
        transaction.show(fragments[0]).commitNow();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().show(fragments[tab.getPosition()]).commitNow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected and the new one as selected, so a
                // switch from tab 0 to tab 3 hides fragment 0 and shows fragment 3.
                getSupportFragmentManager().beginTransaction().hide(fragments[tab.getPosition()]).commitNow();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
