/*
 * Shows each string of the given list in the title view of an item_week row; the list is passed to
 * BaseQuickAdapter as its initial data.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WeekAdapter(List<String> data) {
        super(R.layout.item_week, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }
}
