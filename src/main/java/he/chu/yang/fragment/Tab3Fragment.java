/*
 * Wallpaper tab that inflates fragment_tab3 and, in initView, only sets the top bar title to 壁纸;
 * onViewReady does nothing.
 */
package he.chu.yang.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdFragment;

import app.com.res.R;

public class Tab3Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        //初始化控件
        topbar.setTitle("壁纸");
    }

    @Override
    protected void onViewReady() {
    }
}
