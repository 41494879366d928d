/*
 * Connects HomeFragment's three card views to its onClick. Each view is looked up by a required id
 * and given a DebouncingOnClickListener that forwards the click. No view is kept in a field, so
 * one local variable is reused for all three.
 */
package he.chu.yang.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.com.res.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.id_group_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onClick tell the cards apart by getId.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_group_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_group_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
