/*
 * Finds the top bar and the no-data label by id inside the given root view and assigns them to the
 * activity's fields. Each lookup throws if its view is missing or has another type, so the layout
 * must provide both.
 */
package he.chu.yang.activity.gameinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rzkvoqxphg.com.tlyifjr.R;

public class GameSearchInfoActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameSearchInfoActivity_ViewBinding(GameSearchInfoActivity target, View source) {
        target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source,
            R.id.topBar, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
        // The id_no_data view must be a TextView to match the noData field.
        target.noData = Utils.findRequiredViewAsType(source,
            R.id.id_no_data, "field 'noData'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
