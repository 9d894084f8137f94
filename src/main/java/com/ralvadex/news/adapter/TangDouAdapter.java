/*
 * Shows icon-and-text cells from a list of TangDouBean, each with an optional corner marker and a
 * configurable text color. Every getView call inflates a fresh cell, applies textColorRes, loads
 * the icon through ImageLoader, and loads the marker through ImageLoaderFacade only when its
 * string is non-empty. setBeans and setTextColorRes both trigger notifyDataSetChanged, so visible
 * cells are rebuilt.
 */
package com.ralvadex.news.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TangDouBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class TangDouAdapter extends BaseAdapter {

    /**
     * Starts empty. getCount reads its size directly, so it must stay non-null.
     */
    private List<TangDouBean> beans = new ArrayList<>();
    /**
     * The default color resource, used until setTextColorRes replaces it.
     */
    private int textColorRes = R.color.news_comm_color_222222;

    public void setBeans(List<TangDouBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return CollectionUtils.isEmpty(beans) ? null : beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The lint warning is silenced because each cell is inflated fresh instead of reusing
     * convertView with a holder.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_item_tangdou, parent, false);
        ImageView iconIV = view.findViewById(R.id.itemTangDouIv);
        TextView textView = view.findViewById(R.id.itemTangDouTv);
        // The color is resolved from the resource id on every call, so a change through
        // setTextColorRes shows after the next refresh.
        textView.setTextColor(view.getResources().getColor(textColorRes));
        ImageView cornerIv = view.findViewById(R.id.itemTangDouConner);
        TangDouBean tangDouBean = beans.get(position);
        ImageLoader.loadLightSmall(tangDouBean.getImage(), 0, iconIV);
        // When there is no marker, the corner view keeps whatever its freshly inflated layout
        // defines.
        if (!TextUtils.isEmpty(tangDouBean.getMarker())) {
            //边角标
            ImageLoaderFacade.load(tangDouBean.getMarker())
                    .into(cornerIv);
        }

        textView.setText(tangDouBean.getTitle());
        return view;
    }


    public void setTextColorRes(@ColorRes int textColorRes) {
        this.textColorRes = textColorRes;
        // Notifies so that visible cells are rebuilt with the new color.
        notifyDataSetChanged();
    }
}
