/*
 * Drives the news.core service's fragments against a MockWebServer. setUp wires the library
 * singletons, the router and the news bundle, sends requests to the server through a system
 * property and starts a host activity. Each test then asks the router for a fragment, attaches it
 * and waits for its list to fill, and tearDown clears the property and stops the server.
 */
package com.ralvadex.news.fragment;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.model.News;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The news lists that other modules' pages get from the news.core service, on the local server's
 * answers: the footprint's articles, and a user without articles, who gets the empty row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsServiceListsTest {
    private MockWebServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("news");
        // The news module is registered and its bundle bound before any router call, so the
        // news.core path used by the tests can be resolved.
        new NewsBundle().bind(app, false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Answers by path: the footprint list gets two articles under data.news, and every
                // other request gets status 1 with an empty data.list.
                if (request.getPath().contains("/footprint/get_news_list")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"news\":["
                            + "{\"id\":\"901\",\"title\":\"新车到店实拍\",\"type\":1},"
                            + "{\"id\":\"902\",\"title\":\"冬季用车指南\",\"type\":1}]}}");
                }
                return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // Publishes the started server's root URL under LocalServerInterceptor's property, so the
        // fragments' requests reach the dispatcher above.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared first, so the property never outlives the server it points to.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * commitNow attaches the fragment at once, so getView is ready. Then up to 5 s pass in 10 ms
     * sleeps, each followed by draining the main looper so results posted to the main thread reach
     * the list. The adapter is returned even if it is still empty when time runs out, which leaves
     * the test's counts to fail.
     */
    private TabCommonAdapter showUntilFilled(Fragment fragment) throws InterruptedException {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.container_rv);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return (TabCommonAdapter) list.getAdapter();
    }

    @Test
    public void theFootprintShowsTheArticlesTheServerKept() throws Exception {
        // The router's method call hands back the fragment built by news.core.
        Fragment fragment = Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getFootPrintNewsFragment").execute();
        assertNotNull(fragment);

        TabCommonAdapter adapter = showUntilFilled(fragment);

        // Both server articles appear, in the order the server sent them.
        assertEquals(2, adapter.getItemCount());
        assertEquals("新车到店实拍", ((News) adapter.getItems().get(0)).title);
        assertEquals("冬季用车指南", ((News) adapter.getItems().get(1)).title);
    }

    @Test
    public void aUserWithoutArticlesGetsTheEmptyRow() throws Exception {
        // This list request falls to the dispatcher's default, so the data list is empty.
        Fragment fragment = Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getPersonalAllNewsFragment").addMethodParams("userId", 77).execute();

        TabCommonAdapter adapter = showUntilFilled(fragment);

        // An empty answer still yields one row, of type 1001, which is the empty row.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1001, ((News) adapter.getItems().get(0)).type);
    }
}
