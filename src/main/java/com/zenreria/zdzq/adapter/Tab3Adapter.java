/*
 * Each row is a group of videos. The row shows the group's label, taken from the first video's
 * title2, and lays out all of the group's thumbnails in a nested five-column grid through a
 * Tab3childAdapter built on every bind. A tap on a thumbnail hands that VideoModel to the
 * VideoCallback, if one is set.
 */
package com.zenreria.zdzq.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.VideoModel;
import com.zenreria.zdzq.util.VideoCallback;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<List<VideoModel>, BaseViewHolder> {

    /**
     * Read when a thumbnail is tapped rather than at bind time, so a listener set after rows are
     * bound still gets taps; null means taps are ignored.
     */
    private VideoCallback listener;

    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<VideoModel> videoModels) {
        // get(0) means every group list must hold at least one video.
        baseViewHolder.setText(R.id.tv1, videoModels.get(0).title2);

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);

        Tab3childAdapter adapter = new Tab3childAdapter(videoModels);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.onVideoChosen(videoModels.get(position));
                }
            }
        });
    }

    public final void setListener(VideoCallback listener) {
        this.listener = listener;
    }
}
