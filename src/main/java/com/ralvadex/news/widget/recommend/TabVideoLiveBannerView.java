/*
 * Shows a looping banner of TabLiveBean entries, each either a live room or an ad carried in
 * mAdBean, with one dot per entry. bindData takes a TabVideoLiveViewModel, keeps its liveList,
 * rebuilds the dots, hands the list to a TabVideoBannerAdapter and moves the pager deep into its
 * page range. Page selections map the page number to a list position, move the dot highlight and
 * send ad or live tracking; a tap on the pager opens the ad target or the live room at that same
 * position. Visibility changes start auto-advance when the view is also marked shown through
 * setIsShow; starting needs attachment and at least two entries, and detaching stops it.
 */
package com.ralvadex.news.widget.recommend;

import presenter2.AdTracker;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.adapter.TabVideoBannerAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.model.TabVideoLiveViewModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

public class TabVideoLiveBannerView extends RelativeLayout implements View.OnClickListener, ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {

    /**
     * Width-to-height ratio pair used when no size is given, for the pager height and the adapter.
     */
    private static int[] defaultSize = new int[]{560, 316};
    private AutoNextViewPager viewPager;
    private TabVideoBannerAdapter adapter;
    private LinearLayout indicatorLayout;
    private int currentIndex;
    private boolean show;
    private List<TabLiveBean> liveList;
    /**
     * Used to start activities and, cast to Activity, to open ad targets in onClick.
     */
    private Context context;

    public TabVideoLiveBannerView(Context context) {
        super(context);
        initView(context);
    }

    public TabVideoLiveBannerView(Context context, int[] size) {
        super(context);
        // Only a two-element size leads to setupView; otherwise the pager, adapter and dot
        // container stay null.
        if (size != null && size.length == 2) {
            setupView(context, size);
        }
    }

