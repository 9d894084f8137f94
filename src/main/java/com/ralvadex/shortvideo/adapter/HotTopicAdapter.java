package com.ralvadex.shortvideo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.widget.supperadapter.SuperAdapter;
import com.ralvadex.shortvideo.widget.supperadapter.SuperViewHolder;

/**
 * The hot topics of the feed's header, a picture and a title each; the trailing placeholder
 * (style 1) shows only its picture slot.
 */
public class HotTopicAdapter extends SuperAdapter<HotTopic.Item> {

    public HotTopicAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bindItem(SuperViewHolder holder, int viewType, int position, HotTopic.Item item) {
        TextView title = holder.getView(R.id.tv_title);
        title.setText(item.getTitle());
        ImageView image = holder.getView(R.id.iv_base);
        image.setVisibility(item.getImage() == null ? View.GONE : View.VISIBLE);
        if (item.getImage() != null) {
            ImageLoaderFacade.load(item.getImage()).into(image);
        }
    }
}
