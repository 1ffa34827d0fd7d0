/*
 * Checks three content adapters and the course list adapter by showing each in a RecyclerView and
 * reading the bound views. Tab1 and Tab2 show one DataModel row. Tab3 shows video groups, each row
 * holding its own five-column grid, and passes a tapped video to a listener set after binding.
 * ScheduleCountAdapter shows the name, place and start time of a stored course.
 */
package com.zenreria.zdzq.adapter;

import static com.zenreria.zdzq.Screens.item;
import static com.zenreria.zdzq.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.entity.KcModel;
import com.zenreria.zdzq.entity.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentAdaptersTest {

    @Test
    public void tab1ShowsTitleAndTab2TheImageEachWithThePlaceholder() {
        // A row without an image keeps the placeholder; one with an image would replace it.
        DataModel row = new DataModel();
        row.setTitle("山水");
        List<DataModel> data = Collections.singletonList(row);
        Tab1Adapter tab1 = new Tab1Adapter();
        tab1.setList(data);
        // Two columns are plenty here, since only the first cell is read.
        View shown = item(show(tab1, 2), 0);
        assertEquals("山水", ((TextView) shown.findViewById(R.id.tv1)).getText().toString());
        ImageView image = shown.findViewById(R.id.iv1);
        assertEquals(R.mipmap.ic_empty, shadowOf(image.getDrawable()).getCreatedFromResId());

        Tab2Adapter tab2 = new Tab2Adapter();
        tab2.setList(data);
        // Tab2 is expected to show the same placeholder in its image, and its title is not
        // checked.
        ImageView image2 = item(show(tab2, 2), 0).findViewById(R.id.iv1);
        assertEquals(R.mipmap.ic_empty, shadowOf(image2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tab3ShowsGroupsInFiveColumnsAndHandsTheTappedVideoToALateListener() {
        List<VideoModel> first = videos("风景", 6);
        List<VideoModel> second = videos("人物", 2);
        Tab3Adapter adapter = new Tab3Adapter();
        // These are two groups of six and two videos, with one group per row, so position 1 is the
        // second group and its header shows 人物, the title2 of that group's videos.
        adapter.setList(Arrays.asList(first, second));
        RecyclerView list = show(adapter, 1);
        View row = item(list, 1);
        assertEquals("人物", ((TextView) row.findViewById(R.id.tv1)).getText().toString());

        List<VideoModel> chosen = new ArrayList<>();
        // The listener is set after the rows are bound, yet the tap below still reaches it, so it
        // must be looked up when the tap happens.
        adapter.setListener(chosen::add);
        RecyclerView child = item(list, 0).findViewById(R.id.rv);
        assertEquals(5, ((GridLayoutManager) child.getLayoutManager()).getSpanCount());
        // With five columns, index 5 is the first cell of the second row of the first group, and
        // the listener must receive that exact VideoModel instance.
        item(child, 5).performClick();
        assertEquals(1, chosen.size());
        assertSame(first.get(5), chosen.get(0));
    }

    @Test
    public void scheduleCountShowsNamePlaceAndStartTime() {
        // save inserts a row with default fields, then the update writes name, place and start
        // time to that row by its id.
        new KcModel().save();
        ContentValues values = new ContentValues();
        values.put("name", "数学");
        values.put("address", "教学楼101");
        values.put("startHour", 8);
        values.put("startMinute", 5);
        KcModel course = LitePal.findAll(KcModel.class).get(0);
        LitePal.update(KcModel.class, values, course.getId());

        ScheduleCountAdapter adapter = new ScheduleCountAdapter();
        adapter.setList(LitePal.findAll(KcModel.class));
        View row = item(show(adapter, 1), 0);
        assertEquals("数学", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("教学楼101", ((TextView) row.findViewById(R.id.address)).getText().toString());
        // A start of 8:05 shows as 08:05 followed by 上课, so the hour and the minute are each
        // padded to two digits.
        assertEquals("08:05上课", ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    private static List<VideoModel> videos(String title, int count) {
        List<VideoModel> videos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            VideoModel video = new VideoModel();
            video.title2 = title;
            // Each video gets a resource URI made from its index: i = 0 gives qd_01 and i = 5
            // gives qd_06.
            video.img = "android.resource://com.ywrvilljlmp.spsokmyrgj.vxxrtxoov/mipmap/qd_0" + (i + 1);
            videos.add(video);
        }
        return videos;
    }
}
