/*
 * Demo screen for a media picker: four buttons and an image only record what the user wants and
 * call showAd, and runPendingAction does the actual work when onViewReady posts it. Pending state
 * is held in two fields: pickType (1 to 4, or -1 for none) and imageUrl (null for none). Each
 * field is cleared once acted on, so a later onViewReady does not repeat the action. Picks come
 * back through the launcher registered in onAttach to onPickResult, which matches them by request
 * code.
 */
package he.chu.yang.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.App;
import he.chu.yang.storage.PermissionHelper;
import he.chu.yang.ad.AdFragment;

import app.com.res.R;

public class DemoFragment extends AdFragment {

    // 媒体选择器
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.btn_picker1)
    Button btnPicker1;
    @BindView(R.id.btn_picker2)
    Button btnPicker2;
    @BindView(R.id.btn_picker3)
    Button btnPicker3;
    @BindView(R.id.btn_picker4)
    Button btnPicker4;
    @BindView(R.id.img)
    ImageView img;

    // 记录当前用户点击的按钮，-1表示无
    private int pickType = -1;
    /**
     * Address to preview when runPendingAction runs with pickType -1; null means no preview is
     * pending.
     */
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initView() {
        // 初始化顶部栏
        topBar.setTitle("媒体选择Demo");
        // This button asks for MANAGE_EXTERNAL_STORAGE and then calls pickImage directly, without
        // showAd or pickType.
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(v -> {
            requestManageStorage(v);
        });
        btnPicker1.setOnClickListener(this::onPicker1Click);
        btnPicker2.setOnClickListener(this::onPicker2Click);
        btnPicker3.setOnClickListener(this::onPicker3Click);
        btnPicker4.setOnClickListener(this::onPicker4Click);
        Glide.with(mContext).load("https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033").into(img);
        img.setOnClickListener(this::onImageClick);
    }

    @Override
    protected void onViewReady() {
        // Posting runs runPendingAction after the current callback returns, using whatever
        // pickType and imageUrl hold then.
        topBar.post(this::runPendingAction);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // AndroidX requires registerForActivityResult before the fragment reaches CREATED, so
        // registering on attach keeps the call in time.
        super.onAttach(context);
        // 初始化媒体选择器
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }

    // 点击按钮时记录选择类型
    private void onPicker1Click(View view) {
        // The value doubles as the request code, so it must match a case in both runPendingAction
        // and onPickResult.
        pickType = 1;
        showAd();
    }
    // 点击按钮时记录选择类型
    private void onPicker2Click(View view) {
        pickType = 2;
        showAd();
    }
    // 点击按钮时记录选择类型
    private void onPicker3Click(View view) {
        pickType = 3;
        showAd();
    }
    // 点击按钮时记录选择类型
    private void onPicker4Click(View view) {
        pickType = 4;
        showAd();
    }
    // 点击图片时记录要预览的图片地址
    private void onImageClick(View view) {
        imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    /**
     * A cancelled pick shows nothing. Case 1 shows the first item's path, while the others show a
     * count: for example, three pictures picked under code 2 give 选择了3张图片.
     */
    private void onPickResult(PickerMediaResult result) {
        if (result.isPicked()) {
            switch (result.getRequestCode()) {
                case 1:// 图片
                    showTip(topBar, result.getData().get(0).getPath());
                    break;
                case 2:// 多图片
                    showTip(topBar, "选择了" + result.getData().size() + "张图片");
                    break;
                case 3:// 视频
                    showTip(topBar, "选择了" + result.getData().size() + "个视频");
                    break;
                case 4:// 音频
                    showTip(topBar, "选择了" + result.getData().size() + "个音频");
                    break;
                default:
            }
        }
    }

    private void previewImage(){
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(mActivity);

        imagePreview.G(imageUrl); // 图片
        imagePreview.H(true);
        imagePreview.I(true);
        imagePreview.J(); // 启动
        // Cleared after launching, so the next runPendingAction with pickType -1 does not preview
        // again.
        imageUrl = null;
    }

    // 执行待处理的操作
    private void runPendingAction() {
        // Codes 2 to 4 allow 1 to 9 items, and code 1 sets no limits. The preview is reached only
        // when pickType is -1, and previewImage runs as the PermissionHelper callback; until it
        // runs, imageUrl stays set.
        switch (pickType) {
            case 1:
                pickerLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
                break;
            case 2:
                pickerLauncher.launch(new PickerMediaParameter().picture().min(1).max(9).requestCode(2));
                break;
            case 3:
                pickerLauncher.launch(new PickerMediaParameter().video().min(1).max(9).requestCode(3));
                break;
            case 4:
                pickerLauncher.launch(new PickerMediaParameter().audio().min(1).max(9).requestCode(4));
                break;
            case -1:
                if (imageUrl != null) {
                    PermissionHelper.requestPermission(getChildFragmentManager(), mActivity, App.getContext().getString(R.string.permission_storage),
                            this::previewImage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            default: break;
        }
        pickType = -1; // 执行后立即清空，防止重复触发
    }

    private void pickImage(){
        // This is the same request as pickType 1, so onPickResult shows the single picture's path.
        pickerLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
    }

    private void requestManageStorage(View v) {
        PermissionHelper.requestPermission(getChildFragmentManager(), mActivity, App.getContext().getString(R.string.permission_storage),
                this::pickImage, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


}
