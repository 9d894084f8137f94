/*
 * Lists PublishBtnBean entries as cells with an icon and a title. Each icon is either a local
 * drawable resource or an image loaded through ImageLoader. setItems replaces the list and
 * refreshes, and getItem and getBean both index straight into it.
 */
package com.ralvadex.news.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.PublishBtnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 动态筐列表
 */

public class PublishBtnAdapter extends BaseAdapter {

    private List<PublishBtnBean> items = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public void setItems(List<PublishBtnBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PublishBtnBean getBean(int position) {
        // An out-of-range position throws from List.get; no bounds check is made here.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, which the ViewHolder
        // lint suppression above allows.
        convertView = ResourceUtils.inflate(parent.getContext(), R.layout.news_item_publish_btn, parent, false);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.itemTangDouIv);
        TextView titleTv = (TextView) convertView.findViewById(R.id.itemTangDouTv);
        PublishBtnBean bean = items.get(position);
        // When isDrawable is set, drawableImg is used as a resource; otherwise bean.image goes to
        // ImageLoader.loadLightSmall.
        if (bean.isDrawable) {
            iconView.setImageDrawable(DrawableUtils.getDrawable(bean.drawableImg));
        } else {
            ImageLoader.loadLightSmall(bean.image, 0, iconView);
        }

        titleTv.setText(bean.title);

        return convertView;
    }
}
