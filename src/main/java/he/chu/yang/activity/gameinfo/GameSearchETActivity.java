/*
 * Lets the user type a keyword and press the keyboard's search action to run a SearchTask. The
 * task queries DataRepository in the background, then on the main thread replaces the shared
 * dataList, hands it to the adapter, and shows or hides the "no data" label. Tapping a row opens
 * GameInfoActivity with that row's id. The click handler and the adapter both read dataList, so
 * adapter positions index into it. The search runs only from the editor action; the TextWatcher
 * callbacks do nothing.
 */
package he.chu.yang.activity.gameinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.storage.FastClickUtil;
import he.chu.yang.storage.DataRepository;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.adapter.GameSearchAdapter;
import he.chu.yang.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import rzkvoqxphg.com.tlyifjr.R;

public class GameSearchETActivity extends AdActivity implements TextWatcher,
    TextView.OnEditorActionListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout qmuiTopBarLayout;
    @BindView(R.id.id_no_data)
    TextView noData;
    @BindView(R.id.iv_search_txt)
    EditText editText;
    private RecyclerView recyclerView;
    private GameSearchAdapter adapter;

    /**
     * The one list shared by the adapter, the click handler and SearchTask results. It is replaced
     * in place, never reassigned.
     */
    private List<DataModel> dataList = new ArrayList<>();

    /**
     * Static, so a manager fetched once in hideKeyboard is reused by every instance of this
     * activity.
     */
    protected static InputMethodManager inputMethodManager;

    /**
     * 退出
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returns true for the search action to consume it, even when the fast-click check skips the
     * search. Any other action returns false so the default handling runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // When FastClickUtil reports a fast click, no task starts and the keyboard stays open.
            if (!FastClickUtil.isFastClick()) {
                new SearchTask(recyclerView, adapter,
                    editText.getText().toString())
                    .execute();
                // The keyboard is hidden right after the task starts, without waiting for its
                // result.
                hideKeyboard(editText);
            }
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_et_search;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_picture);
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        qmuiTopBarLayout.setTitle("搜索").setTextColor(Color.WHITE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new GameSearchAdapter();
        // dataList is still empty here, so the list starts blank.
        adapter.addData(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getApplicationContext(), GameInfoActivity.class);
                Bundle mBundle = new Bundle();
                // Position i indexes dataList, which holds exactly the items passed to the last
                // setList.
                mBundle.putLong("id", dataList.get(i).getId());
                intent.putExtra("GameInfo", mBundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        editText.addTextChangedListener(this);
        // The method reference is the registered listener, so the class's own onEditorAction
        // override is not the one invoked.
        editText.setOnEditorActionListener(this::onSearchAction);
        // The label stays visible until a search returns results.
        noData.setVisibility(View.VISIBLE);
    }

    // 后台搜索并刷新结果列表
    public class SearchTask extends AsyncTask<Void, Void, List<DataModel>> {
        /**
         * The adapter to refresh; the RecyclerView passed to the constructor is not kept.
         */
        private GameSearchAdapter adapter;
        private String keyword;

        public SearchTask(RecyclerView view, GameSearchAdapter adapter, String keyword) {
            this.adapter = adapter;
            this.keyword = keyword;
        }

        @Override
        protected List<DataModel> doInBackground(Void... voids) {
            // Runs off the main thread with the raw text, which may be empty.
            return DataRepository.searchGameModels(keyword);
        }

        @Override
        protected void onPostExecute(List<DataModel> list) {
            super.onPostExecute(list);
            // A null or empty result clears the rows of any earlier search and shows the label.
            if (list == null || list.isEmpty()) {
                dataList.clear();
                adapter.setList(dataList);
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
                // Clearing before addAll keeps only this search's results; the same list object is
                // then handed back to the adapter.
                dataList.clear();
                dataList.addAll(list);
                adapter.setList(dataList);
            }
        }
    }

    @Override
    protected boolean shouldShowAd() {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Fetches the input method service from the edit text's context on first use. It hides the
     * soft keyboard for the edit text's window only while the manager reports itself active.
     */
    protected void hideKeyboard(EditText editText) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(
                    android.app.Activity.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                editText.getApplicationWindowToken(), 0);
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
