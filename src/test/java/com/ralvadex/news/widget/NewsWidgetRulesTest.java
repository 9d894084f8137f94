package com.ralvadex.news.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import presenter2.ExtraBtnIndex;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;

import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the news rows rest on: the header banner of the main tab, the list comparison that
 * decides whether a row refreshes, the picture sizes and positions that rows report, the group
 * headers of sticky lists and the share panel that rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetRulesTest {

    private static News news(String id) {
        News n = new News();
        n.id = id;
        return n;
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

        model.list = Collections.emptyList();
        view.bindData(0, model, null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void listComparisonIsTrueOnlyForTheSameItemsInOrder() {
        List<News> a = Arrays.asList(news("1"), news("2"));
        assertTrue(NewsTools.isDifferentNewsList(a, Arrays.asList(news("1"), news("2"))));
        assertFalse(NewsTools.isDifferentNewsList(a, Arrays.asList(news("2"), news("1"))));
        assertFalse(NewsTools.isDifferentNewsList(a, Collections.singletonList(news("1"))));
        assertFalse(NewsTools.isDifferentNewsList(null, a));
    }

    @Test
    public void picturesAndPositionsFollowTheRowsRules() {
        assertEquals("https://img.example/a_240_160.jpg", NewsTools.compressImageUrl("https://img.example/a_{0}_{1}.jpg", 240, 160));
        assertEquals("https://img.example/b.jpg", NewsTools.compressImageUrl("https://img.example/b.jpg", 240));
        // Row 5 of a list with two header rows, after 20 rows of earlier pages, is the 24th.
        assertEquals(24, NewsTools.getEventPosition(5, 2, 20));
    }

    @Test
    public void onlyTheFirstItemOfAGroupMakesRoomForItsHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final long[] groups = {0, 0, 1, 1};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new GroupedAdapter(groups);
        StickyRecyclerHeadersDecoration2 decoration = new StickyRecyclerHeadersDecoration2((GroupedAdapter) adapter);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        int[] tops = new int[groups.length];
        for (int i = 0; i < groups.length; i++) {
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, list.getChildAt(i), list, null);
            tops[i] = offsets.top;
        }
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
        private final long[] groups;

        GroupedAdapter(long[] groups) {
            this.groups = groups;
        }

        private RecyclerView.ViewHolder holder(ViewGroup parent, int height) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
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

        @Override
        public long getHeaderId(int position) {
            return groups[position];
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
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
        ShareRequest request = new ShareRequest()
                .customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT)
                .shareDialogClick(taps::add)
                .intercepter(index -> filtered.add(index))
                .shareResult((type, result) -> shared.add(type));

        // The five platforms come first, so item 5 is chat: the rows' callbacks take index 5 as
        // the chat share, and it is no platform share.
        request.excute(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(Collections.singletonList(ExtraBtnIndex.CHAT), taps);
        assertTrue(filtered.isEmpty());

        // A platform tap that the filter takes is left to the caller to share.
        request.excute(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(Collections.singletonList(ExtraBtnType.QQ.getIndex()), filtered);
        assertTrue(shared.isEmpty());
    }
}
