package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.DataModel;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

public class Tab1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab1Adapter() {
        super(R.layout.item_tab1);
    }

    /**
     * Loads the item's img into iv1, with R.mipmap.ic_empty as the placeholder, and shows its title in
     * tv1.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv1, item.title);
    }
}
