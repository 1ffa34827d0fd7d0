/*
 * Checks PickerMediaAdapter inside a real RecyclerView. A tap toggles a cell's check box, the item
 * type decides the image and duration shown, and a cap limits how many items can be picked. A
 * given selection is matched by equality, and a late image load must not overwrite a cell that was
 * bound again. Each test builds three cells from the same three items, of types 0, 1 and 2.
 */
package com.zenreria.pickmedialib;

import static com.zenreria.zdzq.Screens.item;
import static com.zenreria.zdzq.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaAdapterTest {

    @Test
    public void tapTogglesTheTickAndTheTypeDecidesImageAndDuration() {
        // A cap of 9 is above the three items, so no tap in this test reaches the limit.
        RecyclerView list = show(new PickerMediaAdapter(media(), 9), 3);
        item(list, 0).performClick();
        assertTrue(checked(list, 0));
        item(list, 0).performClick();
        assertFalse(checked(list, 0));

        // The type 0 item hides its duration, the type 1 item shows its duration text and the
        // placeholder drawable, and the type 2 item shows its duration too.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.tv_duration).getVisibility());
        TextView duration = item(list, 1).findViewById(R.id.tv_duration);
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertEquals("00:15", duration.getText().toString());
        ImageView placeholder = item(list, 1).findViewById(R.id.iv_media);
        assertEquals(R.drawable.ic_media_placeholder, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
        assertEquals("01:00", ((TextView) item(list, 2).findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void atTheCapATapCallsTheListenerAndSelectsNothing() {
        // With a cap of 2, the first two taps select items and the third hits the limit: the
        // listener runs once, cell 2 stays unticked and the selection keeps its two items.
        PickerMediaAdapter adapter = new PickerMediaAdapter(media(), 2);
        int[] reached = {0};
        adapter.setLimitListener(() -> reached[0]++);
        RecyclerView list = show(adapter, 3);
        item(list, 0).performClick();
        item(list, 1).performClick();
        item(list, 2).performClick();
        assertEquals(1, reached[0]);
        assertFalse(checked(list, 2));
        assertEquals(2, adapter.getSelectedItems().size());
    }

    @Test
    public void withACapOfOneANewTapReplacesTheChoice() {
        PickerMediaAdapter adapter = new PickerMediaAdapter(media(), 1);
        RecyclerView list = show(adapter, 3);
        item(list, 0).performClick();
        // With a cap of 1, tapping cell 2 while cell 0 is ticked moves the choice to cell 2,
        // leaving a one-item selection.
        item(list, 2).performClick();
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 2));
        assertEquals(Collections.singletonList(adapter.getItem(2)), adapter.getSelectedItems());
    }

    @Test
    public void aGivenSelectionIsCopiedAndMatchedByEquality() {
        // The preselected item is a new instance equal to cell 2's item, so matching must go by
        // equals and not by identity.
        ArrayList<MediaModel> selected = new ArrayList<>(Collections.singletonList(new MediaModel(2, "/sdcard/c.mp4", "01:00")));
        PickerMediaAdapter adapter = new PickerMediaAdapter(media(), 9, selected);
        // This item is added after construction, and cell 0 staying unticked shows that later
        // changes to the caller's list have no effect.
        selected.add(new MediaModel(0, "/sdcard/a.jpg", ""));
        RecyclerView list = show(adapter, 3);
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 2));
        // Untapping the preselected item removes it, which leaves the selection empty.
        item(list, 2).performClick();
        assertFalse(checked(list, 2));
        assertTrue(adapter.getSelectedItems().isEmpty());
    }

    @Test
    public void aCellReboundToATypeOneItemKeepsThePlaceholderWhenTheEarlierLoadEnds() throws InterruptedException {
        PickerMediaAdapter adapter = new PickerMediaAdapter(media(), 9);
        RecyclerView list = show(adapter, 3);
        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        // As when a recycled cell is bound again before its image has come in.
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder to the type 1 item must leave the placeholder in place, even
        // though the earlier bind to the type 0 item started loading its path.
        adapter.onBindViewHolder(holder, 1);
        // The pause gives the earlier load time to finish, and idling then runs whatever it posted
        // to the main thread, so a late overwrite would show in the assertion.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = holder.getView(R.id.iv_media);
        assertEquals(R.drawable.ic_media_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static List<MediaModel> media() {
        // A type 0 item with an empty duration, then types 1 and 2 with durations; the tests above
        // depend on this order.
        return Arrays.asList(new MediaModel(0, "/sdcard/a.jpg", ""),
                new MediaModel(1, "/sdcard/b.mp3", "00:15"),
                new MediaModel(2, "/sdcard/c.mp4", "01:00"));
    }

    /**
     * Reads the tick from the cell's check_box view after Screens.item has let pending layout run.
     */
    private static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) item(list, position).findViewById(R.id.check_box)).isChecked();
    }
}
