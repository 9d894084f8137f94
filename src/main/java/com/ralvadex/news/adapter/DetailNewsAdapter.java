/*
 * Shows one list row per DetialNewsAutoShow.NewsItem, with its title and a deliver view that is
 * hidden on the final row. setNews swaps in a new list and refreshes. getView inflates
 * news_item_news_detail_auto only when no row is being recycled, and keeps that row's two
 * TextViews in a NewsViewHolder stored as the view's tag.
 */
package com.ralvadex.news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;

import java.util.ArrayList;
import java.util.List;

public class DetailNewsAdapter extends BaseAdapter {

    private List<DetialNewsAutoShow.NewsItem> items = new ArrayList<>();
    public void setNews(List<DetialNewsAutoShow.NewsItem> items) {
        // A null or empty list is ignored, so the previous items stay on screen; this method
        // cannot clear the adapter.
        if (CollectionUtils.isEmpty(items)) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return CollectionUtils.isEmpty(items) ? null : items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        NewsViewHolder holder;
        if (convertView == null){
            holder = new NewsViewHolder();
            convertView = ResourceUtils.inflate(viewGroup.getContext(), R.layout.news_item_news_detail_auto, viewGroup, false);
            holder.title = (TextView) convertView.findViewById(R.id.news_title);
            holder.deliver = (TextView) convertView.findViewById(R.id.deliver);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        DetialNewsAutoShow.NewsItem item = items.get(position);
        if (item != null){
            holder.title.setText(item.title);
        }
        // Only position items.size() - 1 gets INVISIBLE, which keeps its layout space. With 3
        // items, rows 0 and 1 show deliver and row 2 does not.
        holder.deliver.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class NewsViewHolder{
        TextView title;
        TextView deliver;
    }

}
