/*
 * Binds each KcModel row of an item_schedule_count list: name into title, address into address,
 * and the start hour and minute, formatted by TimeUtil.formatTime with 上课 appended, into time. The
 * constructor is protected, so only subclasses or code in this package can create it.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.KcModel;
import com.zenreria.zdzq.util.TimeUtil;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

public class ScheduleCountAdapter extends BaseQuickAdapter<KcModel, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KcModel item) {
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.address, item.getAddress());
        helper.setText(R.id.time, TimeUtil.formatTime(item.getStartHour(), item.getStartMinute()) + "上课");
    }

    protected ScheduleCountAdapter() {
        super(R.layout.item_schedule_count);
    }
}
