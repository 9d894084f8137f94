/*
 * Drives the car-filter page under Robolectric while a MockWebServer answers its network calls.
 * setUp initialises the shared singletons (application holders, image loader, router with the
 * carmodel module, CarModelManager) and hands the server's address to LocalServerInterceptor
 * through a system property; tearDown clears that property and then shuts the server down. Each
 * test routes a URI, takes the started intent from the application's shadow and builds the
 * activity from it. The tests then check the requests the server recorded and the texts hasText
 * finds in the laid-out view tree once the main looper has been idled.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter page as its route opens it: the filter sections come from the bundled
 * carmodel_param_config.json, the route's params select an option there, and the search sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FiltrateSelectCarTest {
    /**
     * Created and started in each setUp and shut down in tearDown, so no test sees another test's
     * recorded requests.
     */
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Robolectric gives every test a new Application, so each singleton below is initialised
        // again with this test's instance.
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("carmodel");
        CarModelManager.getInstance().init(app, false);
        server = new MockWebServer();
        // Every request gets the search's answer: requests that earlier tests left running may come first.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The brand filter page of the second test asks for this path, and the two brands
                // it returns are the ones that test asserts.
                if (request.getPath().startsWith("/car/getmasterbrandlist")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":[{\"masterId\":9,\"name\":\"奥迪\",\"initial\":\"A\"},"
                            + "{\"masterId\":3,\"name\":\"宝马\",\"initial\":\"B\"}]}");
                }
                // Every other path, the search included, gets a one-result list, and its count of
                // 1 is the number in the text the brand test waits for.
                return new MockResponse().setBody("{\"status\":1,\"data\":{\"count\":1,\"resList\":"
                        + "[{\"serialId\":1,\"serialName\":\"朗逸\",\"referPrice\":\"9.99-15.89万\"}]}}");
            }
        });
        server.start();
        // Set after start() so that server.url carries the bound port.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so the property never names a stopped server.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void routeParamsSelectAPriceThatTheSearchSendsAndTheLabelsShow() throws Exception {
        // One parameter with key p and value 5-10, whose desc is the label the page should show;
        // Uri.encode keeps the JSON's quotes and brackets from breaking the query string.
        String params = "[{\"key\":\"p\",\"value\":\"5-10\",\"desc\":\"5-10万\"}]";
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.supercarselegate?params="
                + Uri.encode(params)).go(app);
        // go() starts the activity on the application, so the intent is read from the
        // application's shadow; setup() then creates, starts, resumes and lays out the page.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        FiltrateSelectCarActivity page = Robolectric.buildActivity(FiltrateSelectCarActivity.class, started)
                .setup().get();
        RecordedRequest search = server.takeRequest(5, TimeUnit.SECONDS);
        // The dispatcher answers every path, so requests without p are skipped. Each wait lasts up
        // to 5 seconds, and a null result ends the loop for the assert below to report.
        while (search != null && search.getRequestUrl().queryParameter("p") == null) {
            search = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(search);
        assertEquals("5-10", search.getRequestUrl().queryParameter("p"));
        // Five rounds of idling and sleeping let callbacks posted to the main looper by network
        // threads arrive and run; the last idle runs whatever was posted during the final sleep.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        // hasText counts only shown views with a size, so this also checks that the label has been
        // laid out.
        assertTrue(hasText(page.getWindow().getDecorView(), "5-10万"));
    }

    @Test
    public void brandChoiceOpensTheBrandFilterThatListsTheServersBrands() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.supercarselegate").go(app);
        FiltrateSelectCarActivity page = Robolectric.buildActivity(FiltrateSelectCarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        page.findViewById(com.ralvadex.carmodel.R.id.rb_item_brand).performClick();
        // The brand row starts its activity from the page, so the intent is read from the page's
        // shadow and not the application's.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(FiltrateBrandActivity.class.getName(), opened.getComponent().getClassName());

        FiltrateBrandActivity brands = Robolectric.buildActivity(FiltrateBrandActivity.class, opened).setup().get();
        View root = brands.getWindow().getDecorView();
        // Polls at most 100 times, about 5 seconds of sleeps, until both the first brand and the
        // count text are on screen; the asserts below then say which one is missing.
        for (int i = 0; i < 100 && !(hasText(root, "奥迪") && hasText(root, "有1款车符合条件")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(hasText(root, "奥迪"));
        assertTrue(hasText(root, "宝马"));
        // The count has come: the searching line has gone.
        assertTrue(hasText(root, "有1款车符合条件"));
        assertFalse(hasText(root, "正在查询中..."));
    }

    /**
     * A text that is on the screen: shown, in a view that has been given room.
     */
    private static boolean hasText(View view, String text) {
        // A view that is hidden or has no size counts as absent together with everything inside
        // it, so text that is not yet measured never matches.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        // contentEquals compares characters with any CharSequence, spanned text included; the
        // search goes depth first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
