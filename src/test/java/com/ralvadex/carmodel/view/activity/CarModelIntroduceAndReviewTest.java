/*
 * Opens a series' page on a chosen tab, a single review, the dealer list and the favourites screen
 * the way the app does, and checks what then appears. Each screen's requests are answered with
 * JSON registered per path through the InteractionTestBase helpers. Each test first initialises
 * CarModelManager, registers the bodies the screen will ask for, builds the activity or fragment,
 * and waits for a known text before it asserts. Several tests count the requests made to one path,
 * so they know the screen asked again before they change an answer or check a state.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drarono.bundleforhost.BundleManager;
import com.drarono.router.Router;
import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.view.fragment.CarBuyDealerListFragment;
import com.ralvadex.interaction.InteractionTestBase;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.fragment.CarModelAutoFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.personalcenter.activity.CollectionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import presenter2.CityConfig;
import presenter2.LocationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A series' page on its tabs, an owner's review page and the favourite cars, opened as the app
 * opens them, on what the local server answers.
 */
public class CarModelIntroduceAndReviewTest extends InteractionTestBase {

    @Test
    public void seriesPageShowsItsHeadAndTheReducedPricesTab() throws Exception {
        CarModelManager.getInstance().init(app, false);
        // The head's pageLabels decide which tabs the page gets; createIntentWithTab below chooses
        // CarModel_ReducePrice among them.
        answer("/get_summary_head", "{\"status\":1,\"data\":{\"serialInfo\":{\"serialId\":2593,\"serialName\":\"速派\","
                + "\"masterId\":9,\"saleStatus\":\"1\",\"referPrice\":\"12.50-18.80万\"},\"table\":{\"pageLabels\":["
                + "{\"id\":\"CarModel_Appraise\",\"title\":\"点评\"},{\"id\":\"CarModel_ReducePrice\",\"title\":\"降价\"}]}}}");
        answer("/get_cut_price_list", "{\"status\":1,\"data\":{\"list\":[{\"newsId\":\"5\",\"serialName\":\"速派\","
                + "\"carName\":\"1.5T 豪华型\",\"carId\":\"11\",\"serialId\":2593,\"dealerName\":\"城东汽车销售店\","
                + "\"favorablePrice\":\"1.20\",\"remainDays\":\"6\"}]}}");
        Intent intent = CarModelIntroduceActivity.createIntentWithTab(app, "2593", "速派", "CarModel_ReducePrice", "");
        View root = Robolectric.buildActivity(CarModelIntroduceActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // The dealer name comes only from the reduced-prices answer, so seeing it proves the tab's
        // own list loaded, not just the head.
        await(root, "城东汽车销售店");
        assertShows(root, "速派", "点评", "降价");
    }

    @Test
    public void aFailedFurtherPageOfReducedPricesStopsTheFooterAndKeepsTheRows() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/get_summary_head", "{\"status\":1,\"data\":{\"serialInfo\":{\"serialId\":2593,\"serialName\":\"速派\"},"
                + "\"table\":{\"pageLabels\":[{\"id\":\"CarModel_ReducePrice\",\"title\":\"降价\"}]}}}");
        StringBuilder rows = new StringBuilder();
        // Fifteen rows, numbered 0 to 14 and joined with commas, make a first page long enough
        // that the list can be pulled up past its end.
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"newsId\":\"").append(i).append("\",\"dealerName\":\"经销店").append(i).append("\"}");
        }
        answer("/get_cut_price_list", "{\"status\":1,\"data\":{\"list\":[" + rows + "]}}");
        Intent intent = CarModelIntroduceActivity.createIntentWithTab(app, "2593", "速派", "CarModel_ReducePrice", "");
        View root = Robolectric.buildActivity(CarModelIntroduceActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // 经销店14 is the last row of the first page; settle then lets any follow-up work finish
        // before counting.
        await(root, "经销店14");
        settle();
        // The count before the drag; waiting below for one more request shows that the pull really
        // asked for a further page.
        int asked = requests("/get_cut_price_list").size();
        // a further page without data (a status other than 1 arrives as a failed request)
        answer("/get_cut_price_list", "{\"status\":1}");

        // the user pulls the list up past the footer and lets go
        SmartRefreshLayout refresh = root.findViewById(com.ralvadex.carmodel.R.id.carmodel_reduce_price_refresh);
        // Down at y 1000, moves to 900 and then 500, up at 500: a 500 px upward drag at x 100,
        // with every event stamped at the same time.
        long now = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        for (int[] move : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 100, move[1], 0));
        }
        // Advances the main looper's clock by a second so the footer's timed steps and delays can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitRequest("/get_cut_price_list", asked + 1);
        settle();

        // State None means the footer has stopped loading. The first page's rows stay, and no
        // network-error text replaces them.
        assertEquals(RefreshState.None, refresh.getState());
        assertFalse(texts(root).contains("网络异常"));
        assertShows(root, "经销店0", "经销店14");
    }

    @Test
    public void aDealerListRefreshedForAnotherCityThatFailsShowsTheFailureDespiteAnEarlierKeptCopy() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/get_serial_dealer_list", "{\"status\":1,\"data\":{\"list\":[{\"dealerId\":\"31\",\"dealerName\":\"城东汽车销售店\"}]}}");
        // The list is shown for the default city first, so the later refresh for that same city
        // finds a copy already kept.
        CarBuyDealerListFragment dealers = show(host(), CarBuyDealerListFragment.newInstance(0, "2593", CityConfig.DEFAULT_CITY_ID));
        View root = dealers.getView();
        await(root, "城东汽车销售店");
        // refreshed for the same city: the copy kept on disk shows first, then the server's
        dealers.refreshData(CityConfig.DEFAULT_CITY_ID);
        // Waits for the second request, so its answer has been served before the server's answer
        // changes.
        awaitRequest("/get_serial_dealer_list", 2);
        settle();
        try {
            // The selected city is saved outside this test's objects, so the finally block
            // restores the default even when the await fails.
            LocationHelper.saveSelectedCity("2401", "上海");
            // An empty body for the other city's list; the page must show 网络异常 even though a copy
            // was kept for the default city.
            answer("/get_serial_dealer_list", "");
            dealers.refreshData("2401");
            await(root, "网络异常");
        } finally {
            LocationHelper.saveSelectedCity(CityConfig.DEFAULT_CITY_ID, CityConfig.DEFAULT_CITY_NAME);
        }
    }

    @Test
    public void loadingMoreInTheVideoTabShowsEachNewsOnce() throws Exception {
        CarModelManager.getInstance().init(app, false);
        // Binds the news bundle, whose CarModelAutoFragment draws the video tab.
        BundleManager.bind(new NewsBundle(), app, false);
        answer("/get_summary_head", "{\"status\":1,\"data\":{\"serialInfo\":{\"serialId\":2593,\"serialName\":\"速派\"},"
                + "\"table\":{\"pageLabels\":[{\"id\":\"CarModel_Video\",\"title\":\"视频\"}]}}}");
        answer("/app_news/api/v2/car/detail", "{\"status\":1,\"data\":{\"news\":[{\"id\":\"1\",\"type\":20,\"title\":\"速派试驾\"},"
                + "{\"id\":\"2\",\"type\":20,\"title\":\"速派油耗\"}]}}");
        Intent intent = CarModelIntroduceActivity.createIntentWithTab(app, "2593", "速派", "CarModel_Video", "");
        CarModelIntroduceActivity page = Robolectric.buildActivity(CarModelIntroduceActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        await(root, "速派油耗");
        // The tab asks for its first page twice (at once, and after finding no kept copy); both are answered
        // before the server moves on to the next page.
        awaitRequest("/app_news/api/v2/car/detail", 2);
        settle();
        answer("/app_news/api/v2/car/detail", "{\"status\":1,\"data\":{\"news\":[{\"id\":\"3\",\"type\":20,\"title\":\"速派空间\"},"
                + "{\"id\":\"4\",\"type\":20,\"title\":\"速派保养\"}]}}");

        // The tab's fragment sits in a child fragment manager of one of the activity's fragments,
        // so both levels are searched; the last match wins.
        CarModelAutoFragment tab = null;
        for (Fragment each : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : each.getChildFragmentManager().getFragments()) {
                if (child instanceof CarModelAutoFragment) {
                    tab = (CarModelAutoFragment) child;
                }
            }
        }
        // Asks for the next page directly, as a pull-up would, without any touch or layout.
        tab.onLoadmore(null);
        await(root, "速派保养");

        // Reads the adapter's items rather than the screen, so rows that were never laid out are
        // counted as well.
        List<String> titles = new ArrayList<>();
        for (INewsData row : ((TabCommonAdapter) ((RecyclerView) tab.getView().findViewById(
                com.ralvadex.news.R.id.container_rv)).getAdapter()).getItems()) {
            titles.add(((News) row).title);
        }
        // Each title appears once and in order. The two answers to the first page add its news
        // only once, and the next page's news follow them.
        assertEquals(Arrays.asList("速派试驾", "速派油耗", "速派空间", "速派保养"), titles);
    }

    /**
     * A fixed 360 by 640 dp screen at xhdpi gives the layout real bounds for the visibility
     * checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reviewTabShowsTheOwnersReviewOnScreen() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/get_summary_head", "{\"status\":1,\"data\":{\"serialInfo\":{\"serialId\":2593,\"serialName\":\"速派\"},"
                + "\"table\":{\"pageLabels\":[{\"id\":\"CarModel_Appraise\",\"title\":\"点评\"}]}}}");
        // The content is sent encrypted with CipherUtils under CryptoUtils.primaryKey, so finding
        // the plain text proves the page decrypts it.
        answer("/get_review_list", "{\"status\":1,\"data\":{\"count\":1,\"list\":[{\"id\":\"701\",\"type\":1,"
                + "\"content\":\"" + CipherUtils.encrypt("后排空间大", CryptoUtils.primaryKey) + "\",\"carName\":\"2026款 豪华型\","
                + "\"user\":{\"showname\":\"车主小王\"}}]}}");
        Intent intent = CarModelIntroduceActivity.createIntentWithTab(app, "2593", "速派", "CarModel_Appraise", "");
        View root = Robolectric.buildActivity(CarModelIntroduceActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        View content = await(root, "后排空间大");
        // Lays the tree out again after the content arrived, so the visible-rect checks see the
        // final positions.
        root.requestLayout();
        ShadowLooper.idleMainLooper();
        assertTrue(content.getGlobalVisibleRect(new Rect()));
        // The car name must be on screen too, not just present somewhere in the tree.
        assertTrue(await(root, "2026款 豪华型").getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void reviewPageShowsTheReviewAboveItsComments() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/getTopicsByIds", "{\"status\":1,\"data\":{\"topicInfo\":{\"id\":\"701\",\"topicId\":701,"
                + "\"title\":\"开了半年的感受\",\"serialId\":\"2593\",\"checkStatus\":1},\"user\":{\"showname\":\"车主小李\"}}}");
        Intent intent = CarAppraiseDetailActivity.newIntent(app, false, "701");
        View root = Robolectric.buildActivity(CarAppraiseDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        await(root, "开了半年的感受");
        // The empty-comments text shows that the comment list loaded below the review and had
        // nothing to show.
        await(root, "还没有评论，快来抢沙发吧~");
    }

    @Test
    public void praisingTheReviewAndTakingItBackSendEachItsStatus() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/getTopicsByIds", "{\"status\":1,\"data\":{\"topicInfo\":{\"id\":\"701\",\"topicId\":701,"
                + "\"title\":\"开了半年的感受\",\"serialId\":\"2593\",\"checkStatus\":1},\"user\":{\"showname\":\"车主小李\"}}}");
        View root = Robolectric.buildActivity(CarAppraiseDetailActivity.class, CarAppraiseDetailActivity.newIntent(app, false, "701"))
                .setup().get().getWindow().getDecorView();
        await(root, "开了半年的感受");
        View praise = root.findViewById(com.ralvadex.component.R.id.comment_bottom_praise_layout);

        // The first tap praises and the second takes the praise back. awaitRequest waits for the
        // first and then the second such request, whose bodies carry supportType 1 and then 0.
        praise.performClick();
        assertTrue(awaitRequest("/update_praise_status", 1).getBody().readUtf8().contains("supportType=1"));
        praise.performClick();
        assertTrue(awaitRequest("/update_praise_status", 2).getBody().readUtf8().contains("supportType=0"));
    }

    @Test
    public void theReviewsSeriesRowOpensTheSeriesReviews() throws Exception {
        CarModelManager.getInstance().init(app, false);
        answer("/getTopicsByIds", "{\"status\":1,\"data\":{\"topicInfo\":{\"id\":\"701\",\"topicId\":701,"
                + "\"serialId\":\"2593\",\"serialName\":\"速派\",\"checkStatus\":1},\"user\":{\"showname\":\"车主小李\"}}}");
        CarAppraiseDetailActivity review = Robolectric.buildActivity(CarAppraiseDetailActivity.class,
                CarAppraiseDetailActivity.newIntent(app, false, "701")).setup().get();
        // The row's text joins the series name from the topic info with 车型点评.
        tapRow(review.getWindow().getDecorView(), "速派 车型点评");

        Intent series = shadowOf(review).getNextStartedActivity();
        assertEquals(CarModelIntroduceActivity.class.getName(), series.getComponent().getClassName());
        // The topic's serialId travels to the series page as its id extra.
        assertEquals("2593", series.getStringExtra("id"));
    }

    @Test
    public void favouritesListTheCollectedSeries() throws Exception {
        // Only this test in the class adds the carmodel routes before it opens the favourites
        // screen, which belongs to the personalcenter package.
        Router.addModules("carmodel");
        CarModelManager.getInstance().init(app, false);
        answer("/get_collect_car", "{\"status\":1,\"data\":{\"list\":[{\"serialId\":2593,\"serialName\":\"速派\","
                + "\"referPrice\":\"12.50-18.80万\"}]}}");
        View root = Robolectric.buildActivity(CollectionActivity.class).setup().get().getWindow().getDecorView();
        await(root, "速派");
    }
}
