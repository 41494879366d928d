/*
 * Finds the top bar, the no-data label and the search input by id inside the given root view and
 * assigns them to the activity's fields. Each lookup throws if its view is missing or has another
 * type, so the layout must contain all three.
 */
package he.chu.yang.activity.gameinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rzkvoqxphg.com.tlyifjr.R;

public class GameSearchETActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameSearchETActivity_ViewBinding(GameSearchETActivity target, View source) {
        target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source,
            R.id.topBar, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
        target.noData = Utils.findRequiredViewAsType(source,
            R.id.id_no_data, "field 'noData'", TextView.class);
        // The view with id iv_search_txt must be an EditText to match the field.
        target.editText = Utils.findRequiredViewAsType(source,
            R.id.iv_search_txt, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
