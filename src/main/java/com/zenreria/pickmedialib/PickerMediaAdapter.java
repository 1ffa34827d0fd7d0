/*
 * Shows a list of MediaModel items as selectable thumbnails and tracks the user's picks, up to
 * maxCount. The adapter is its own item-click listener, so a tap reaches onItemClick. That method
 * edits selectedItems and calls notifyItemChanged, which makes the base adapter rebind the row
 * through convert, where the checkbox is set from selectedItems. Callers read the picks with
 * getSelectedItems and can hear about a rejected tap through an OnLimitListener.
 */
package com.zenreria.pickmedialib;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.R;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    private final int maxCount;
    /**
     * Membership tests on this list use MediaModel's equals. getSelectedItems returns this same
     * list object, so changes made outside alter what convert checks.
     */
    private final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private OnLimitListener limitListener;

    public PickerMediaAdapter(List<MediaModel> data, int maxCount) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
    }

    /**
     * Copies the given references into the adapter's own list, so later changes to the caller's
     * list do not affect the selection.
     */
    public PickerMediaAdapter(List<MediaModel> data, int maxCount, ArrayList<MediaModel> selected) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
        selectedItems.clear();
        selectedItems.addAll(selected);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaModel mediaBean = getItem(position);
        if (selectedItems.contains(mediaBean)) {
            selectedItems.remove(mediaBean);
        } else {
            // 单选时直接替换已选项
            if (maxCount == 1 && selectedItems.size() == maxCount) {
                int previousPosition = getItemPosition(selectedItems.get(0));
                selectedItems.clear();
                notifyItemChanged(previousPosition);
            } else if (selectedItems.size() == maxCount) {
                if (limitListener != null) {
                    limitListener.onLimitReached();
                }
                return;
            }
            selectedItems.add(mediaBean);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 imageView = holder.getView(R.id.iv_media);
        // Type 1 rows get a placeholder. The pending Glide request is cleared first so a recycled
        // view does not later receive an image meant for an earlier row.
        if (item.getType() == 1) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.ic_media_placeholder);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getPath()).into(imageView);
        }
        CheckBox checkBox = holder.getView(R.id.check_box);
        checkBox.clearFocus();
        checkBox.setChecked(selectedItems.contains(item));
        TextView textView = holder.getView(R.id.tv_duration);
        // The duration is hidden only for type 0; every other type shows it.
        if (item.getType() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getDuration());
        }
    }


    public ArrayList<MediaModel> getSelectedItems() {
        return selectedItems;
    }

    public void setLimitListener(OnLimitListener limitListener) {
        this.limitListener = limitListener;
    }

    public interface OnLimitListener {
        void onLimitReached();
    }

}
