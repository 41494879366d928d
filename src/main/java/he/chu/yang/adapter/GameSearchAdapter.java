/*
 * Binds each DataModel to an item_game row by putting its title and description into their text
 * views; setText returns the holder, so the two calls chain.
 */
package he.chu.yang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import he.chu.yang.entity.DataModel;

import rzkvoqxphg.com.tlyifjr.R;

/**
 * One row a game: its title and description.
 */
public class GameSearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public GameSearchAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_des, item.getDes());
    }
}
