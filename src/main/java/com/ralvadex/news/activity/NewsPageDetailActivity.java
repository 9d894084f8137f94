/*
 * Lets the user swipe through news articles, one NewsDetailFragment per page in a ViewPager. The
 * starting list comes from the intent; if it has fewer than MIN_PAGE_COUNT items,
 * CarModelNewsPresenter loads more and showNews appends up to the missing count of type 20 or 21
 * items. detailFragment follows the selected page, and the bottom bar and related-car icon act on
 * it, while font changes refresh every page. Swipe direction and page changes are tracked, and a
 * toast appears when a drag ends on the last page without settling to a new one.
 */
package com.ralvadex.news.activity;

import presenter2.CarModelNewsPresenter;
import presenter2.NewsQueryContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.data.PageTracker;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.NewsPageDetailAdapter;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NextPageEvent;
import com.ralvadex.news.widget.NewsFontSizeDialog;
import com.ralvadex.news.widget.NewsPageIndicator;
import com.ralvadex.news.widget.comm.TitleUserInfoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsPageDetailActivity extends NewsDetailBaseActivity  implements NewsQueryContract.NewsQueryView, View.OnClickListener,
        TitleUserInfoView.OnChangeNewsFontSizeListener {
    /**
     * Target page count; more pages are requested only when the intent brings fewer than this.
     */
    private static final int MIN_PAGE_COUNT = 10;
    private ArrayList<NewsDetailFragment> fragments;
    private NewsPageDetailAdapter pagerAdapter;
    /**
     * How many pages showNews may add: MIN_PAGE_COUNT minus the initial count, so 4 initial pages
     * give 10 - 4 = 6. It is set only when fewer than 10 pages arrived.
     */
    private int remainingSlots;
    private int tabId;
    private String pageDataType;
    /**
     * False only between a drag start and the next settle or idle; this detects a drag that ended
     * without settling.
     */
    private boolean isIdle = false;


    /**
     * Pixel offset from the previous onPageScrolled call, compared with the new offset to pick the
     * swipe direction.
     */
    private int lastPosition = -1;
    /**
     * swipe direction horizontal
     */
    private boolean isLeftSwipe = true;


    @BindView(R.id.pageDetailIndicator)
    NewsPageIndicator mIndicator;


    /**
     * The list is stored as a Serializable ArrayList under "news", which initData reads back;
     * pageIndex, serialId and tabId are used only if more pages must be loaded.
     */
    public static void startPageDetail(Context context, ArrayList<News> news, int pageIndex, String secondId, int tabId) {
        Intent pageDetailIntent = new Intent(context, NewsPageDetailActivity.class);
        Bundle pageDetaiBundle = new Bundle();
        pageDetaiBundle.putInt("pageIndex", pageIndex);
        pageDetaiBundle.putString("serialId", secondId);
        pageDetaiBundle.putInt("tabId", tabId);
        pageDetaiBundle.putSerializable("news", news);
        pageDetailIntent.putExtras(pageDetaiBundle);
        context.startActivity(pageDetailIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before initData, which sets the adapter on viewPager and the
        // listeners on the bottom bar.
        setContentView(R.layout.news_activity_news_page_detail);
        initViews();
        initData();
    }


    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pageDetailViewPager);
        bottomNavigation = (CommentBottomNavigation) findViewById(R.id.pageDetailBottomView);
        relevantCarImage = (ImageView) findViewById(R.id.pageDetailRelevantCarIv);
        relevantCarImage.setOnClickListener(this);
        titleView = (TitleUserInfoView) findViewById(R.id.pageDetailUserView);
        titleView.setOnChangeNewsFontSizeListener(this);

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is set up, and fragments, pagerAdapter and detailFragment stay
        // null.
        if (bundle != null) {
            ArrayList<News> currentNews = (ArrayList<News>) bundle.getSerializable("news");
            // When CollectionUtils.isEmpty reports the list empty, the screen closes and nothing
            // else runs.
            if (CollectionUtils.isEmpty(currentNews)) {
                finish();
                return;
            }
            fragments = createFragments(currentNews);
            detailFragment = fragments.get(0); //先初始化detailFragment
            pagerAdapter = new NewsPageDetailAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // With fewer than 10 pages the indicator is set up later in showNews, after the extra
            // pages arrive; otherwise it is set up now for the full count.
            if (fragments.size() < MIN_PAGE_COUNT) {
                remainingSlots = MIN_PAGE_COUNT - fragments.size();
                loadNextPages(bundle);
            } else {
                mIndicator.setIndicator(fragments.size());
                mIndicator.setupViewPager(viewPager);
            }
            setupPageListener();
            setupBottomListener();
        }
    }


    private void setOffscreenPageLimit() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    int size = fragments != null ? fragments.size() : 0;
                    viewPager.setOffscreenPageLimit(size);
                }
            }
        }, 200);

    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is 0 when a page rests exactly in place, so direction changes
                // only mid-scroll, while lastPosition is stored on every call.
                if (positionOffset != 0) {
                    if (lastPosition >= positionOffsetPixels) {
                        //右划
                        isLeftSwipe = false;
                    } else if (lastPosition < positionOffsetPixels) {
                        //左划
                        isLeftSwipe = true;
                    }
                }
                lastPosition = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Errors here, such as a position outside fragments, are printed instead of
                // propagating out of the listener.
                try {
                    detailFragment = fragments.get(position);
                    // Types other than 20 and 21 keep the previous pageDataType, which is null
                    // until one of them is shown.
                    if (detailFragment.newsType == 20) {
                        pageDataType = "yichexinwenxiangqingye";
                    } else if (detailFragment.newsType == 21) {
                        pageDataType = "zimeitixinwenxiangqingye";
                    }
                    String direction = "";
                    if (isLeftSwipe) {
                        direction = "zuohua";
                    } else {
                        direction = "youhua";
                    }
                    PageTracker.getInstance().currentPage = pageDataType;
                    // direction reflects the last scroll before this selection; the event carries
                    // the new page's id and its mapped type name.
                    NewsEventTracker.trackSimpleEvent(direction, detailFragment.newsId, EventNameMapper.getTypeName(detailFragment.newsType));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // A drag sets isIdle false and settling sets it true. Reaching IDLE with isIdle
                // still false means the drag was released with no page change; if that happens on
                // the last of more than one page, the no-more toast is shown.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isIdle = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isIdle = true;
                        break;

                    case ViewPager.SCROLL_STATE_IDLE:
                        if (!isIdle) {
                            if (pagerAdapter.getCount() > 1 && viewPager.getCurrentItem() == pagerAdapter
                                    .getCount() - 1) {
                                ToastUtils.show(R.string.news_no_more);
                            }
                        }
                        isIdle = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setupBottomListener() {
        // Each action goes to whichever fragment onPageSelected last made current.
        bottomNavigation.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                if (detailFragment != null) {
                    detailFragment.onCommentClick();
                }
            }

            @Override
            public void onCommentContentClick() {
                if (detailFragment != null) {
                    detailFragment.onCommentContentClick();
                }
            }

            @Override
            public void onCommentCollectClick() {
                if (detailFragment != null) {
                    detailFragment.onCollectClick();
                }
            }

            @Override
            public void onCommentPraiseClick() {
                if (detailFragment != null) {
                    detailFragment.onPraiseClick();
                }
            }

            @Override
            public void onCommentShareClick() {
                if (detailFragment != null) {
                    detailFragment.onShareClick();
                }
            }
        });
    }

    /**
     * 不够MIN_PAGE_COUNT就增加
     */
    private void loadNextPages(Bundle bundle) {
        // getInt gives 0 and getString gives null for missing keys, and those values go to the
        // presenter as they are.
        int pageIndex = bundle.getInt("pageIndex");
        String secondId = bundle.getString("serialId");
        tabId = bundle.getInt("tabId");
        new CarModelNewsPresenter(this).loadNews(pageIndex, secondId, tabId);
    }


    /**
     * One fragment per item, in list order, built from each item's id and type with from and click
     * type 0 and an extra true argument.
     */
    public ArrayList<NewsDetailFragment> createFragments(@NonNull List<News> lists) {
        ArrayList<NewsDetailFragment> lists2 = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            News ntmp = lists.get(i);
            NewsDetailFragment nFragment = NewsDetailFragment.newInstance(ntmp.id, ntmp.type, 0, 0, ntmp, true);
            lists2.add(nFragment);
        }
        return lists2;
    }

    @Override
    public void showNews(List<News> news) {
        try {
            news = filterNewsList(news);
            if (!CollectionUtils.isEmpty(news)) {
                ArrayList<NewsDetailFragment> newFragments = createFragments(news);
                fragments.addAll(newFragments);
                pagerAdapter.setFragments(fragments);

            }
            if (fragments.size() > 1) {
                mIndicator.setIndicator(fragments.size());
                mIndicator.setupViewPager(viewPager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送下一页事件，并过滤出可展示的新闻
     */
    @NonNull
    private List<News> filterNewsList(List<News> news) {
        // The full unfiltered list is posted on EventBus with tabId before filtering, as a copy,
        // so the removals below do not change what subscribers receive.
        if (!CollectionUtils.isEmpty(news)) {
            //发送全部数据
            ArrayList<News> nextPageList = new ArrayList<>(news);
            NextPageEvent nextPageEvent = new NextPageEvent();
            nextPageEvent.tabId = tabId;
            nextPageEvent.nextPageList = nextPageList;
            EventBus.getDefault().post(nextPageEvent);

            Iterator<News> iterator = news.iterator();
            while (iterator.hasNext()) {
                News tmptNews = iterator.next();
                // Only types 20 and 21 are kept; iterator.remove edits the list passed in, and an
                // unmodifiable list would throw, which showNews catches.
                if (tmptNews.getType() != 20 && tmptNews
                        .getType() != 21) {
                    iterator.remove();
                }
            }
            // Trims to remainingSlots, so 8 kept items with 6 slots leave the first 6; subList is
            // a view of the filtered list.
            if (news.size() > remainingSlots) {
                news = news.subList(0, remainingSlots);
            }
        }
        return news;
    }
    @Override
    public void onChangeNewsFontSize() {
        NewsFontSizeDialog dialog = new NewsFontSizeDialog(this);
        ResourceUtils.showDialog(dialog);
        dialog.setOnFontSizeChangeListener(
                new NewsFontSizeDialog.OnFontSizeChangeListener() {
                    @Override
                    public void onFontSizeChange(int textSize) {
                        // Unlike the base class, every page is refreshed, not only the current
                        // one.
                        if (fragments != null) {
                            for (NewsDetailFragment detailFragment : fragments) {
                                detailFragment.refreshFontSize();
                            }
                        }
                    }
                });
    }
    @Override
    public boolean isActive() {
        // Stays true until the activity is destroyed, including while it is paused or stopped.
        return !isDestroyed();
    }

    @Override
    public void onClick(View v) {
        // Only the related-car icon is registered with this listener; the null check also skips
        // clicks before any fragment is set.
        if (v == relevantCarImage && detailFragment != null) {
            detailFragment.onRelevantCarClick();
        }
    }
}
