/*
 * Adds spacing around items of a RecyclerView grid whose adapter is a BaseSectionQuickAdapter, and
 * treats each run of items between section headers as its own grid. On first use, getItemOffsets
 * binds to the current adapter and registers an observer that rebuilds the list of section ranges
 * whenever the data changes. Pixel sizes are converted from dp once and then cached. After that,
 * each item's column and row inside its section decide its four offsets. Header items get no
 * offsets, and items in a section's first or last row use the section gap in place of the vertical
 * gap.
 */
package he.chu.yang.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing inputs in dp, taken from the Builder and converted to pixels on first use by
     * computePixelSizes.
     */
    private float horizontalGapDp;
    private float verticalGapDp;
    private float edgeGapDp;

    /**
     * Cached pixel sizes. The value -1 means not yet computed, and getItemOffsets tests for it
     * before it calls computePixelSizes.
     */
    private int horizontalGapPx;
    private int verticalGapPx;
    private int edgePx;
    /**
     * Total left plus right offset that every item gets, equal across columns so that each column
     * ends up the same width.
     */
    private int itemGapSumPx;
    private int sectionGapPx;

    private float sectionGapDp;

    /**
     * Inclusive ranges of adapter data indices for the non-header items between headers, kept in
     * list order and rebuilt by rebuildSections.
     */
    private List<Section> sections;
    /**
     * The adapter now being observed. getItemOffsets compares it by reference to notice when the
     * RecyclerView's adapter has been replaced.
     */
    private BaseSectionQuickAdapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    private GridSectionAverageGapItemDecoration(@NonNull Builder builder) {
        super();

        sections = new ArrayList<>();

        // Any data change, a whole-list change or a move included, reshapes section boundaries,
        // so each change rebuilds the section list.
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuildSections();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rebuildSections();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                rebuildSections();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rebuildSections();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rebuildSections();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                rebuildSections();
            }
        };
        horizontalGapDp = builder.horizontalGapDp;
        verticalGapDp = builder.verticalGapDp;
        edgeGapDp = builder.edgeGapDp;

        sectionGapDp = builder.sectionGapDp;

        // These sizes need the parent's display metrics, so they start as -1 and are computed on
        // the first offset request.
        horizontalGapPx = -1;
        verticalGapPx = -1;
        edgePx = -1;
        sectionGapPx = -1;

        itemGapSumPx = -1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Any other layout manager or adapter gets the default offsets and no section tracking.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
         || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) (parent.getLayoutManager());
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) (parent.getAdapter());

        // On the first call, or after the RecyclerView gets a different adapter, the observer
        // moves to that adapter and the sections are rebuilt before any lookup.
        if (this.adapter != adapter) {
            //set new adapter
            setAdapter((BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>) adapter);
        }
        //grid每行列数
        int spanCount = layoutManager.getSpanCount();
        //适配器位置减去偏移量得到数据索引
        int itemIndex = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount(); // pos 在整个列表中的位置
        // Positions before the data, such as header views counted by adapter.getHeaderLayoutCount(), are subtracted
        // first so the index addresses adapter data.
        SectionEntity item = (SectionEntity) adapter.getItem(itemIndex);
        if(item == null || item.isHeader()){
            //如果是section header，左右上下都不设置间隔距离
            outRect.set(0, 0, 0, 0);
        } else {
            // Finds the range that holds this item, so the position math below is relative to its
            // section.
            Section section = findSection(itemIndex);
            //计算实际分割大小，只用计算一次，后面直接使用
            if(horizontalGapPx < 0 || verticalGapPx <0) {
                computePixelSizes(parent, spanCount);
            }

            //默认设置上间隔，下间隔为0
            outRect.top = verticalGapPx;
            outRect.bottom = 0;

            // This gives a position within the section that starts at 1. For a section starting at
            // index 5, item 5 gives 1 and item 7 gives 3.
            int realPosInSection = itemIndex + 1 - section.start;
            // With spanCount 3, remainder 1 is the first column, 2 is the middle column and 0 is
            // the last.
            int remainder = realPosInSection % spanCount;
            int rightGap;
            //计算左右间隔差距
            if (remainder == 1) { //每排第一个
                outRect.left = edgePx;
                rightGap = itemGapSumPx - edgePx;
            } else if (remainder == 0) {//每排最后一个
                rightGap = edgePx;
                outRect.left = itemGapSumPx - rightGap;
            } else {
                // Example with spanCount 3, edge 10 px and horizontal gap 8 px: itemGapSumPx is
                // 12. Column 1 gets left 10 and right 2, column 2 gets left 10 + (8 − 12) = 6 and
                // right 6, and column 3 gets left 2 and right 10. Each neighbouring right plus
                // left adds up to 8 here.
                outRect.left = edgePx + (remainder - 1) * (horizontalGapPx - itemGapSumPx);
                rightGap = itemGapSumPx - outRect.left;
            }
            outRect.right = rightGap;
            //Section 最顶部区域
            if (realPosInSection - spanCount <= 0) {
                //第一排
                outRect.top = sectionGapPx;
            }
            // The last row gets the section gap below it. Other rows keep bottom 0 because the
            // next row's top supplies the gap.
            if (isInLastRow(realPosInSection, spanCount, section.size())) {
                //最后一排
                outRect.bottom = sectionGapPx;
            }
        }
    }

    @Nullable
    private Section findSection(int itemIndex){
        // Scans the ranges in list order and returns null when no range holds the index.
        for (Section section : sections) {
            if(section.contains(itemIndex)){
                return section;
            }
        }
        return null;
    }

    /**
     * An inclusive range of data indices: both start and end belong to the section, so a section
     * with one item has start equal to end and size 1.
     */
    private class Section {

        public int start = 0;//section的起始position
        public int end = 0;//section的结束position

        public boolean contains(int pos){
            return pos>=start && pos<=end;
        }

        //section中item的个数
        public int size(){
            return end - start + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + start +
                    ", endPos=" + end +
                    '}';
        }
    }

    //Section每排并不一定能被spanCount整除，算出最后一排此section有多少个元素（最后一个&前面）
    private boolean isInLastRow(int realPosInSection, int spanCount, int sectionSize) {
        // Example: 7 items in 3 columns leave 1 item in the last row, so only position 7
        // qualifies. With 6 items the remainder is 0, so the full row of positions 4 to 6
        // qualifies.
        int remainder = sectionSize % spanCount;
        int lastLineNeed=remainder !=0 ? remainder : spanCount;
        return realPosInSection>sectionSize-lastLineNeed;
    }

    /**
     * Walks every adapter item. A header closes the open section at the index before it and opens
     * a new one just after itself, and any other item extends the open section's end. Example:
     * header, a, b, header, c gives ranges 1–2 and 4–4.
     */
    private void rebuildSections(){
        if (adapter != null) {
            sections.clear();
            Section section = new Section();
            for (int i = 0, size = adapter.getItemCount(); i < size; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);
                if(item != null && item.isHeader()){
                    // A header at index 0 has no items before it, so there is no section to close.
                    if(i != 0){
                        section.end = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.start = i+1;
                } else {
                    section.end = i;
                }
            }
            // Appends the section still open when the loop ends. Section does not override equals,
            // so contains compares by reference.
            if(!sections.contains(section)){
                sections.add(section);
            }
        }
    }

    /**
     * Collects the four dp spacings, which the decoration copies once when it is constructed.
     */
    public static class Builder {

        private float horizontalGapDp = 0;//item左右间隔
        private float verticalGapDp   = 0;//item上下间隔
        private float edgeGapDp       = 0;//每排首尾item与列表边缘的间隔
        private float sectionGapDp = 0; //section首排上方与末排下方的间隔

        /**
         *
         * @param horizontalGapDp 在 Dp 单位上，每个 item 之间横向的距离
         * @param sectionGapDp 在 Dp 上, section 首排上方与末排下方的纵向距离
         * @param verticalGapDp 在 Dp 单位上，每个 item 之间纵向的距离
         * @param edgeDp 在 Dp 单位上，每排首尾 item 与列表边缘的距离
         */
        public Builder(float horizontalGapDp, float sectionGapDp, float verticalGapDp, float edgeDp) {
            //item之间的间隔宽
            this.horizontalGapDp = horizontalGapDp;
            //section之间的间隔宽
            this.sectionGapDp = sectionGapDp;
            //垂直间距
            this.verticalGapDp = verticalGapDp;
            //边缘空隙
            this.edgeGapDp = edgeDp;
        }

        @NonNull
        public GridSectionAverageGapItemDecoration build() {
            return new GridSectionAverageGapItemDecoration(this);
        }
    }

    /**
     * Detaches the observer from the previous adapter before attaching it to the new one, so a
     * dropped adapter stops triggering rebuilds, then rebuilds the sections at once.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter){
        if(this.adapter!=null){
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;

        this.adapter.registerAdapterDataObserver(dataObserver);
        rebuildSections();
    }

    private void computePixelSizes(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics= new DisplayMetrics();
        // On API 17 and above the metrics are filled from the RecyclerView's display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics( metrics );
        }
        // The int cast truncates: at density 2.75, 8 dp gives 22.0 px and 5 dp gives 13.75, which
        // becomes 13.
        horizontalGapPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  horizontalGapDp, metrics );
        verticalGapPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  verticalGapDp, metrics );
        edgePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  edgeGapDp, metrics );
        sectionGapPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionGapDp, metrics);
        //每个item左右间隔之和，使各item宽度相同
        itemGapSumPx = (edgePx * 2 + horizontalGapPx * (spanCount - 1))/spanCount;
    }
}