    public TabVideoLiveBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabVideoLiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setupView(context, defaultSize);
    }


    private void setupView(Context context, int[] size) {
        this.context = context;
        // Reset here so the view starts unshown; until setIsShow(true) is called, every visibility
        // change only stops auto-advance.
        show = false;
        setVisibility(GONE);
        ResourceUtils.inflate(getContext(), R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);
        int padding = ResourceUtils.dp2px(20.0F);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // With the 560:316 default, a width of 1080 px and a padding of 60 px give 960 * 0.83 /
        // 560 * 316 ≈ 449 px.
        layoutParams.height = (int) ((layoutParams.width - 2 * padding) * 0.83 / size[0] * size[1]);
        viewPager.setLayoutParams(layoutParams);
        adapter = new TabVideoBannerAdapter(context, size);
        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        viewPager.stopAutoNext();
    }

    public void setIsShow(boolean isShow) {
        show = isShow;
    }

    /**
     * Starts auto-scrolling, but only when ViewCompat.isAttachedToWindow(this) holds and there is more than
     * one entry.
     */
    public void pauseAutoScroll() {
        // A detached view never restarts auto-advance here, which keeps the stop done in
        // onDetachedFromWindow in effect.
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        if (CollectionUtils.isEmpty(liveList) || liveList.size() == 1) {
            return;
        }

        if (viewPager != null) {
            viewPager.resumeAutoNext(false);
        }
    }

    /**
     * Calls stopAutoNext; skipped with no entries or one entry, the same cases in which
     * pauseAutoScroll never starts it.
     */
    public void resumeAutoScroll() {
        if (CollectionUtils.isEmpty(liveList) || liveList.size() == 1) {
            return;
        }

        if (viewPager != null) {
            viewPager.stopAutoNext();
        }
    }

    private void updateIndicator() {
        if (CollectionUtils.isEmpty(liveList)) {
            indicatorLayout.removeAllViews();
            return;
        }

        // Dots are rebuilt only when their count differs from the list size, then the first one is
        // highlighted.
        if (indicatorLayout.getChildCount() == 0) {
            addIndicatorDots();
        } else if (indicatorLayout.getChildCount() != liveList.size()) {
            indicatorLayout.removeAllViews();
            addIndicatorDots();
        }

        setIndicatorIndex(0);
    }

    private void addIndicatorDots() {
        int count = liveList.size();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkLayoutParams.leftMargin = ResourceUtils.dp2px(8.0F);
            point.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
            indicatorLayout.addView(point, checkLayoutParams);
        }
    }

    private void setIndicatorIndex(int index) {
        try {
            int count = indicatorLayout.getChildCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    ImageView tmpView = (ImageView) indicatorLayout.getChildAt(i);
                    tmpView.setImageResource(i == index ? R.drawable.news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The whole body is guarded, so a failing tracker or ad report is printed and ignored
        // instead of breaking paging.
        try {
            if (CollectionUtils.isEmpty(liveList)) {
                return;
            }
            // With 3 entries, page 4501 maps to index 1, which highlights the second dot.
            currentIndex = i % liveList.size();
            setIndicatorIndex(currentIndex);
            TabLiveBean liveBean = liveList.get(currentIndex);
            // For a null entry the dot still moves but nothing is tracked.
            if (null == liveBean) {
                return;
            }
            // An ad entry sends a click event through EventParamsBuilder, an ad tracking call with
            // its creative id and one-based position, and AdTracker.reportClose; a live entry
            // instead reports its schema, the fixed type 9 and its liveid.
            if (null != liveBean.mAdBean) {
                EventParamsBuilder.create().setCtitle("ad_jiaodiantu").sendClick();
                NewsTracker.trackAdDefault("ad_jiaodiantu", liveBean.mAdBean.getCreativeId(), currentIndex + 1);
                AdTracker.getInstance().reportClose(liveBean.mAdBean);

            } else {
                NewsTracker.trackEvent(liveBean.schema, "jiaodiantu", 9, liveBean.liveid, currentIndex + 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Auto-advance starts only when both VISIBLE and show hold; any other combination stops
        // it.
        if (visibility == View.VISIBLE && show) {
            pauseAutoScroll();
        } else {
            resumeAutoScroll();
        }
    }

    @Override
    public void onClick(View v) {
        // Also covers a currentIndex left over from a longer list when bindData has supplied a
        // shorter one before the next page selection.
        if (CollectionUtils.isEmpty(liveList) || liveList.size()<=currentIndex) {
            return;
        }
        TabLiveBean liveBean = liveList.get(currentIndex);
        if (liveBean == null) {
            return;
        }

        // Ads with type 3 start VideoPlayActivity with the ad's video URL; the others go through
        // AdRouter with its URL. Both report through AdTracker.reportImpression and trackAdEvent,
        // then return, so the live-room tracking below never fires for an ad.
        if (null != liveBean.mAdBean) {
            if (liveBean.mAdBean.getType() == 3) {
                VideoPlayActivity.start(context,liveBean.mAdBean.getVideoUrl());
            } else {
                // The cast requires the Context given to the constructor to be an Activity; any
                // other Context throws ClassCastException here.
                AdRouter.open((Activity) context,liveBean.mAdBean.getUrl(),liveBean.mAdBean);
            }
            AdTracker.getInstance().reportImpression(liveBean.mAdBean);
            NewsEventTracker.trackAdEvent("ad_jiaodiantu", liveBean.mAdBean.getCreativeId(), currentIndex + 1);
            return;
        }

        // Live entries open the room by liveid in string form, then record both the live-area
        // event and the generic event with the fixed type 9 and one-based position.
        WatchLiveActivity.start(context, liveBean.liveid + "");
        NewsEventTracker.trackLiveArea();
        NewsEventTracker.trackGenericEvent(liveBean.schema, "jiaodiantu", 9, liveBean.liveid, currentIndex + 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops paging once the view leaves the window; pauseAutoScroll will not restart it until
        // the view is attached again.
        if (viewPager != null) {
            viewPager.stopAutoNext();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsItemWidget) {
        if (data instanceof TabVideoLiveViewModel) {
            setVisibility(VISIBLE);
            TabVideoLiveViewModel tempLive = (TabVideoLiveViewModel) data;
            // Compared before liveList is replaced, since the comparison needs the old list.
            boolean isDiff = NewsTools.isDifferentLiveList(liveList, tempLive.liveList);
            liveList = tempLive.liveList;
            updateIndicator();
            adapter.setData(liveList);
            viewPager.setIsOnlyOne(liveList.size() == 1);
            viewPager.setAdapter(adapter);
            // With 2 entries and an offset of 3 left from a longer list, the target page is 3003,
            // which onPageSelected maps to index 1.
            int offset = isDiff ? currentIndex : 0;
            // start far into the looping range so the banner can be swiped both ways
            viewPager.setCurrentItem(liveList.size() * 1500 + offset);
        }

    }
}
