package he.chu.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that the screens bind.
 */
public class ProgressWebView extends WebView {

    /**
     * The constructor with attributes is the one used when the view is inflated from a layout.
     */
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
