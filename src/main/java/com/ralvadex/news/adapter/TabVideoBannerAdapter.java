/*
 * Feeds a ViewPager with banner pages that loop without end. Whenever there is data the count is
 * Integer.MAX_VALUE, and each page position maps onto the list by modulo. Every page is built
 * fresh in instantiateItem as a left-padded FrameLayout around a cropped image, and destroyItem
 * removes it again, so no page views are reused.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabLiveBean;

import java.util.List;

/**
 * 视频页直播Banner: the cover of each live show, or an ad's picture, over an endless loop of
 * pages. Taps are taken by the pager.
 */
public class TabVideoBannerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The banner's width and height ratio.
     */
    private final int[] sizes;
    private List<TabLiveBean> data;

    public TabVideoBannerAdapter(Context context, int[] sizes) {
        this.context = context;
        this.sizes = sizes;
    }

    public void setData(List<TabLiveBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages, which keeps instantiateItem from taking a modulo by
        // zero.
        return CollectionUtils.isEmpty(data) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabLiveBean bean = data.get(position % data.size());
        String url = bean.coverimg;
        // An attached ad with at least one picture replaces the live show's cover with its first
        // picture.
        if (bean.mAdBean != null && bean.mAdBean.getPicUrls() != null && bean.mAdBean.getPicUrls().length > 0) {
            url = bean.mAdBean.getPicUrls()[0];
        }
        int padding = ResourceUtils.dp2px(20.0F);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        // The image width is 83 percent of the screen width less the 20 dp padding, the same
        // fraction getPageWidth returns. For example, a 1080 px screen with a 60 px padding gives
        // (1080 - 60) * 0.83 = 846 px.
        params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - padding) * 0.83F);
        // The height keeps the width-to-height ratio given in sizes. For example, sizes {16, 9}
        // and a width of 846 give 846 * 9 / 16 = 475 by integer division. sizes[0] must not be
        // zero.
        params.height = params.width * sizes[1] / sizes[0];
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadLightBig(url, ResourceUtils.dp2px(16.0F), imageView);
        FrameLayout itemLayout = new FrameLayout(context);
        itemLayout.addView(imageView);
        itemLayout.setPadding(padding, 0, 0, 0);
        container.addView(itemLayout);
        return itemLayout;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 83 percent of the pager's width, so part of the next banner shows beside
        // the current one.
        return .83f;
    }
}
