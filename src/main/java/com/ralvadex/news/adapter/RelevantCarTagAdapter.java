/*
 * Shows a list of RelevantCar.ModelTag in a RecyclerView, one TextView per tag. setTags swaps in
 * the new list and redraws everything. Each TagViewHolder sets the tag text and uses the view's
 * selected state as a marker: tag id 9 is left unselected and every other id is selected.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.List;

public class RelevantCarTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RelevantCar.ModelTag> tags;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters of the layout's root are not
        // applied and the layout manager supplies default ones instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_relevant_car_tag, null);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).bind(tags.get(position));
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(tags) ? 0 : tags.size();
    }

    /**
     * Keeps the given list reference without copying it, then redraws all tags.
     */
    public void setTags(List<RelevantCar.ModelTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_filter)
        TextView mTvFilter;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RelevantCar.ModelTag tag) {
            mTvFilter.setText(tag.value);
            if (tag.id == 9) {
                mTvFilter.setSelected(false);
            } else {
                mTvFilter.setSelected(true);
            }

        }
    }

}
