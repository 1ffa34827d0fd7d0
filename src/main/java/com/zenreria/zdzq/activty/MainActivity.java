/*
 * Builds the timetable screen from three lists: a seven-column header of weekday names, a column
 * of lesson numbers 1 to 8, and a seven-column grid of stored slots. The grid is filled from
 * LitePal, and a tap sends the tapped slot to AddScheduleActivity as an extra named "model". The
 * activity registers with EventBus at the end of initViews and unregisters in onDestroy. Each
 * SaveEvent in between reloads every slot from the database and replaces the grid's list.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.CountAdapter;
import com.zenreria.zdzq.adapter.ScheduleAdapter;
import com.zenreria.zdzq.adapter.WeekAdapter;
import com.zenreria.zdzq.entity.KcModel;
import com.zenreria.zdzq.entity.SaveEvent;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The timetable: 7 days by 8 lessons. A tap on a slot opens AddScheduleActivity for it.
 */
public class MainActivity extends AdActivity {

    private ScheduleAdapter scheduleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(R.string.app_name);

        RecyclerView week = findViewById(R.id.week);
        // Seven spans put the seven names side by side, so they line up with the seven columns of
        // the schedule grid below.
        week.setLayoutManager(new GridLayoutManager(this, 7));
        week.setAdapter(new WeekAdapter(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日")));

        List<Integer> counts = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            counts.add(i);
        }
        RecyclerView lessons = findViewById(R.id.lessons);
        lessons.setLayoutManager(new LinearLayoutManager(this));
        lessons.setAdapter(new CountAdapter(counts));

        scheduleAdapter = new ScheduleAdapter(loadSlots());
        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, AddScheduleActivity.class);
            // The slot object itself is put in the Intent, which works because KcModel is
            // Serializable.
            intent.putExtra("model", scheduleAdapter.getItem(position));
            startActivity(intent);
        });
        RecyclerView schedule = findViewById(R.id.schedule);
        // With 7 columns, slot i lands in column i % 7 and row i / 7, so each row is one lesson
        // number across the week.
        schedule.setLayoutManager(new GridLayoutManager(this, 7));
        schedule.setAdapter(scheduleAdapter);

        EventBus.getDefault().register(this);
    }

    /**
     * The edit screen only updates rows, so the 56 empty slots are stored on the first start,
     * lesson by lesson, one row of the grid each.
     */
    private List<KcModel> loadSlots() {
        List<KcModel> slots = LitePal.findAll(KcModel.class);
        if (slots.isEmpty()) {
            // For the 56 slots, i / 7 + 1 numbers them row by row: i = 0 to 6 get lesson 1, i = 7
            // gets lesson 2, and i = 55 gets lesson 8.
            for (int i = 0; i < 7 * 8; i++) {
                KcModel slot = new KcModel();
                slot.setCount(i / 7 + 1);
                slot.save();
            }
            // The slots are read again after saving, so the returned list comes from the stored
            // rows.
            slots = LitePal.findAll(KcModel.class);
        }
        return slots;
    }

    @Subscribe
    public void onSaveEvent(SaveEvent event) {
        // A full reload rather than patching one item, so an edited or cleared slot shows up
        // whatever changed.
        scheduleAdapter.setList(loadSlots());
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from keeping this screen and delivering later
        // SaveEvents to it after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
