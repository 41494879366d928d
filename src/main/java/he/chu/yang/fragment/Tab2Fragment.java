/*
 * Game list screen that shows a feed ad and fills a vertical list from
 * DataRepository.getGameModels. From here the user can open search, the full list or one game's
 * details. Clicks do not navigate directly: they store a label in pendingAction (and, for items,
 * the game id in selectId) and call showAd. onViewReady then posts a runnable on flFeed that
 * switches on that label and starts the matching activity.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import he.chu.yang.storage.DataRepository;
import he.chu.yang.activity.gameinfo.GameInfoActivity;
import he.chu.yang.activity.gameinfo.GameSearchETActivity;
import he.chu.yang.activity.gameinfo.GameSearchInfoActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.adapter.GameSearchAdapter;
import he.chu.yang.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import app.com.res.R;

// 游戏列表页面
public class Tab2Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;


    @BindView(R.id.list)
    RecyclerView recyclerView;
    // 游戏列表的dataModel
    private List<DataModel> dataList = new ArrayList<>();
    private GameSearchAdapter searchAdapter;
    /**
     * Id of the last clicked game; -1 means no item has been clicked, and the item case then
     * starts nothing.
     */
    private long selectId = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {//初始化控件
        showFeedAd(flFeed);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The same list backs the adapter and the click handler, so an adapter position indexes
        // dataList directly.
        dataList.addAll(DataRepository.getGameModels());

        searchAdapter = new GameSearchAdapter();
        searchAdapter.addData(dataList);
        //固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //绑定点击事件
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The label must equal the case string in onViewReady exactly, since a switch on
                // strings compares them with equals.
                pendingAction = "item点击";
                // Example: a click at position 2 stores dataList.get(2).getId(). The item case
                // later puts that id as the long "id" in a Bundle under the "GameInfo" extra.
                selectId = dataList.get(position).getId();
                showAd();
            }

        });
        //设置适配器
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void onViewReady() {
        flFeed.post(new Runnable() {
            @Override
            public void run() {
                // pendingAction is null until the first click, so nothing opens before then.
                if (pendingAction!=null){
                    switch (pendingAction){
                        case "进入检索" :
                            openActivity(GameSearchETActivity.class, null);
                            break;
                        case "更多" :
                            Bundle bundle = new Bundle();
                            // An empty name travels inside the "mBundle" extra that openActivity
                            // builds.
                            bundle.putString("name", "");
                            openActivity(GameSearchInfoActivity.class, bundle);
                            break;
                        case "item点击" :
                            //未选中条目时不跳转
                            if (selectId != -1) {
                                Intent intent = new Intent(getContext(), GameInfoActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putLong("id", selectId);
                                intent.putExtra("GameInfo", bundle1);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }
        });
    }
    /**
     * Written by onClick and the item listener, and read only in the runnable posted by
     * onViewReady.
     */
    private String pendingAction;

    @OnClick({R.id.id_search, R.id.id_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_search:
                //进入检索界面
                pendingAction = "进入检索";
                showAd();
                break;
            case R.id.id_more:
                //更多按钮
                pendingAction = "更多";
                showAd();
                break;
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtra("mBundle", pBundle);
        }
        startActivity(intent);
    }

}
