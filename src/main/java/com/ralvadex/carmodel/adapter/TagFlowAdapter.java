/*
 * Shows a list of CarTag values as clickable text chips in a RecyclerView. The framework callbacks
 * delegate to createTagHolder and bindTagHolder. Each bound chip gets its tag value and a fixed
 * red background and text color. A click is passed to whatever OnTagClickListener is registered
 * when the click happens, so the listener can be set after binding. setTags swaps the list and
 * redraws every row, and both setters return the adapter so calls can be chained.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.StringUtils;

import java.util.List;

public class TagFlowAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CarTag> tags;
    private TagFlowAdapter.OnTagClickListener tagClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((TagFlowAdapter.TagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    public TagFlowAdapter(Context context, List<CarTag> tags) {
        this.context = context;
        this.tags = tags;
    }

    public TagFlowAdapter.TagViewHolder createTagHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root element are not applied
        // from any parent.
        View view = View.inflate(context, R.layout.carmodel_layout_item_tag_flow, null);
        return new TagFlowAdapter.TagViewHolder(view);
    }

    public void bindTagHolder(TagFlowAdapter.TagViewHolder holder, final int position) {
        final CarTag tag = tags.get(position);
        // A null entry returns early, so a recycled holder keeps the text and click listener from
        // its previous binding.
        if (tag == null)
            return;
        holder.tagText.setText(StringUtils.nullToEmpty(tag.getValue()));
        holder.tagText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
        holder.tagText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF5D4E));
        // The lambda captures the position and tag from this binding. It reads tagClickListener
        // only at click time, and a null listener makes the click do nothing.
        holder.tagText.setOnClickListener(view -> {
            if (tagClickListener != null) {
                tagClickListener.onTagClick(position, tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setTags(null) empties the list without crashing.
        return tags == null ? 0 : tags.size();
    }

    public List<CarTag> getTags() {
        return tags;
    }

    public TagFlowAdapter setTags(List<CarTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
        return this;
    }

    public TagFlowAdapter.OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public TagFlowAdapter setTagClickListener(TagFlowAdapter.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
        return this;
    }

    public interface OnTagClickListener {

        void onTagClick(int position, CarTag tag);
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.carmodel_tv_tag_flow);
        }
    }

}
