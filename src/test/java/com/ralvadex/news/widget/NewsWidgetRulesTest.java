/*
 * Checks the news module's widgets and helpers on Robolectric: how adapters report an appended
 * page, and what rows and small views display once bound. It also covers how a topic row and
 * HeartLayout handle taps, how the header banner and the sticky header decoration lay out, what
 * NewsTools computes, and which indexes the share panel reports. The heart test replaces RxJava's
 * computation scheduler and resets it in a finally block, so no other test runs on the test clock.
 */
package com.ralvadex.news.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import presenter2.ExtraBtnIndex;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.ralvadex.libinteraction_qa.adapter.InteractionAskAdapter;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.ItemHotTopicListAdapter;
import com.ralvadex.news.adapter.NewAutoShowAdapter;
import com.ralvadex.news.adapter.PublishPhotoAdapter;
import com.ralvadex.news.adapter.VideoGuideListAdapter;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.item.ItemLiveShortVideoView;
import com.ralvadex.news.widget.item.ItemTopicListView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.live.item.LiveRoomPageAdapter;
import com.ralvadex.news.widget.video.VideoDetailTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the news rows rest on: the header banner of the main tab, the list comparison that
 * decides whether a row refreshes, the picture sizes and positions that rows report, the group
 * headers of sticky lists, the share panel that rows open, the notices of lists given a further
 * page, and what rows and their small views show.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetRulesTest {

    /**
     * Each call makes a new object with only the id set, so wherever two of these count as the
     * same item, the match comes from the id and not from identity.
     */
    private static News news(String id) {
        News n = new News();
        n.id = id;
        return n;
    }

    /**
     * Records each notice as text: "all" for a full change, and "start+count" for ranged changes
     * and inserts; removals and moves are not recorded. Callers register it after the first fill,
     * so only the notices from the append that follows are seen.
     */
    private static List<String> noticesOf(RecyclerView.Adapter<?> adapter) {
        final List<String> notices = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notices.add("all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notices.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notices.add("inserted " + start + "+" + count);
            }
        });
        return notices;
    }

    @Test
    public void aFurtherPageIsInsertedAfterTheRowsAlreadyThere() {
        NewAutoShowAdapter<AutoShowNews> autoShow = new NewAutoShowAdapter<>();
        autoShow.setItems(new ArrayList<>(Arrays.asList(new AutoShowNews(), new AutoShowNews())));
        List<String> autoShowNotices = noticesOf(autoShow);
        autoShow.appendItems(Arrays.asList(new AutoShowNews(), new AutoShowNews(), new AutoShowNews()));
        // Two rows, then three appended: one insert at position 2 for 3 rows, with no full change.
        assertEquals(Collections.singletonList("inserted 2+3"), autoShowNotices);

        VideoGuideListAdapter guides = new VideoGuideListAdapter();
        guides.setGuides(new ArrayList<>(Collections.singletonList(new VideoGuide())));
        List<String> guideNotices = noticesOf(guides);
        guides.appendGuides(Arrays.asList(new VideoGuide(), new VideoGuide()));
        assertEquals(Collections.singletonList("inserted 1+2"), guideNotices);

        InteractionAskAdapter questions = new InteractionAskAdapter(Robolectric.setupActivity(Activity.class));
        List<String> questionNotices = noticesOf(questions);
        questions.appendQuestions(Arrays.asList(new Question(), new Question()));
        questions.appendQuestions(Collections.singletonList(new Question()));
        // The first append to an empty adapter is a full change; the second inserts one row at
        // position 2, after the two already there.
        assertEquals(Arrays.asList("all", "inserted 2+1"), questionNotices);

        // The first item is added before the observer is registered, so the two appended rows are
        // inserted at position 1.
        LiveRoomPageAdapter lives = new LiveRoomPageAdapter(null);
        lives.addItem(new LiveModel());
        List<String> liveNotices = noticesOf(lives);
        lives.addItems(Arrays.asList(new LiveModel(), new LiveModel()));
        assertEquals(Collections.singletonList("inserted 1+2"), liveNotices);
    }

    @Test
    public void rowsAndSmallViewsShowWhatTheyAreGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoaderFacade.init(activity.getApplication(), new ImageOptions.ImageOptionsBuilder().build());
        News news = new News();
        news.title = "新车上市";
        news.content = "三款车型同场";

        ItemLiveShortVideoView live = new ItemLiveShortVideoView(activity);
        // The live row shows the news title, while the topic row below shows its content.
        live.bindData(0, news, new NewsItemWidget());
        assertEquals("新车上市", ((TextView) live.findViewById(R.id.live_title)).getText().toString());

        ItemTopicListView topic = new ItemTopicListView(activity);
        topic.bindData(0, news, new NewsItemWidget());
        assertEquals("三款车型同场", ((TextView) topic.findViewById(R.id.tv_topic_content)).getText().toString());

        CommEmptyView empty = new CommEmptyView(activity);
        empty.setEmptyDrawable(android.R.drawable.ic_menu_search);
        empty.setEmptyTxt("暂无内容");
        assertEquals("暂无内容", ((TextView) empty.findViewById(R.id.empty_txt)).getText().toString());

        PublishPhotoAdapter photos = new PublishPhotoAdapter();
        photos.setItems(new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"});
        photos.clear();
        // clear drops both items, leaving a count of 0.
        assertEquals(0, photos.getCount());

        VideoDetailTitleView videoTitle = new VideoDetailTitleView(activity);
        UserInfo author = new UserInfo();
        author.showname = "车评人老王";
        // The bean's setters return the bean, so title and author chain; the author's display name
        // lands in the name view nested in user_view.
        videoTitle.setDataToView(0, new VideoDetailDescribeBean().setTitle("试驾").setUserInfo(author), null);
        View userView = videoTitle.findViewById(R.id.user_view);
        assertEquals("车评人老王", ((TextView) userView.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void aTopicRowTappedAfterTheListShrankIsIgnored() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> tapped = new ArrayList<>();
        ItemHotTopicListAdapter topics = new ItemHotTopicListAdapter(activity)
                .setOnTopicClickListener((topic, position) -> tapped.add(position));
        topics.setTopics(new ArrayList<>(Arrays.asList(news("1"), news("2"))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.ViewHolder row = topics.onCreateViewHolder(list, 0);
        // The row is bound to position 1, so its tap reports 1.
        topics.onBindViewHolder(row, 1);
        row.itemView.performClick();
        assertEquals(Collections.singletonList(1), tapped);

        // The list empties before the row is bound again.
        topics.setTopics(new ArrayList<News>());
        // The row still sits at position 1 but the list is now empty, so the tap is dropped and
        // nothing more is recorded.
        row.itemView.performClick();
        assertEquals(Collections.singletonList(1), tapped);
    }

    @Test
    public void tappedHeartsAreReportedOnTheMainThreadOnceTheTapsStop() throws Exception {
        final TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes the TestScheduler, so time on it passes only when
        // the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
        try {
            HeartLayout hearts = new HeartLayout(Robolectric.setupActivity(Activity.class));
            final List<Integer> counts = new ArrayList<>();
            final List<Thread> threads = new ArrayList<>();
            hearts.setListener(new HeartLayout.HeartSendListener() {
                @Override
                public void onHeartsSent(int heartCount) {
                    counts.add(heartCount);
                    threads.add(Thread.currentThread());
                }
            });
            hearts.findViewById(R.id.img_top).performClick();
            // Two taps before any time passes; they are reported together, not one by one.
            hearts.findViewById(R.id.img_top).performClick();
            // The quiet time passes on a thread of its own, as the computation scheduler's does.
            Thread timer = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Five seconds are enough for the quiet time to pass; the TestScheduler runs
                    // the due work on this thread, off the main thread.
                    clock.advanceTimeBy(5, TimeUnit.SECONDS);
                }
            });
            timer.start();
            timer.join();
            // The report is handed to the main looper, so it only arrives once the looper is
            // drained: one count of 2, on the main thread.
            ShadowLooper.idleMainLooper();

            assertEquals(Collections.singletonList(2), counts);
            assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        } finally {
            // Restores the default scheduler handlers even when an assert fails, so later tests
            // use the real schedulers.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void headerBannerShowsTheModelsBannersAndHidesWithoutThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndexHeaderBannerView view = new IndexHeaderBannerView(activity);
        IndexHeaderBannersModel model = new IndexHeaderBannersModel();
        List<IndexHeaderBannerBean> banners = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
            bean.id = i;
            bean.image = "https://img.example/" + i + ".jpg";
            banners.add(bean);
        }
        model.list = banners;

        view.bindData(0, model, null);
        assertEquals(View.VISIBLE, view.getVisibility());
        AutoNextViewPager pager = (AutoNextViewPager) view.getChildAt(0);
        // Two banners loop, and the pager starts on a page that maps to the first banner.
        assertEquals(0, pager.getCurrentItem() % banners.size());

        // An empty banner list hides the view entirely with GONE.
        model.list = Collections.emptyList();
        view.bindData(0, model, null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void listComparisonIsTrueOnlyForTheSameItemsInOrder() {
        List<News> a = Arrays.asList(news("1"), news("2"));
        // isDifferentNewsList is true for the same ids in the same order, and false for the same
        // ids reversed, for lists of different length, and when the first list is null.
        assertTrue(NewsTools.isDifferentNewsList(a, Arrays.asList(news("1"), news("2"))));
        assertFalse(NewsTools.isDifferentNewsList(a, Arrays.asList(news("2"), news("1"))));
        assertFalse(NewsTools.isDifferentNewsList(a, Collections.singletonList(news("1"))));
        assertFalse(NewsTools.isDifferentNewsList(null, a));
    }

    @Test
    public void picturesAndPositionsFollowTheRowsRules() {
        // With a width and a height, the {0} and {1} in the URL are filled with 240 and 160; a URL
        // without them comes back unchanged when given a single size.
        assertEquals("https://img.example/a_240_160.jpg", NewsTools.compressImageUrl("https://img.example/a_{0}_{1}.jpg", 240, 160));
        assertEquals("https://img.example/b.jpg", NewsTools.compressImageUrl("https://img.example/b.jpg", 240));
        // Row 5 of a list with two header rows, after 20 rows of earlier pages, is the 24th.
        assertEquals(24, NewsTools.getEventPosition(5, 2, 20));
    }

    @Test
    public void onlyTheFirstItemOfAGroupMakesRoomForItsHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Group id per position: rows 0 and 1 share group 0, and rows 2 and 3 share group 1.
        final long[] groups = {0, 0, 1, 1};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new GroupedAdapter(groups);
        StickyRecyclerHeadersDecoration2 decoration = new StickyRecyclerHeadersDecoration2((GroupedAdapter) adapter);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list is attached, measured and laid out so that all four 100 px rows exist as
        // children 0 to 3 when the offsets are read.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        int[] tops = new int[groups.length];
        for (int i = 0; i < groups.length; i++) {
            Rect offsets = new Rect();
            // Offsets are asked for directly, with no state, one child at a time.
            decoration.getItemOffsets(offsets, list.getChildAt(i), list, null);
            tops[i] = offsets.top;
        }
        // Only the first row of each group, 0 and 2, is pushed down by the 40 px header; the rows
        // after it in the same group get no room.
        assertEquals(40, tops[0]);
        assertEquals(0, tops[1]);
        assertEquals(40, tops[2]);
        assertEquals(0, tops[3]);
    }

    /**
     * Rows of 100 px under group headers of 40 px.
     */
    private static class GroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        /**
         * One group id per position; its length is also the item count.
         */
        private final long[] groups;

        GroupedAdapter(long[] groups) {
            this.groups = groups;
        }

        private RecyclerView.ViewHolder holder(ViewGroup parent, int height) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return holder(parent, 100);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        /**
         * The id decides the grouping: a header goes where the id differs from the row above, as
         * the offsets at rows 0 and 2 show.
         */
        @Override
        public long getHeaderId(int position) {
            return groups[position];
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // Headers are 40 px, the room each group's first row is given in the test.
            return holder(parent, 40);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return groups.length;
        }
    }

    @Test
    public void sharePanelButtonsReportTheirIndexAndAFilterKeepsAPlatformShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> taps = new ArrayList<>();
        final List<Integer> filtered = new ArrayList<>();
        final List<ExtraBtnType> shared = new ArrayList<>();
        // Chat and report are added after the platforms. Taps report the panel index, the
        // interceptor receives the platform taps it takes, and shareResult receives the type
        // shared.
        ShareRequest request = new ShareRequest()
                .customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT)
                .shareDialogClick(taps::add)
                .intercepter(index -> filtered.add(index))
                .shareResult((type, result) -> shared.add(type));

        // The five platforms come first, so item 5 is chat: the rows' callbacks take index 5 as
        // the chat share, and it is no platform share.
        request.excute(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        // Chat's tap reaches shareDialogClick as ExtraBtnIndex.CHAT, and the interceptor is not
        // called for it.
        assertEquals(Collections.singletonList(ExtraBtnIndex.CHAT), taps);
        assertTrue(filtered.isEmpty());

        // A platform tap that the filter takes is left to the caller to share.
        request.excute(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // Item 3 hands QQ's index to the interceptor, and since the interceptor takes it, no share
        // result is reported.
        assertEquals(Collections.singletonList(ExtraBtnType.QQ.getIndex()), filtered);
        assertTrue(shared.isEmpty());
    }
}
