/*
 * Home screen with three cards. The first opens StarRiddleActivity with a bundle, the second asks
 * for write-storage permission and then picks one picture, and the third opens PickActivity. A
 * picked picture's path goes as the "path" extra to DrawMainActivity, and a cancelled pick starts
 * nothing.
 */
package he.chu.yang.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.storage.PermissionHelper;
import he.chu.yang.activity.draw.DrawMainActivity;
import he.chu.yang.activity.find.PickActivity;
import he.chu.yang.activity.riddle.StarRiddleActivity;
import he.chu.yang.ad.AdFragment;

import app.com.res.R;

// 首页卡片页面
public class HomeFragment extends AdFragment {

    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        // Only the first item is read, because pickImage requests a single picture with request
        // code 1.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                if (result.isPicked()) {
                    Intent intent = new Intent(getActivity(), DrawMainActivity.class);
                    intent.putExtra("path",result.getData().get(0).getPath());
                    startActivity(intent);
                }
            }
        });
        PickActivity.initDatabase();
    }

    @Override
    protected void onViewReady() {

    }

    @OnClick({R.id.id_group_1, R.id.id_group_2, R.id.id_group_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_group_1:
                // 输入星谜
                Bundle bundle = new Bundle();
                // These values sit inside a Bundle that openActivity puts under the "mBundle"
                // extra, so the receiver finds them there, not as top-level extras.
                bundle.putInt("flag", 8);
                bundle.putInt("flag_Id", -1);
                openActivity(StarRiddleActivity.class, bundle);
                break;
            case R.id.id_group_2:
                // pickImage is handed to PermissionHelper as its callback rather than called here.
                PermissionHelper.requestPermission(getChildFragmentManager(), getActivity(), getActivity().getString(R.string.permission_storage),
                        this::pickImage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.id_group_3:
                startActivity(new Intent(getActivity(), PickActivity.class));
                break;
            default: break;
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // A null bundle adds no extra at all.
        if (pBundle != null) {
            intent.putExtra("mBundle", pBundle);
        }
        startActivity(intent);
    }

    private void pickImage(){
        pickerLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
    }

}
