/*
 * Checks, against a local MockWebServer, that server answers parse into the news models, and
 * checks the feed helpers' rules on hand-built data. Each test gets a fresh server in setUp and
 * has its URL put in the shared server property; tearDown clears the property and stops the
 * server, so a test sees only what it enqueues. The network tests wait in one of two ways: by
 * polling with the main looper idled, or by blocking on the first emission. The parcel, table,
 * filter, share and ad-slot checks need no server answer.
 */
package com.ralvadex.news;

import android.app.Application;
import android.os.Parcel;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdDisplayConfig;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.news.model.AnimModel;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.cardmodel.CardTable;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.NewsTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import presenter2.LiveRepository;
import presenter2.ResourceRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Answers of the news server parsed into the models, and the rules of the feed helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsDataRulesTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The mock server's base URL goes into the system property keyed by
        // LocalServerInterceptor.PROPERTY; the recorded request path checked in the first test
        // shows that requests reach this server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps a later test from inheriting the URL of a server that is
        // about to stop.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void likeAnimationResourcesAreFetchedAndParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"draronoPlus\":{\"supportad\":"
                + "{\"articleAdImageUrl\":\"https://img.example/zan.png\",\"videoAdImageUrl\":\"\"}}}}"));
        final List<HttpResult<AnimModel>> results = new ArrayList<>();

        new ResourceRepository().fetchResources().subscribe(new Consumer<HttpResult<AnimModel>>() {
            @Override
            public void accept(HttpResult<AnimModel> result) {
                results.add(result);
            }
        });
        // Polls for up to 5 seconds, idling the main looper every 10 ms so that tasks posted there
        // can run; if nothing arrives, results.get(0) below fails with an index error instead of
        // hanging.
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("https://img.example/zan.png", results.get(0).data.draronoPlus.supportad.articleAdImageUrl);
        // takeRequest gives the request the repository made, so its path and its GroupNames query
        // can be checked.
        String path = server.takeRequest().getPath();
        assertTrue(path, path.startsWith("/newsapp/getresourcebygroups?") && path.contains("GroupNames=draronoPlus"));
    }

    @Test
    public void aPostedLiveCommentKeepsItsIdBeyondTheIntRange() {
        // 1524237248432471 is far above Integer.MAX_VALUE (2147483647), so the assertion below
        // holds only if commentId is read as a long without truncation.
        server.enqueue(new MockResponse().setBody(
                "{\"status\":1,\"data\":{\"context\":\"评论内容\",\"commentId\":1524237248432471,\"score\":0}}"));

        // blockingFirst waits on the calling thread for the first result, so this test needs no
        // looper polling.
        HttpResult<CommentBack> result = new LiveRepository("7").postComment("7", 0, "好车").blockingFirst();

        assertEquals(1524237248432471L, result.data.commentId);
    }

    @Test
    public void aRelevantCarComesBackWholeFromAParcel() {
        RelevantCar car = new RelevantCar();
        car.serialId = 3;
        car.serialName = "朗逸";
        car.reducePrice = "1.5万";
        car.saleState = "在售";
        Parcel parcel = Parcel.obtain();
        car.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading; otherwise createFromParcel would start
        // at the end of the written data.
        parcel.setDataPosition(0);

        RelevantCar back = RelevantCar.CREATOR.createFromParcel(parcel);

        assertEquals("朗逸", back.serialName);
        assertEquals("1.5万", back.reducePrice);
        assertEquals("在售", back.saleState);
    }

    @Test
    public void aTableCellIsMeasuredFromItsContent() {
        CardTable.CardTableBox cell = new CardTable.CardTableBox();
        cell.content = "价格";

        int height = cell.calculatorTextHeight(300f);

        // The height must exceed twice TOP_BOTTOM_PADDING, so it has to include the measured text
        // and not only the padding above and below it.
        assertTrue(String.valueOf(height), height > 2 * CardTable.CardTableBox.TOP_BOTTOM_PADDING);
        assertEquals("价格", cell.sl.getText().toString());
    }

    @Test
    public void liveShowsAreTakenOutOfAFeedPage() {
        News article = new News();
        article.type = 2;
        News live = new News();
        live.type = News.type_57;
        // The list is wrapped in an ArrayList because filterNewsLive removes items in place, and
        // the fixed-size list from Arrays.asList would reject a removal.
        List<News> page = new ArrayList<>(Arrays.asList(article, live, article));

        // From [article, live, article], the one item of type News.type_57 is removed and the two
        // articles keep their order.
        NewsTools.filterNewsLive(page);

        assertEquals(Arrays.asList(article, article), page);
        assertTrue(NewsTools.checkEmpty(null).isEmpty());
    }

    @Test
    public void shareLinkIsMarkedWithItsChannel() {
        ShareData data = new ShareData();
        data.link = "https://news.example/a/1?from=app";

        // The link already has a query, so the channel mark is appended with "&": "...?from=app"
        // becomes "...?from=app&shareto=weixin" when the second argument is true.
        NewsTools.getShareUrl(data, true);

        assertEquals("https://news.example/a/1?from=app&shareto=weixin", data.link);
    }

    @Test
    public void adSlotFollowsItsPositionAndNoAdServiceMeansNoAds() {
        AdBean bean = new com.google.gson.Gson().fromJson("{\"pid\":37927}", AdBean.class);
        // A bean parsed with pid 37927 maps to slot 4, while a bean with no pid set maps to slot
        // 1.
        assertEquals(4, AdSDKManager.getSlotIndex(bean));
        assertEquals(1, AdSDKManager.getSlotIndex(new AdBean()));

        List<AdDisplayConfig> requests = AdSDKManager.buildPositionRequests(
                new AdSDKManager.Position[]{AdSDKManager.Position.TAB_VIDEO_NEWS_FLOW_4});
        // Typed as Object so it can be compared with Collections.emptyList(); List equality holds
        // for any two empty lists.
        Object ads = new AdObservable<List<AdBean>>(new AdListLoader(requests)).blockingFirst();

        // The request built for TAB_VIDEO_NEWS_FLOW_4 carries priority 37927, the same number as
        // the pid that mapped to slot 4 above.
        assertEquals(37927, requests.get(0).getPriority());
        assertEquals(Collections.emptyList(), ads);
    }
}
