package com.ralvadex.news.widget;

import android.app.Activity;
import android.view.View;

import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the news rows rest on: the header banner of the main tab, the list comparison that
 * decides whether a row refreshes, and the picture sizes and positions that rows report.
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
}
