package com.zenreria.zdzq.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.KcModel;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<KcModel, BaseViewHolder> {

    public ScheduleAdapter(List<KcModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KcModel item) {
        TextView schedule = helper.getView(R.id.name);
        String name = "";

        if (!TextUtils.isEmpty(item.getName())) {
            schedule.setSelected(true);

            // split("") yields one entry per character, so the view shows the first two characters
            // stacked on two lines. A one-character name shows as it is.
            String[] names = item.getName().split("");
            if (names.length > 1) {
                name = names[0] + "\n" + names[1];
            } else {
                name = names[0];
            }
        } else {
            schedule.setSelected(false);
        }

        schedule.setText(name);
    }
}
