/*
 * Shows a row of tool images from a list of ItemModel in a RecyclerView. bindHolder loads each
 * item's compressed image, tags the root layout with its position and makes this adapter its click
 * listener. A click opens the item's url through Router2, then sends a click event with the item
 * id and a 1-based position.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class NewsToolAdapter extends RecyclerView.Adapter<NewsToolAdapter.ToolViewHolder> implements View.OnClickListener {

    /**
     * Starts as an empty list. getItemCount reads its size directly, so it must stay non-null.
     */
    private List<ItemModel> items = new ArrayList<>();
    private Context context;

    public NewsToolAdapter(Context context) {
        this.context = context;
    }

    public ToolViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.news_adapter_tool, null);
        return new ToolViewHolder(itemView);
    }

    public void bindHolder(ToolViewHolder holder, int position) {
        // Any exception while binding, such as a position past the list, is printed and swallowed.
        // The holder is then left without a fresh image or listener.
        try {
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(items.get(position).image, 240),
                    ResourceUtils.dp2px(8.0f), holder.imageView);
            holder.rootLayout.setOnClickListener(this);
            // Set on each bind because recycled holders change position.
            holder.rootLayout.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ItemModel> getItems() {
        return items;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Rejects positions that no longer fit the current list, for example after setItems
        // replaced it with a shorter one.
        if (CollectionUtils.isEmpty(items) || position < 0 || position >= items.size()) {
            return;
        }
        ItemModel itemModel = items.get(position);
        if (itemModel == null) {
            return;
        }
        // Navigation happens before the analytics event is sent.
        Router2.fromUri(itemModel.url)
               .go(v.getContext());

        // The third tile, at position 2, is reported with cpos 3.
        EventParamsBuilder.create()
                .setCid(itemModel.id)
                .setCtitle("tonglanyunyingwei")
                .setCpos(position+1)
                .sendClick();
    }

    /**
     * An inner, non-static holder that keeps a reference to the enclosing adapter.
     */
    class ToolViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private ImageView imageView;

        ToolViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.news_topic_image);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.news_topic_root);
        }
    }
}
