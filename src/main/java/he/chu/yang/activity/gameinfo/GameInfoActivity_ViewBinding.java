/*
 * Finds the top bar by R.id.topBar inside the given root view and stores it in the activity's
 * qmuiTopBarLayout field. The lookup throws if that view is absent or has another type.
 */
package he.chu.yang.activity.gameinfo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rzkvoqxphg.com.tlyifjr.R;

public class GameInfoActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameInfoActivity_ViewBinding(GameInfoActivity target, View source) {
        target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source,
            R.id.topBar, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
