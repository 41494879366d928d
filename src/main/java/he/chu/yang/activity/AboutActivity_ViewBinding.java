/*
 * Assigns AboutActivity's three view fields from the inflated layout by resource id, and
 * findRequiredViewAsType throws when a view is missing or has another type. unbind does nothing,
 * so the fields keep their views after it is called.
 */
package he.chu.yang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rzkvoqxphg.com.tlyifjr.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
