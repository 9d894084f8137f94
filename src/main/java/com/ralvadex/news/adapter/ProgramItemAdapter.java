/*
 * Lists program episodes in a RecyclerView, each row showing a title, an optional episode label
 * and a rounded cover. The title of the row whose entityId equals selectedId is drawn as selected.
 * onBindViewHolder stores each item in its row's tag, and the adapter, as the shared click
 * listener, reads that tag in onClick. onClick then records the item as selected and forwards it
 * to OnItemClickListener. setItems, setSelection and onClick do not notify, so the caller must
 * trigger a redraw for a change to show.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramBean;

import java.util.Collection;
import java.util.List;

public class ProgramItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnItemClickListener itemClickListener;
    private List<ProgramBean.ItemsBean> items;
    /**
     * Compared with TextUtils.equals, so a null selectedId matches only items whose entityId is
     * also null.
     */
    private String selectedId;

    /**
     * Stored by setSelection and handed to every bind call.
     */
    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_by_ta_item, null);
        holder = new ViewHolder(view);
        // One listener serves every row; it tells rows apart only by the tag set in
        // onBindViewHolder.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder pVideoHolder = (ViewHolder) holder;
        pVideoHolder.bind(items.get(position), selectedId, selectedPosition);
        // The tag is set on every bind so that a recycled row reports its current item, not the
        // one it showed before.
        pVideoHolder.itemView.setTag(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero rows when CollectionUtils finds the list empty, otherwise its size.
        return CollectionUtils.isEmpty((Collection) items) ? 0 : items.size();
    }

    public void setItems(List<ProgramBean.ItemsBean> items) {
        this.items = items;
    }

    public List<ProgramBean.ItemsBean> getItems() {
        return items;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ProgramItemAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The tag is set on each bind, so it is the item on screen at the time of the click.
        ProgramBean.ItemsBean item = (ProgramBean.ItemsBean) v.getTag();
        // The selection is recorded before the listener runs, but no row is redrawn here; the
        // highlight moves only when rows are next bound.
        selectedId = item.entityId;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    public void setSelection(String selectedId, int position) {
        this.selectedId = selectedId;
        this.selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramBean.ItemsBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_video_time)
        TextView mTvVideoTime;
        @BindView(R.id.iv_video_bg)
        ImageView mIvVideoBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns whether the row was drawn as selected; the adapter does not use the result.
         */
        public boolean bind(ProgramBean.ItemsBean item, String selectedId, int selectedPosition) {
            mTvTitle.setText(item.title);
            boolean isSelected;
            isSelected = TextUtils.equals(selectedId, item.entityId);
            mTvTitle.setSelected(isSelected);

            // A positive temMsg shows "第" followed by the number, so 3 shows "第3"; zero or
            // negative hides the label.
            if (item.temMsg > 0) {
                mTvVideoTime.setVisibility(View.VISIBLE);
                mTvVideoTime.setText("第" + item.temMsg);
            } else {
                mTvVideoTime.setVisibility(View.GONE);
            }

            // An empty cover list or a blank first URL sends an empty URL to the loader instead of
            // skipping the load.
            if (CollectionUtils.isEmpty((Collection) item.cover) || TextUtils.isEmpty(item.cover.get(0))) {
                ImageLoader.loadRounded("", mIvVideoBg, ResourceUtils.dp2px(8.0F));
            } else {
                ImageLoader.loadRounded(item.cover.get(0), mIvVideoBg, ResourceUtils.dp2px(8.0F));
            }
            return isSelected;
        }
    }
}
