package com.ralvadex.news.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.adapter.IndexHeaderBannerAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * The banner at the head of the main news tab and of the city tab: the header banners and the
 * ads put among them (IndexHeaderBannersModel), turning by themselves; a tap opens the banner's
 * link, or the ad's page.
 */
public class IndexHeaderBannerView extends FrameLayout implements NewsItemView<INewsData>, AutoNextViewPager.ClickListener {
    private final AutoNextViewPager viewPager;
    private List<IndexHeaderBannerBean> banners;

    public IndexHeaderBannerView(Context context) {
        this(context, null);
    }

    public IndexHeaderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new AutoNextViewPager(context);
        int padding = ResourceUtils.dpToPx(IndexHeaderBannerAdapter.PADDING_DP);
        setPadding(padding * 2, padding, padding * 2, padding);
        // 2:1 banner on the width left by the padding.
        int height = (ResourceUtils.getScreenWidth() - padding * 4) / 2;
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        viewPager.setOnAsClickListener(this);
        setVisibility(GONE);
    }

    @Override
    public void bindData(int position, INewsData model, NewsItemWidget caller) {
        if (!(model instanceof IndexHeaderBannersModel) || CollectionUtils.isEmpty(((IndexHeaderBannersModel) model).list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        banners = ((IndexHeaderBannersModel) model).list;
        viewPager.setAdapter(new IndexHeaderBannerAdapter(banners));
        boolean onlyOne = banners.size() == 1;
        viewPager.setIsOnlyOne(onlyOne);
        // Starts far into the looping range so that the banner can be swiped both ways.
        viewPager.setCurrentItem(onlyOne ? 0 : banners.size() * 1000, false);
        viewPager.startAutoNext();
    }

    @Override
    public void onClick() {
        if (CollectionUtils.isEmpty(banners)) {
            return;
        }
        IndexHeaderBannerBean banner = banners.get(viewPager.getCurrentItem() % banners.size());
        if (banner.adBean != null && getContext() instanceof Activity) {
            AdRouter.open((Activity) getContext(), banner.adBean.getUrl(), banner.adBean);
        } else if (!TextUtils.isEmpty(banner.urlschema)) {
            Router2.fromUri(banner.urlschema).go(getContext());
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
