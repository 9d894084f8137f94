package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.view.View;

import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

import presenter2.PublishPhotoItemView;
import presenter2.PublishVideoItemView;

/**
 * The review form's grid: picked photos and the add-photo cell (state type 1), the video cell
 * (state type 2). A cell's delete button goes to the form's listener; a tap on a cell goes to the
 * item click listener with the cell's item.
 */
public class CarPublishAppraiseAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {
    private OnItemClickListener onItemClickListener;

    /**
     * The form hears of a cell to delete: a photo (type 1) or the video (type 3), by position.
     */
    public interface PublishAppraiseListener {
        void onDeleteItem(Object item);
    }

    public CarPublishAppraiseAdapter(Context context, PublishAppraiseListener listener) {
        super(context);
        addItemViewDelegate(new PublishPhotoItemView(context, listener));
        addItemViewDelegate(new PublishVideoItemView(context, listener));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addData(List<? extends IBaseBean> items) {
        addAll(items);
    }

    public void updateItem(int position, IBaseBean item) {
        if (position >= 0 && position < getData().size()) {
            getData().set(position, item);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(final RecycleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (onItemClickListener != null && at >= 0) {
                    onItemClickListener.onItemClick(v, holder, getData().get(at), at);
                }
            }
        });
    }
}
