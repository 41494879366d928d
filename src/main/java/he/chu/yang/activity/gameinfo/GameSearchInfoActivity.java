/*
 * Lists games matching a name passed in the "mBundle" extra. The name titles the top bar and
 * serves as the keyword of a SearchTask started as soon as the views are set up. When the task
 * finishes, its results are appended to both dataList and the adapter on the main thread. Tapping
 * a row opens GameInfoActivity with that row's id. Unlike the typed search screen, no further
 * query can be made here.
 */
package he.chu.yang.activity.gameinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.storage.DataRepository;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.adapter.GameSearchAdapter;
import he.chu.yang.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import rzkvoqxphg.com.tlyifjr.R;

public class GameSearchInfoActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout qmuiTopBarLayout;
    @BindView(R.id.id_no_data)
    TextView noData;

    private RecyclerView recyclerView;
    private GameSearchAdapter adapter;

    /**
     * Mirrors the adapter's items in the same order, so click positions can be looked up here.
     */
    private List<DataModel> dataList = new ArrayList<>();

    /**
     * 退出
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_picture);
        // The "mBundle" extra is required because it is dereferenced without a check.
        final Bundle mBundle = getIntent().getBundleExtra("mBundle");
        qmuiTopBarLayout.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        qmuiTopBarLayout.setTitle(mBundle.getString("name", "")).setTextColor(Color.WHITE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new GameSearchAdapter();
        // dataList is empty at this point, so nothing is shown until the task returns.
        adapter.addData(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getApplicationContext(), GameInfoActivity.class);
                Bundle mBundle = new Bundle();
                // Position i matches dataList because both it and the adapter received the same
                // items in the same order.
                mBundle.putLong("id", dataList.get(i).getId());
                intent.putExtra("GameInfo", mBundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The keyword defaults to a single space while the title defaults to an empty string when
        // "name" is absent.
        new GameSearchInfoActivity.SearchTask(recyclerView, adapter,
            mBundle.getString("name", " ")).execute();
    }

    @Override
    protected boolean shouldShowAd() {
        return false;
    }

    // 后台搜索并追加结果
    public class SearchTask extends AsyncTask<Void, Void, List<DataModel>> {
        private GameSearchAdapter adapter;
        private String keyword;

        public SearchTask(RecyclerView view, GameSearchAdapter adapter, String keyword) {
            this.adapter = adapter;
            this.keyword = keyword;
        }

        @Override
        protected List<DataModel> doInBackground(Void... voids) {
            return DataRepository.searchGameModels(keyword);
        }

        @Override
        protected void onPostExecute(List<DataModel> list) {
            super.onPostExecute(list);
            if (list == null || list.isEmpty()) {
                // Nothing is removed on an empty result, since the list starts empty and only this
                // one task fills it.
                noData.setVisibility(View.VISIBLE);
            } else {
                // Appending to both keeps dataList and the adapter in step for the click handler.
                dataList.addAll(list);
                adapter.addData(list);
            }
        }
    }

}
