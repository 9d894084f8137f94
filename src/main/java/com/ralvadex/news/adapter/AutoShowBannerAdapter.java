/*
 * Feeds a ViewPager with an endless banner. getCount reports Integer.MAX_VALUE and each position
 * maps onto the news list by modulo, so the pages cycle through the list. Each page is an
 * ImageView built in code that shows the item's first cover image. Its size comes from the screen
 * width and the width/height pair given at construction. A page width of 0.83 leaves part of the
 * neighbouring page visible.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AutoShowBannerAdapter extends PagerAdapter {

    private Context context;
    private List<News> news;
    private int[] imageSize;

    public AutoShowBannerAdapter(Context context, int[] imageSize) {
        this.news = new ArrayList<>();
        this.context = context;
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getPageWidth(int position) {
        return .83F;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        try {
            // With 4 items, position 9 maps to index 1. With an empty list the modulo throws, and
            // the catch returns null.
            position = position % news.size();
            final News news = this.news.get(position);
            // An item with no cover images passes an empty string to the loader.
            String cover = CollectionUtils.isEmpty((Collection) news.coverImgs)
                    ? "" : news.coverImgs.get(0);
            ImageView imageView = getImageView(container, cover);
            return imageView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ImageView getImageView(ViewGroup container, String cover) {
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        int margin = ResourceUtils.dp2px(20f);
        float fullWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The 0.83 factor matches getPageWidth, and imageSize holds width then height. Example:
        // 1080 px screen and a 60 px margin (20 dp at density 3) give 0.83 × 1020 = 846.6, stored
        // as 846. With imageSize {16, 9}, the height is 846.6 / 16 × 9 = 476.2, stored as 476.
        float itemWidth = 0.83f * (fullWidth - margin);
        float itemHeight = itemWidth / imageSize[0] * imageSize[1];
        layoutParams.width = (int) itemWidth;
        layoutParams.height = (int) itemHeight;

        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The left padding puts a margin-wide gap between neighbouring pages, and FIT_XY stretches
        // the image into the rest.
        imageView.setPadding(margin, 0, 0, 0);
        ImageLoader.loadLightBig(cover, ResourceUtils.dp2px(16f), imageView);
        container.addView(imageView);
        return imageView;
    }

    /**
     * Replaces the list by reference and refreshes the pages.
     */
    public void setNews(List<News> news) {
        this.news = news;
        notifyDataSetChanged();
    }
}
