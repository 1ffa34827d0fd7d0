/*
 * Spaces the cells of a GridLayoutManager grid backed by a BaseSectionQuickAdapter so that every
 * cell in a row gives up the same width, while section headers get no offset. It splits the
 * adapter data into runs of non-header items between headers and rebuilds them through a data
 * observer on each change. For each item it finds that item's 1-based index within its section.
 * From the index it derives the column and whether the item sits in the section's first or last
 * row. dp values are turned into px on the first item request.
 */
package com.zenreria.zdzq.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    //item横向间隔，单位：dp
    private float horizontalGapDp;
    //item纵向间隔，单位：dp
    private float verticalGapDp;
    //item边距，单位：dp
    private float sideMarginDp;
    //item底部间距，单位：dp
    private float bottomGapDp;

    //横向间隔，单位：px
    private int horizontalGapPx;
    //纵向间隔，单位：px
    private int verticalGapPx;
    //边距，单位：px
    private int sideMarginPx;
    //内部间距，单位：px
    private int innerGapPx;
    //底部间距，单位：px
    private int bottomGapPx;

    /**
     * Runs of non-header data positions, one per section, in adapter order; buildSections replaces
     * them all at once.
     */
    private List<Section> sections;
    /**
     * Compared with the RecyclerView's current adapter on each request, so a swapped adapter is
     * detected.
     */
    private BaseSectionQuickAdapter adapter;
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    /**
     * The gaps are in dp; they are turned into px on the first layout, when the display is known.
     */
    public GridSectionAverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float sideMarginDp, float bottomGapDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        this.sideMarginDp = sideMarginDp;
        this.bottomGapDp = bottomGapDp;
        horizontalGapPx = -1;
        verticalGapPx = -1;
        sections = new ArrayList<>();
        // Every kind of data change rebuilds all sections, so section bounds follow inserts,
        // removals and moves.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildSections();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                buildSections();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                buildSections();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                buildSections();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                buildSections();
            }
        };
    }

    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.contains(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Takes a 1-based index within a section; e.g. size 7, span 3: extra is 1, so only index 7 is
     * in the last row; size 6 gives extra 3 and indices 4 to 6.
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int extra = itemCount % spanCount;
        extra = extra != 0 ? extra : spanCount;
        if (position > itemCount - extra) {
            return true;
        }
        return false;
    }

    /**
     * Positions are data indices from getItem. A header closes the open section at the previous
     * index and starts a new one after itself; e.g. header, A, B, header, C gives sections 1-2 and
     * 4-4.
     */
    private void buildSections() {
        if (adapter != null) {
            sections.clear();
            Section section = new Section();
            for (int i = 0, itemCount = adapter.getItemCount(); i < itemCount; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);
                if (item != null && item.isHeader()) {
                    // A header at index 0 has nothing before it, so the initial section is dropped
                    // rather than added.
                    if (i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    /**
     * Unregisters from the previous adapter so its changes stop rebuilding sections, then builds
     * at once so the new data has sections before offsets are read.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(adapterDataObserver);
        buildSections();
    }

    /**
     * e.g. span 3, sideMargin 16px, horizontalGap 8px: innerGap = (32 + 16) / 3 = 16, the left
     * plus right total every cell gets. Integer division truncates.
     */
    private void computeGaps(RecyclerView view, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.getDisplay().getMetrics(displayMetrics);
        }

        //innerGap = (2 * sideMargin + horizontalGap * (spanCount - 1)) / spanCount
        horizontalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalGapDp, displayMetrics);
        verticalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalGapDp, displayMetrics);
        sideMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideMarginDp, displayMetrics);
        bottomGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomGapDp, displayMetrics);
        innerGapPx = (2 * sideMarginPx + horizontalGapPx * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layout managers or adapters get the default offsets and no section tracking.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        // 设置新的数据集
        if (this.adapter != adapter) {
            setAdapter(adapter);
        }

        int spanCount = layoutManager.getSpanCount();
        // Subtracts header layouts so the position matches getItem and the section indices.
        int renderPosition = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
        // 是否为section标题
        SectionEntity item = (SectionEntity) adapter.getItem(renderPosition);
        // Section headers, or positions with no item, get zero offsets.
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        Section section = findSection(renderPosition);

        // The -1 sentinels set in the constructor mean the gaps are converted once, on the first
        // non-header item.
        if (horizontalGapPx < 0 || verticalGapPx < 0) {
            computeGaps(parent, spanCount);
        }

        outRect.top = verticalGapPx;
        outRect.bottom = 0;

        // e.g. startPos 4 and data position 5 give index 5 + 1 - 4 = 2.
        renderPosition = renderPosition + 1 - section.startPos; // 加一，以兼容计算column

        int column = renderPosition % spanCount; // item在当前行中的列（以1为起始）
        if (column == 1) { // 第一列
            outRect.left = sideMarginPx;
            outRect.right = innerGapPx - sideMarginPx;
        } else if (column == 0) { // 最后一列
            outRect.left = innerGapPx - sideMarginPx;
            outRect.right = sideMarginPx;
        } else {
            // With the computeGaps numbers, column 2 gets left 16 + 1 * (8 - 16) = 8 and right 8,
            // so the adjacent pairs sum to 0 + 8 and 8 + 0, each 8.
            outRect.left = sideMarginPx + (column - 1) * (horizontalGapPx - innerGapPx);
            outRect.right = innerGapPx - outRect.left;
        }

        // Items with index up to spanCount form the section's first row and take bottomGap as
        // their top instead of verticalGap.
        if (renderPosition - spanCount <= 0){
            outRect.top = bottomGapPx;
        }

        // Only the section's last row gets a bottom offset; other rows have 0 below and are spaced
        // by the next row's top.
        if (isLastRow(renderPosition, spanCount, section.size())) {
            outRect.bottom = bottomGapPx;
        }
    }

    /**
     * Inclusive start and end data positions of one section's non-header items.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }

        public int size() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
