/*
 * Tests the per-side offsets GridSectionAverageGapItemDecoration gives items in a sectioned grid.
 * decorated shows a section adapter with the given span count and adds the decoration. offsets
 * then reads the four decoration sizes from the layout manager for one position. sections builds
 * the data as a header followed by plain items, for each size given.
 */
package com.zenreria.zdzq.decoration;

import static com.zenreria.zdzq.Screens.item;
import static com.zenreria.zdzq.Screens.show;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridSectionAverageGapItemDecorationTest {

    // 3 columns, horizontal gap 20, vertical gap 8, side margin 4, bottom gap 16 (dp = px here):
    // each item's left + right is (2 * 4 + 20 * 2) / 3 = 16.
    @Test
    public void gapsFollowColumnsAndSectionRowsAndHeadersGetNone() {
        // Layout: 0 header, 1–5 items, 6 header, 7–8 items. The first row of a section gets 16 on
        // top and later rows get 8. The last row gets 16 below, and headers get nothing.
        RecyclerView list = decorated(new Sections(sections(5, 2)), 3);

        assertEquals(new Rect(0, 0, 0, 0), offsets(list, 0));
        // Column 0 takes the side margin 4 on the left and the rest of 16, 12, on the right.
        // Column 1 splits 8/8 and column 2 mirrors column 0, so 12 + 8 and 8 + 12 both give 20
        // between items.
        assertEquals(new Rect(4, 16, 12, 0), offsets(list, 1));
        assertEquals(new Rect(8, 16, 8, 0), offsets(list, 2));
        assertEquals(new Rect(12, 16, 4, 0), offsets(list, 3));
        assertEquals(new Rect(4, 8, 12, 16), offsets(list, 4));
        assertEquals(new Rect(0, 0, 0, 0), offsets(list, 6));
        // Section two has one row, so item 8 is both first and last: 16 on top and bottom.
        assertEquals(new Rect(8, 16, 8, 16), offsets(list, 8));
    }

    @Test
    public void sectionsAreRebuiltWhenTheDataChanges() {
        Sections adapter = new Sections(sections(5, 2));
        RecyclerView list = decorated(adapter, 3);
        assertEquals(new Rect(12, 16, 4, 0), offsets(list, 3));

        adapter.setList(sections(3));
        // With one section of 3, item 3 is now in the last row and gains 16 below. This shows the
        // section rows are computed again after setList.
        assertEquals(new Rect(12, 16, 4, 16), offsets(list, 3));
    }

    // 4 columns: each item's left + right is (2 * 4 + 20 * 3) / 4 = 17, and neighbours' sides add up to 20.
    @Test
    public void everyMiddleColumnKeepsTheGapToItsNeighbours() {
        RecyclerView list = decorated(new Sections(sections(4)), 4);
        // Columns here are 4/13, 7/10, 10/7 and 13/4, so 13 + 7 and 10 + 10 both give 20.
        assertEquals(new Rect(7, 16, 10, 16), offsets(list, 2));
        assertEquals(new Rect(10, 16, 7, 16), offsets(list, 3));
    }

    private static RecyclerView decorated(Sections adapter, int spanCount) {
        RecyclerView list = show(adapter, spanCount);
        list.addItemDecoration(new GridSectionAverageGapItemDecoration(20, 8, 4, 16));
        return list;
    }

    /**
     * Reads the insets the decoration set for that child, as a Rect of left, top, right and
     * bottom.
     */
    private static Rect offsets(RecyclerView list, int position) {
        View child = item(list, position);
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        return new Rect(layout.getLeftDecorationWidth(child), layout.getTopDecorationHeight(child),
                layout.getRightDecorationWidth(child), layout.getBottomDecorationHeight(child));
    }

    /** A header, then that many items, for each size. */
    private static List<Entry> sections(int... sizes) {
        List<Entry> entries = new ArrayList<>();
        for (int size : sizes) {
            entries.add(new Entry(true));
            for (int i = 0; i < size; i++) {
                entries.add(new Entry(false));
            }
        }
        return entries;
    }

    /**
     * Only the header flag matters to the adapter and decoration; it is fixed at construction.
     */
    private static class Entry extends JSectionEntity {
        private final boolean header;

        Entry(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    private static class Sections extends BaseSectionQuickAdapter<Entry, BaseViewHolder> {
        Sections(List<Entry> data) {
            // Headers and items share one layout, so the tests depend only on the header flag.
            super(R.layout.item_week, R.layout.item_week, data);
        }

        @Override
        protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull Entry item) {
            helper.setText(R.id.title, "header");
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Entry item) {
            helper.setText(R.id.title, "item");
        }
    }
}
