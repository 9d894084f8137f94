/*
 * Adapter that turns SummarizeBeen entries into rows of message text and a circular avatar,
 * reading the msg and userLogoPath fields. getCount is zero for a null or empty list. getView
 * reuses rows through a SummarizeViewHolder in the view tag and reads the entry at the position
 * directly.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SummarizeFlipperAdapter extends BaseAdapter {
    private Context context;
    private List<SummarizeBeen> items;

    public SummarizeFlipperAdapter(Context context, List<SummarizeBeen> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SummarizeViewHolder holder = null;
        if (convertView == null) {
            holder = new SummarizeViewHolder();
            // Uses the same row layout as ChatFlipperAdapter. It is inflated without a parent, so
            // default layout params apply.
            convertView = View.inflate(context, R.layout.carmodel_view_filpper_adapter_item, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.riv_icon);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_message_content);
            convertView.setTag(holder);
        } else {
            holder = (SummarizeViewHolder) convertView.getTag();
        }

            holder.contentView.setText(items.get(position).msg);
            // The avatar path is sized with ImageUrlUtils.AVATAR_SIZE and loaded round on every
            // bind, replacing whatever a reused row showed before.
            ImageLoaderFacade.load(ImageUrlUtils.formatUrl(items.get(position).userLogoPath, ImageUrlUtils.AVATAR_SIZE))
                    .circle(true)
                    .into(holder.avatarView);

        return convertView;
    }

    static class SummarizeViewHolder {
        public ImageView avatarView;
        public TextView contentView;
    }
}
