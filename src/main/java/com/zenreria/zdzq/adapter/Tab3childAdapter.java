/*
 * Shows each VideoModel's img as a thumbnail in the iv1 view of the item_tabchild layout, loaded
 * by Glide without a placeholder; Tab3Adapter creates one of these per group row.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.VideoModel;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

public class Tab3childAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public Tab3childAdapter(List<VideoModel> data) {
        super(R.layout.item_tabchild, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) helper.getView(R.id.iv1));
    }
}
