/*
 * Shows a swipeable, looping banner of News items as a feed row, with one dot indicator per item.
 * bindData takes an AutoShowFocusModel, keeps its focusList, rebuilds the dots, hands the list to
 * an AutoShowBannerAdapter and moves the pager to a page deep inside its range. Each page
 * selection reduces the page number modulo the list size into currentIndex, which the dot
 * highlight and the click handler both read. Visibility changes start or stop the pager's
 * auto-advance when there are at least two items.
 */
package com.ralvadex.news.widget.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.AutoShowBannerAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.AutoShowFocusModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

public class ItemViewAutoShowFocusBannerView extends RelativeLayout implements ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {
    /**
     * Width-to-height ratio pair used when no size is given; it sets the pager height and is also
     * passed to the adapter.
     */
    private static int[] defaultSize = new int[]{5, 3};
    private AutoNextViewPager viewPager;
    private AutoShowBannerAdapter adapter;
    private LinearLayout indicatorLayout;
    /**
     * A position inside newsList (0 to size minus 1), not the pager's raw page number; written in
     * onPageSelected and read on click.
     */
    private int currentIndex;
    private List<News> newsList;

    public ItemViewAutoShowFocusBannerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only a two-element size leads to setupView; otherwise nothing is inflated and viewPager,
     * adapter and indicatorLayout stay null.
     */
    public ItemViewAutoShowFocusBannerView(Context context, int[] size) {
        super(context);
        if (size != null && size.length == 2) {
            setupView(context, size);
        }
    }

    public ItemViewAutoShowFocusBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoShowFocusBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setupView(context, defaultSize);
    }

    private void setupView(Context context, int[] size) {
        setVisibility(GONE);
        ResourceUtils.inflate(getContext(), R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);

        int padding = ResourceUtils.dp2px(20.0F);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Height is 83% of the screen width less 20dp on each side, scaled by size[1]/size[0].
        // Example: a width of 1080 px and a padding of 60 px give (1080 - 120) * 0.83 / 5 * 3 =
        // 478.08, truncated to 478.
        layoutParams.height = (int) ((layoutParams.width - 2 * padding) * 0.83 / size[0] * size[1]);

        viewPager.setLayoutParams(layoutParams);
        adapter = new AutoShowBannerAdapter(context, size);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final News news = newsList.get(currentIndex);
                // Items whose type equals 33 pass 5 instead of 0 as the third argument to
                // openNewsByType; the other arguments are the same.
                if (news.type == 33) {
                    NewsNavigator.openNewsByType(getContext(), news.type, 5, news.id, 0, news);
                } else {
                    NewsNavigator.openNewsByType(getContext(), news.type, 0, news.id, 0, news);
                }

                NewsEventTracker.trackFocusImage();
            }
        });
        viewPager.stopAutoNext();
    }

    /**
     * Calls resumeAutoNext(false) to start the pager's auto-advance; with no items or one item it
     * returns early, so a single banner never moves by itself.
     */
    public void pauseAutoScroll() {
        if (CollectionUtils.isEmpty(newsList) || newsList.size() == 1) {
            return;
        }

        if (viewPager != null) {
            viewPager.resumeAutoNext(false);
        }
    }

    /**
     * Calls stopAutoNext to halt auto-advance, again only when there are two or more items.
     */
    public void resumeAutoScroll() {
        if (CollectionUtils.isEmpty(newsList) || newsList.size() == 1) {
            return;
        }

        if (viewPager != null) {
            viewPager.stopAutoNext();
        }
    }

    private void updateIndicator() {
        if (CollectionUtils.isEmpty(newsList)) {
            indicatorLayout.removeAllViews();
            return;
        }

        // Dots are rebuilt only when their count differs from the list size; an unchanged count
        // reuses the existing views.
        if (indicatorLayout.getChildCount() == 0) {
            addIndicatorDots();
        } else if (indicatorLayout.getChildCount() != newsList.size()) {
            indicatorLayout.removeAllViews();
            addIndicatorDots();
        }

        // Always highlights the first dot; a later onPageSelected moves the highlight to the
        // selected position.
        setIndicatorIndex(0);
    }

    private void addIndicatorDots() {
        int count = newsList.size();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkLayoutParams.leftMargin = ResourceUtils.dp2px(8.0F);
            point.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
            indicatorLayout.addView(point, checkLayoutParams);
        }
    }

    private void setIndicatorIndex(int index) {
        // Any exception, such as a child that is not an ImageView, is printed and swallowed so a
        // page change does not crash the view.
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
        if (CollectionUtils.isEmpty(newsList)) {
            return;
        }
        // The pager runs over many repeated pages, so the modulo maps them back to list positions:
        // with 4 items, page 6002 becomes index 2.
        currentIndex = i % newsList.size();
        setIndicatorIndex(currentIndex);
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE starts auto-advance through pauseAutoScroll; GONE and INVISIBLE stop it through
        // resumeAutoScroll.
        if (visibility == View.VISIBLE) {
            pauseAutoScroll();
        } else {
            resumeAutoScroll();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsItemWidget) {
        if (data instanceof AutoShowFocusModel) {
            setVisibility(VISIBLE);
            AutoShowFocusModel tempBanner = (AutoShowFocusModel) data;
            // Compared before newsList is replaced, since the comparison needs the old list.
            boolean isDiff = NewsTools.isDifferentNewsList(newsList, tempBanner.focusList);
            newsList = tempBanner.focusList;

            updateIndicator();
            adapter.setNews(newsList);
            viewPager.setIsOnlyOne(newsList.size() == 1);
            viewPager.setAdapter(adapter);
            // With 3 items and an offset of 2 the target page is 4502, which onPageSelected turns
            // into index 2; an old currentIndex larger than the new list is brought back into
            // range the same way.
            int offset = isDiff ? currentIndex : 0;
            // start far into the looping range so the banner can be swiped both ways
            viewPager.setCurrentItem(newsList.size() * 1500 + offset);
        }
    }
}
