/*
 * Shows a looping, swipeable banner of TabColumnBannerBean entries with one dot per entry, and
 * opens an entry's urlschema through Router2 when the pager is tapped. bindData takes a
 * TabColumnBannerModel, keeps its mList, rebuilds the dots, hands the list to a
 * TabColumnBannerAdapter and moves the pager deep into its page range. Page selections turn the
 * page number into a list position, move the dot highlight and send a tracking event for that
 * entry; clicks read the same position. Visibility changes start auto-advance when the view is
 * also marked shown through setIsShow; starting needs attachment and at least two entries, and
 * detaching stops it.
 */
package com.ralvadex.news.widget.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabColumnBannerAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabColumnBannerBean;
import com.ralvadex.news.model.TabColumnBannerModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

public class TabColumnBannerView extends RelativeLayout implements View.OnClickListener, ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {

    /**
     * Width-to-height ratio pair used when no size is given, for the pager height and the adapter.
     */
    private static int[] defaultSize = new int[]{300, 168};
    private AutoNextViewPager viewPager;
    private TabColumnBannerAdapter adapter;
    private LinearLayout indicatorLayout;
    private int currentIndex;
    /**
     * Set only through setIsShow; while false, a change to VISIBLE stops auto-advance instead of
     * starting it.
     */
    private boolean show;
    private List<TabColumnBannerBean> bannerList;
    /**
     * Kept for the Router2 navigation in onClick.
     */
    private Context context;

    public TabColumnBannerView(Context context) {
        super(context);
        initView(context);
    }

    public TabColumnBannerView(Context context, int[] size) {
        super(context);
        // Only a two-element size leads to setupView; otherwise the pager, adapter and dot
        // container stay null.
        if (size != null && size.length == 2) {
            setupView(context, size);
        }
    }

    public TabColumnBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabColumnBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setIsShow(boolean isShow) {
        show = isShow;
    }

    private void initView(Context context) {
        setupView(context, defaultSize);
    }

    private void setupView(Context context, int[] size) {
        this.context = context;
        setVisibility(GONE);
        ResourceUtils.inflate(getContext(), R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);
        int padding = ResourceUtils.dp2px(20.0F);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Same formula as the other banners; with the 300:168 default, a width of 1080 px and a
        // padding of 60 px give 960 * 0.83 / 300 * 168 ≈ 446 px.
        layoutParams.height = (int) ((layoutParams.width - 2 * padding) * 0.83 / size[0] * size[1]);

        viewPager.setLayoutParams(layoutParams);
        adapter = new TabColumnBannerAdapter(context, size);
        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        viewPager.stopAutoNext();
    }

    /**
     * Starts auto-scrolling, but only when ViewCompat.isAttachedToWindow(this) holds and the list has more
     * than one item.
     */
    public void pauseAutoScroll() {
        // A detached view never restarts auto-advance here, which keeps the stop done in
        // onDetachedFromWindow in effect.
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        if (CollectionUtils.isEmpty(bannerList) || bannerList.size() == 1) {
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
        if (CollectionUtils.isEmpty(bannerList) || bannerList.size() == 1) {
            return;
        }

        if (viewPager != null) {
            viewPager.stopAutoNext();
        }
    }


    private void updateIndicator() {
        if (CollectionUtils.isEmpty(bannerList)) {
            indicatorLayout.removeAllViews();
            return;
        }

        // Dots are rebuilt only when their count differs from the list size, then the first one is
        // highlighted.
        if (indicatorLayout.getChildCount() == 0) {
            addIndicatorDots();
        } else if (indicatorLayout.getChildCount() != bannerList.size()) {
            indicatorLayout.removeAllViews();
            addIndicatorDots();
        }

        setIndicatorIndex(0);
    }

    private void addIndicatorDots() {
        int count = bannerList.size();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkLayoutParams.leftMargin = ResourceUtils.dp2px(8.0F);
            point.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
            indicatorLayout.addView(point, checkLayoutParams);
        }
    }

    /**
     * Exceptions, such as a child that is not an ImageView, are printed and ignored.
     */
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
        // The whole body is guarded, so a failing tracker call or a bad entry is printed and
        // ignored instead of breaking paging.
        try {
            if (CollectionUtils.isEmpty(bannerList)) {
                return;
            }
            // With 5 entries, page 7503 maps to index 3, which highlights the fourth dot.
            currentIndex = i % bannerList.size();
            setIndicatorIndex(currentIndex);
            TabColumnBannerBean bannerBean = bannerList.get(currentIndex);
            // Sent on every selection, including auto-advance; the position is one-based, so index
            // 3 is reported as 4, the same numbering onClick uses.
            NewsTracker.trackEvent(bannerBean.urlschema, "jiaodiantu", bannerBean.type, bannerBean.id, currentIndex + 1);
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
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops paging once the view leaves the window; pauseAutoScroll will not restart it until
        // the view is attached again.
        if (viewPager != null) {
            viewPager.stopAutoNext();
        }
    }

    @Override
    public void onClick(View v) {
        // Also covers a currentIndex left over from a longer list when bindData has supplied a
        // shorter one before the next page selection.
        if (CollectionUtils.isEmpty(bannerList) || bannerList.size()<=currentIndex) {
            return;
        }
        TabColumnBannerBean bannerBean = bannerList.get(currentIndex);
        if (bannerBean == null) {
            return;
        }
        String urlImp = bannerBean.urlschema;
        // Navigates with the Context stored in setupView, then records the click with the entry's
        // type, id and one-based position.
        Router2.build(urlImp).go(context);
        NewsEventTracker.trackGenericEvent(urlImp, "jiaodiantu", bannerBean.type, bannerBean.id, currentIndex + 1);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsItemWidget) {
        if (data instanceof TabColumnBannerModel) {
            setVisibility(VISIBLE);
            TabColumnBannerModel tempBanner = (TabColumnBannerModel) data;
            // Compared before bannerList is replaced, since the comparison needs the old list.
            boolean isDiff = NewsTools.isDifferentColumnBannerList(bannerList, tempBanner.mList);
            bannerList = tempBanner.mList;
            updateIndicator();
            adapter.setBanners(bannerList);
            viewPager.setIsOnlyOne(bannerList.size() == 1);
            viewPager.setAdapter(adapter);
            // With 4 entries and an offset of 1 the target page is 6001, which onPageSelected maps
            // back to index 1.
            int offset = isDiff ? currentIndex : 0;
            // start far into the looping range so the banner can be swiped both ways
            viewPager.setCurrentItem(bannerList.size() * 1500 + offset);
        }
    }
}
