/*
 * Builds its riddle list once in initView from DataRepository and then pages through it. index
 * marks the riddle on screen, show resets the answer line, and the two buttons either read the
 * answer at index or move index on.
 */
package he.chu.yang.activity.riddle;

import android.os.Bundle;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.entity.Riddle;
import he.chu.yang.storage.DataRepository;

import java.util.Collections;
import java.util.List;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * Riddles of the kind in the "flag" value of the "mBundle" extra, or the one riddle "flag_Id"
 * names when it is not -1; the answer shows on request, and the next button moves on.
 */
public class StarRiddleActivity extends BaseActivity {

    private List<Riddle> riddles;
    private int index;
    private TextView riddleDes;
    private TextView riddleKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riddle;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        // -1 is the default for a missing "flag_Id", so in that case the list is chosen by kind.
        // The kind is the int "flag" turned into text, so flag 8 asks for kind "8".
        int flagId = bundle.getInt("flag_Id", -1);
        riddles = flagId != -1 ? Collections.singletonList(DataRepository.getRiddleById(flagId))
                : DataRepository.getRiddlesByKind(String.valueOf(bundle.getInt("flag")));
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("猜星谜");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        riddleDes = findViewById(R.id.riddle_des);
        riddleKey = findViewById(R.id.riddle_key);
        findViewById(R.id.btn_answer).setOnClickListener(v -> riddleKey.setText(riddles.get(index).getRiddleKey()));
        // The count wraps around: with three riddles, next from index 2 goes to (2 + 1) % 3 = 0.
        findViewById(R.id.btn_next).setOnClickListener(v -> show((index + 1) % riddles.size()));
        if (riddles != null && riddles.get(0) != null) {
            show(0);
        }
    }

    private void show(int position) {
        index = position;
        // Clearing the answer keeps the key hidden until the answer button is pressed for this
        // riddle.
        riddleDes.setText(riddles.get(position).getRiddleDes());
        riddleKey.setText("");
    }
}
