/*
 * Loads the "path" extra with Glide into the screen's image view, under a top bar whose back
 * button closes the screen. The drawing card passes the string form of a picked content URI here.
 */
package he.chu.yang.activity.draw;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Shows the picture at the "path" extra.
 */
public class DrawMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("画画");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("path")).into((ImageView) findViewById(R.id.image));
    }
}
