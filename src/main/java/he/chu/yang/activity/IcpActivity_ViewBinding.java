/*
 * Assigns IcpActivity's top bar and progress web view from the inflated layout by resource id, and
 * findRequiredViewAsType throws if either is absent or has another type. unbind leaves both fields
 * set.
 */
package he.chu.yang.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.view.ProgressWebView;

import rzkvoqxphg.com.tlyifjr.R;

public class IcpActivity_ViewBinding implements Unbinder {
    @UiThread
    public IcpActivity_ViewBinding(IcpActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
    }
}
