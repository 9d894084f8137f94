/*
 * Feeds the home banner pager with one page per banner, each an image with rounded corners;
 * banners that carry an ad also show an ad marker. The list size decides the page count: none for
 * an empty list, one for a single banner, and an effectively endless count otherwise. In the
 * endless case, page positions are folded back onto the list.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * 首页banner 适配器
 */
public class IndexHeaderBannerAdapter extends PagerAdapter {

    public static final int PADDING_DP = 8;
    public static final int CORNER_RADIUS_DP = 8;

    private int[] imageResIds;
    private List<IndexHeaderBannerBean> bannerList;
    /**
     * Both flags are fixed at construction, so later changes to the list's size do not change the
     * page count.
     */
    private boolean singleBanner;
    private boolean emptyBanner;

    public IndexHeaderBannerAdapter(@NonNull List<IndexHeaderBannerBean> bannerList) {
        this.bannerList = bannerList;
        this.singleBanner = bannerList != null && bannerList.size() == 1;
        this.emptyBanner = bannerList == null || bannerList.isEmpty();
    }

    @Deprecated
    public IndexHeaderBannerAdapter(int[] imageResIds, @NonNull List<IndexHeaderBannerBean> bannerList) {
        this(bannerList);
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        // With more than one banner the count is effectively endless so paging wraps. An empty
        // list gets no pages.
        if (emptyBanner) {
            return 0;
        }
        return singleBanner ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Maps the endless pager position onto the list. For example, with 3 banners, position
            // 7 gives 7 % 3 = 1, the second banner.
            final int realPosition = position % bannerList.size();
            final IndexHeaderBannerBean bannerBean = bannerList.get(realPosition);

            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.news_layout_index_banner_item, container, false);
            final int RADIUS_DP = 8;
            int radiusPx = ResourceUtils.dpToPx(RADIUS_DP);
            ImageView adTipIv = view.findViewById(R.id.headerBannerAdTipIv);
            ImageView imageView = view.findViewById(R.id.headerBannerIv);

            if (bannerBean.adBean != null) {
                // Only a lone banner lifts the ad marker by an 8 dp bottom margin.
                if (singleBanner) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) adTipIv.getLayoutParams();
                    final int MARGIN_DP = 8;
                    marginLayoutParams.bottomMargin = ResourceUtils.dpToPx(MARGIN_DP);
                    adTipIv.setLayoutParams(marginLayoutParams);
                }
                adTipIv.setVisibility(View.VISIBLE);
                String[] picUrls = bannerBean.adBean.getPicUrls();
                // An ad uses its first picture URL, or an empty one when it has no pictures.
                String imageUrl = picUrls != null && picUrls.length > 0 ? picUrls[0] : "";
                ImageLoaderFacade.load(imageUrl)
                        .radius(radiusPx)
                        .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                        .into(imageView);
            } else {
                adTipIv.setVisibility(View.GONE);
                // Banners without an ad hide the marker and load their own image field with the
                // same radius and placeholder.
                ImageLoaderFacade.load(bannerBean.image)
                        .radius(radiusPx)
                        .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                        .into(imageView);
            }

            container.addView(view);
            return view;
        } catch (Exception e) {
            // Any exception while building the page returns null, and nothing is added to the
            // container.
            return null;
        }
    }

    public List<IndexHeaderBannerBean> getBannerList() {
        return bannerList;
    }

}
