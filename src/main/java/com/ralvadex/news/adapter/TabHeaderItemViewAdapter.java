/*
 * Binds a list of header beans to images that are 136 dp wide and fill the row's height. Each
 * image is loaded from the bean's imageUrl with 4 dp rounded corners. The list is held by
 * reference and handed back by getData, so edits made through either one reach the rows only once
 * the caller notifies the adapter.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabHeaderItemBean;

import java.util.List;

/**
 * The pictures of a tab's header row, one rounded picture per item. Taps are taken by the row.
 */
public class TabHeaderItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TabHeaderItemBean> data;

    /**
     * Stores the list without notifying; callers refresh the adapter themselves.
     */
    public void setData(List<TabHeaderItemBean> data) {
        this.data = data;
    }

    public List<TabHeaderItemBean> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ResourceUtils.dp2px(136.0F),
                RecyclerView.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.loadRounded(data.get(position).imageUrl, (ImageView) holder.itemView, ResourceUtils.dp2px(4.0F));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be attached to its view before setData
        // is called.
        return CollectionUtils.isEmpty(data) ? 0 : data.size();
    }
}
