/*
 * Pages through a list of banner images, each loaded with rounded corners and opening its link in
 * a web view when tapped. The item count is taken once at construction. In infinite mode getCount
 * reports Integer.MAX_VALUE and every pager position is folded back into the list with a modulo,
 * so the pager can keep scrolling forward. Page views are reused through the convertView and tag
 * holder pattern of RecyclingPagerAdapter.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CardImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<HomeHeaderBean.OppositionsBean> items;
    private boolean infinite;
    /**
     * Size of the list when the adapter was built. Items added to the list later are not counted.
     */
    private int count;

    public CardImagePagerAdapter(Context context, List<HomeHeaderBean.OppositionsBean> imageList, int heightDip) {
        this.context = context;
        this.items = imageList;
        this.count = imageList.size();
        infinite = false;
    }

    public CardImagePagerAdapter(Context context, List<HomeHeaderBean.OppositionsBean> imageList) {
        this.context = context;
        this.items = imageList;
        this.count = imageList.size();
        infinite = false;
    }

    @Override
    public int getCount() {
        return this.infinite ? Integer.MAX_VALUE : this.count;
    }

    private int toRealPosition(int position) {
        // Maps a pager position to a list index: with count 3, position 7 gives 1. In infinite
        // mode a count of 0 makes the modulo throw.
        return this.infinite ? position % this.count : position;
    }

    private String getImageUrl(int position) {
        return items.get(toRealPosition(position)).getImage();
    }

    private String getLinkUrl(int position) {
        return items.get(toRealPosition(position)).getUrl();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ImageHolder holder;
        // A fresh view stores its holder as a tag, so a reused view gets its ImageView back
        // without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_card_img_item, container, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        ImageLoaderFacade.load(getImageUrl(position)).cornerRadius(ResourceUtils.dp(15.0F)).into(holder.image);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or this cast throws on click.
                WebViewLauncher.open((Activity) context, getLinkUrl(position));
            }
        });
        return convertView;
    }

    static class ImageHolder {
        ImageView image;
        ImageHolder(View view) {
            image = (ImageView) view.findViewById(R.id.carmodel_img_iv);
        }
    }

    public boolean isInfinite() {
        return infinite;
    }

    /**
     * Returns this adapter so the call can be chained after the constructor.
     */
    public CardImagePagerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            // -1 marks a missing context, since a real width is never negative.
            return -1;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
