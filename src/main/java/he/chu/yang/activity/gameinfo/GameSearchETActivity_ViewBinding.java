package he.chu.yang.activity.gameinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Binds the top bar, the no-data label and the search box; each id must exist in the layout with
 * the given type.
 */
public class GameSearchETActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameSearchETActivity_ViewBinding(GameSearchETActivity target, View source) {
        target.qmuiTopBarLayout = c.c(source,
            R.id.topBar, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
        target.noData = c.c(source,
            R.id.id_no_data, "field 'noData'", TextView.class);
        target.editText = c.c(source,
            R.id.iv_search_txt, "field 'editText'", EditText.class);
    }
}
