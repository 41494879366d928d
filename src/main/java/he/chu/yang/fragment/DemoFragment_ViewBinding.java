/*
 * Fills DemoFragment's view fields from the inflated layout in the constructor. Each lookup
 * requires the id to exist and the view to have the given type; otherwise ButterKnife throws,
 * naming the quoted field.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.com.res.R;

public class DemoFragment_ViewBinding implements Unbinder
{
    @UiThread
    public DemoFragment_ViewBinding (DemoFragment target, View source)
    {
        // The fields are written directly, which is why DemoFragment leaves them non-private.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.btnPicker1 = Utils.findRequiredViewAsType(source, R.id.btn_picker1, "field 'btnPicker1'", Button.class);
        target.btnPicker2 = Utils.findRequiredViewAsType(source, R.id.btn_picker2, "field 'btnPicker2'", Button.class);
        target.btnPicker3 = Utils.findRequiredViewAsType(source, R.id.btn_picker3, "field 'btnPicker3'", Button.class);
        target.btnPicker4 = Utils.findRequiredViewAsType(source, R.id.btn_picker4, "field 'btnPicker4'", Button.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }
    
    @Override
    public void unbind ()
    {
    }
}
