/*
 * Collects a description and a phone number on a feedback form. The right-side top-bar button
 * closes the form, and the submit button, forwarded by the view binding, goes through onViewClick.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;

import rzkvoqxphg.com.tlyifjr.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(v -> onBackClick(v));
    }

    @OnClick
    public void onViewClick(View v){
        if(v.getId() == R.id.btnSubmit){
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // The warning shows only when both fields are blank after trimming, and one filled
            // field is enough. For example, description "  " with phone "123" counts as submitted.
            // The entered text is not stored or passed on in this method.
            if(des.trim().isEmpty()&&phone.trim().isEmpty()){
                Toast.makeText(context,"未输入您的意见及联系方式",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"已提交",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
