/*
 * Tests the consultants popup and the subscription dealers dialog against a MockWebServer that a
 * system property makes the local server. Each test starts a new server and clears the property
 * afterwards. The open helper queues an answer before launching the activity. The await helper
 * runs the main looper until a text shows, so asynchronous answers reach the views. The dealer
 * test builds its dialog through the router and finds the phone request among the recorded
 * requests.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.carmodel.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sales consultants popup of a series, as the series page's bottom bar opens it: it shows the
 * consultants that the local server answers, or says there are none. The dealers offered after a
 * price-drop subscription, as the module service builds that dialog: a tap on a dealer's name, in
 * its row, asks for that dealer's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AskSellerDialogActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The property holds the server's base URL. Clearing it in tearDown keeps later tests off
        // a stopped server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        // The application context and the image loader are set up before any activity is built.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ImageLoaderFacade.init(RuntimeEnvironment.getApplication(), new ImageOptions.ImageOptionsBuilder().build());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * The answer is queued first so that the activity's first request receives it. The intent
     * carries city "201", type 1 and serial "3999", as the query assertions check.
     */
    private AskSellerDialogActivity open(String body) {
        server.enqueue(new MockResponse().setBody(body));
        ActivityController<AskSellerDialogActivity> controller = Robolectric.buildActivity(AskSellerDialogActivity.class,
                AskSellerDialogActivity.createIntent(RuntimeEnvironment.getApplication(), "", "201", 1, "3999", "difu"));
        return controller.setup().get();
    }

    /**
     * Searches the tree depth first for a TextView with exactly this text, and returns whether
     * that view and all its ancestors are visible. A hidden match does not stop the search of its
     * siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls for up to 5 s, sleeping 10 ms each round and then running posted main-thread tasks.
     * The final assert reports the missing text.
     */
    private static void await(AskSellerDialogActivity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        View root = activity.getWindow().getDecorView();
        while (!shows(root, text) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("shows " + text, shows(root, text));
    }

    @Test
    public void showsTheConsultantsOfTheSeriesInTheCity() throws Exception {
        AskSellerDialogActivity activity = open("{\"status\":1,\"message\":\"\",\"data\":{\"saleList\":["
                + "{\"scId\":\"7\",\"scName\":\"王顾问\",\"shop\":\"城东店\",\"haveIm\":1}]}}");
        await(activity, "王顾问");
        await(activity, "城东店");
        // The first recorded request is the consultant list call, checked for its path and its
        // three query values.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/appucar/app_dealer/api/v1/sale/get_sales_consult_list", url.encodedPath());
        assertEquals("3999", url.queryParameter("serialId"));
        assertEquals("201", url.queryParameter("cityId"));
        assertEquals("1", url.queryParameter("type"));
    }

    @Test
    public void saysSoWhenTheCityHasNoConsultant() throws Exception {
        // An empty saleList must produce the no-consultant text.
        await(open("{\"status\":1,\"message\":\"\",\"data\":{\"saleList\":[]}}"), "暂无销售顾问");
    }

    @Test
    public void aTapOnASubscribedDealersNameAsksForThatDealersPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application, the router and the carmodel and clues modules are registered before the
        // router call is made.
        LibCommonInit.setApplication(app);
        Router.init(app);
        Router.addModules("carmodel");
        Router.addModules("clues");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two dealers; the first row's dealer has id "11".
        String json = "{\"status\":0,\"vendorList\":[{\"id\":\"11\",\"venderName\":\"城东4S店\",\"tel400\":\"4001\"},"
                + "{\"id\":\"12\",\"venderName\":\"城西4S店\",\"tel400\":\"4002\"}]}";
        // The module service builds the Dialog from the host activity, serial "12", an empty car
        // id and the dealer json.
        Dialog dialog = (Dialog) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("getCarmodelSubscribeReduceDialog").addMethodParams("key_activity", host)
                .addMethodParams("key_serialId", "12").addMethodParams("key_carId", "").addMethodParams("key_json", json).execute();
        dialog.show();
        // As a finger does: the name takes no clicks, the row around it does.
        View view = dialog.findViewById(R.id.carmodel_tv_top_car_name);
        // Stops at the first clickable ancestor, or at the root if none is clickable, because the
        // root's parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();

        // Each takeRequest waits up to 5 s and returns null on timeout, which ends the search.
        // Other requests are skipped until the dealer phone call appears.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && !request.getPath().contains("/get_dealer_tel")) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        // The request body must name dealer 11, the dealer of the tapped row.
        assertTrue(body, body.contains("dealerId=11"));
    }
}
