/*
 * Shows a list of integers, each written as its decimal text into the count view of the item_count
 * layout; the list passed to the constructor becomes the adapter's data.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

public class CountAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public CountAdapter(List<Integer> data) {
        super(R.layout.item_count, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        helper.setText(R.id.count, item + "");
    }
}
