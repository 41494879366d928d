/*
 * Assigns Tab3Fragment's list and topbar fields from the inflated layout by id. Both lookups are
 * required, so a missing id or a mismatched type throws, and no click listeners are attached.
 */
package he.chu.yang.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.com.res.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }

}
