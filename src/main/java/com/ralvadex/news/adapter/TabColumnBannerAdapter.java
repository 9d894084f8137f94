/*
 * Pages through column banners in a ViewPager that acts as endless: getCount reports
 * Integer.MAX_VALUE and instantiateItem maps each page position onto the banner list with a
 * modulo. Each page is a FrameLayout with left padding that holds an ImageView. The image is sized
 * from the screen width and the width-to-height ratio in sizes. getPageWidth gives each page 0.83
 * of the pager width, so part of the next banner shows.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabColumnBannerBean;

import java.util.ArrayList;
import java.util.List;

/** * 栏目推荐Banner列表Adapter */

public class TabColumnBannerAdapter extends PagerAdapter {

    private List<TabColumnBannerBean> banners = new ArrayList<>();
    /**
     * Ratio of the banner: sizes[0] is the width part and sizes[1] the height part, so the array
     * needs at least two entries.
     */
    private int[] sizes;
    private Context context;

    public TabColumnBannerAdapter(Context context, int[] sizes){
        this.context = context;
        this.sizes = sizes;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup group, int position, Object object) {
        group.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {

            // With 3 banners, page 7 shows banner 7 % 3 = 1.
            final int index = position % banners.size();
            final String url = banners.get(index).image;

            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            int padding = ResourceUtils.dp2px(20.0F);
            // At 1080px width and a density of 3, the 20dp padding is 60px, so width = (1080 − 60)
            // × 0.83 = 846.6. With sizes {16, 9}, height = 846.6 / 16 × 9 ≈ 476.2, and the int
            // casts give 846 × 476.
            float width = (context.getResources().getDisplayMetrics().widthPixels - padding) * 0.83F;
            float height = width *1f/sizes[0] *sizes[1];
            params.width = (int) width;
            params.height = (int) height;

            FrameLayout itemLayout=new FrameLayout(context);
            ImageView imageview = new ImageView(container.getContext());
            imageview.setLayoutParams(params);
            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadLightBig(url, ResourceUtils.dp2px(16.0F), imageview);

            itemLayout.addView(imageview);
            // The padding is on the left only, which leaves the 20dp gap between neighbouring
            // banners.
            itemLayout.setPadding(padding,0,0,0);
            container.addView(itemLayout);

            return itemLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public void setBanners(List<TabColumnBannerBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public float getPageWidth(int position){
        return .83f;
    }

}
