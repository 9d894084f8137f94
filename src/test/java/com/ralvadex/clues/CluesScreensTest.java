/*
 * Opens the clue pages the way other modules reach them: by a router URI, by a call to the clues
 * core service, or by an activity's newIntent. CluesTestBase.open starts each page and lets it
 * load the car and dealers from the local server. The tests then fill in and tap each form. A
 * refused form leaves only a toast, and an accepted one leaves a POST whose body is read from the
 * recorded posts.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clue forms as other pages open them (their routes and the clues module's service), on the
 * car and dealers that the local server answers, and what they send back when submitted.
 */
public class CluesScreensTest extends CluesTestBase {

    @Test
    public void askPricePageShowsTheCarAndSendsTheInquiryToTheChosenDealers() throws Exception {
        // The router starts the page from the application, so the started intent is taken from the
        // application's shadow. The query's serialId=1 and carId=10 match the ids in CAR.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=1&carId=10").go(app);
        PriceAskActivity page = open(PriceAskActivity.class, shadowOf(app).getNextStartedActivity());
        // The title is the serial name, the car name and the year with "款" added, all from CAR:
        // "朗逸" + "1.5L 舒适版" + "2020" gives "朗逸 1.5L 舒适版 2020款".
        assertEquals("朗逸 1.5L 舒适版 2020款", text(page, R.id.textview_car_name));

        ((EditText) page.findViewById(R.id.clues_edittext_name)).setText("张三");
        ((EditText) page.findViewById(R.id.clues_edittext_mobile)).setText("12");
        // The name is filled, so the phone "12" is the first field refused.
        page.findViewById(R.id.textview_confrim).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A refused form sends nothing, so no POST is recorded.
        assertEquals(null, lastPost());
        settle();

        ((EditText) page.findViewById(R.id.clues_edittext_mobile)).setText("13800138000");
        page.findViewById(R.id.textview_confrim).performClick();
        // The submit goes out through the network stack and its result comes back through the main
        // looper. settle waits for both before the recorded posts are read.
        settle();
        RecordedRequest sent = lastPost();
        // If nothing was posted, the failure message shows the latest toast, which tells why the
        // form was refused.
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        assertTrue(sent.getPath(), sent.getPath().endsWith("/app_carmodel/api/v1/inquiry/add"));
        // The body holds key=value pairs. csId carries the route's serialId (1) and carId carries
        // its carId (10).
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("carId=10"));
        assertTrue(body, body.contains("csId=1"));
    }

    @Test
    public void testDriveFormFromTheModuleServiceShowsTheDealersAndChecksTheName() {
        // execute returns the Intent the service built; it does not start the page, so open checks
        // its class and starts it. The service gets a host activity plus ids, with empty strings
        // for the remaining keys.
        Intent intent = (Intent) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openOrderDriverActivity").addMethodParams("key_activity", Robolectric.setupActivity(Activity.class))
                .addMethodParams("key_serialId", "1").addMethodParams("key_carId", "10").addMethodParams("key_ctitle", "")
                .addMethodParams("key_ptitle", "").addMethodParams("key_crgn", "").addMethodParams("key_dealerId", "").execute();
        OrderDriverActivity page = open(OrderDriverActivity.class, intent);
        android.support.v7.widget.RecyclerView dealers = page.findViewById(R.id.clues_recyclerview);
        // One row per dealer in DEALERS (301 and 302).
        assertEquals(2, dealers.getAdapter().getItemCount());

        // Tapping with an empty form trips the name rule first.
        page.findViewById(R.id.clues_textview_confrim).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceAlertAndLaunchReminderOpenOnTheirIntents() {
        // newIntent builds the intent directly; open still checks that it targets
        // PriceReducedAlertActivity before starting it.
        PriceReducedAlertActivity alert = open(PriceReducedAlertActivity.class,
                PriceReducedAlertActivity.newIntent(Robolectric.setupActivity(Activity.class), "1", "10", "", "", ""));
        // The car block is shown once the CAR answer has arrived, and its name starts with the
        // serial name "朗逸".
        assertEquals(View.VISIBLE, alert.findViewById(R.id.clues_car_info_view).getVisibility());
        assertTrue(text(alert, R.id.clues_textview_car_name).startsWith("朗逸"));

        CarOnMarketRemindActivity remind = open(CarOnMarketRemindActivity.class,
                CarOnMarketRemindActivity.newIntent(Robolectric.setupActivity(Activity.class), "1", "10", "test"));
        remind.findViewById(R.id.clues_textview_confrim).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) remind.findViewById(R.id.clues_edittext_name)).setText("张三");
        ((EditText) remind.findViewById(R.id.clues_edittext_mobile)).setText("13800138000");
        remind.findViewById(R.id.clues_textview_confrim).performClick();
        settle();
        // Other posts may be recorded as well. The loop keeps the last one whose path ends with
        // the remind endpoint, and holds the lock because the server thread adds to posts.
        RecordedRequest sent = null;
        synchronized (posts) {
            for (RecordedRequest post : posts) {
                sent = post.getPath().endsWith("/clue/add_listed_remind") ? post : sent;
            }
        }
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        // The first and third services start selected, the second not.
        String body = sent.getBody().readUtf8();
        // Each service choice is sent as a 1 or 0 flag.
        assertTrue(body, body.contains("isBeListdRemind=1") && body.contains("isGetMinPrice=0") && body.contains("isGetConsult=1"));
    }
}
