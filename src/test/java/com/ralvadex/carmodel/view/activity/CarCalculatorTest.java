/*
 * Opens the car price calculator through the app's router, against a MockWebServer that answers
 * only the car-detail lookup, and checks the figures the screen shows. setUp initialises the
 * shared libraries, the router with the carmodel routes and the module. Only then does it start
 * the server and publish its URL under LocalServerInterceptor.PROPERTY, which tearDown clears
 * before stopping the server. Each test runs openCalculator, then taps or types, then calls
 * settle, because the server's answers reach the screen through the main looper.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.carmodel.CarModelManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The price calculator as the app opens it (route "计算器"): it shows the car that the local
 * server describes and computes on the price and the rate that the user types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarCalculatorTest {
    /**
     * Created fresh in each setUp and shut down in tearDown, so no test sees another test's
     * dispatcher or queued answers.
     */
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("carmodel");
        CarModelManager.getInstance().init(app, false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Car 101 costs 100000, car 202 150000; every other request is turned down.
                if (request.getPath().contains("getCarStylePropertyByIdNew")) {
                    // Car 101 is the one the route opens, and 202 is the one the picker hands back
                    // in the second test, so the two prices tell which car the screen computes on.
                    // Any id other than 202 gets 100000, and the id is echoed back as carID.
                    String price = "202".equals(request.getRequestUrl().queryParameter("id")) ? "150000" : "100000";
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"carID\":"
                            + request.getRequestUrl().queryParameter("id") + ",\"referPrice\":\"" + price
                            + "\",\"fuelType\":\"1\",\"seatNum\":\"5\",\"exhaustforfloat\":\"1.5\",\"isGuoChan\":\"True\"}}");
                }
                // Status 0 answers every other path, so no other request the screen makes gets
                // data.
                return new MockResponse().setBody("{\"status\":0,\"message\":\"none\"}");
            }
        });
        server.start();
        // Set only after start(), because url() needs the port the server has bound.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Idles the main looper five times with 50 ms pauses, about 250 ms in all, so results that
     * other threads post back during the pauses get run. The last idle runs what arrived during
     * the final pause.
     */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so settle needs no throws clause and an interrupt fails the
                // test at once.
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private CarCalculatorActivity openCalculator() {
        // The query's carCalCarId=101 is the car the dispatcher prices at 100000.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.calculator?carCalCarId=101&carCalCarSerialId=5&carCalCarName=Test")
                .go(app);
        // The router starts the intent on the application, and the test takes it back to build the
        // activity itself, so the route's extras reach onCreate.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // the car lookup come back and be shown.
        CarCalculatorActivity activity = Robolectric.buildActivity(CarCalculatorActivity.class, started).setup().get();
        settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types a rate and presses the keyboard's action, as the user confirms it. */
    private void typeRate(Activity activity, String rate) {
        EditText rateInput = activity.findViewById(R.id.carmodel_tv_year_rate);
        rateInput.setText(rate);
        // IME_ACTION_DONE goes through the field's editor-action handling, the same way a confirm
        // key on the soft keyboard reaches it.
        rateInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    @Test
    public void routeOpensTheServersCarAndTheCalculatorComputesOnTheTypedPriceAndRate() {
        CarCalculatorActivity activity = openCalculator();
        // 30% down over three years at the term's 6.40%: 70000 financed.
        assertEquals("100,000", text(activity, R.id.carmodel_tv_whole_car_price));
        // 2,142 agrees with equal monthly instalments: 70000 at 6.40% / 12 ≈ 0.5333% a month over
        // 36 months, with (1.005333)^36 ≈ 1.2111, gives 70000 × 0.005333 × 1.2111 / 0.2111 ≈
        // 2142.2.
        assertEquals("2,142", text(activity, R.id.carmodel_tv_first_payment_load));

        // getLatestDialog returns the last dialog shown, which is the price dialog because nothing
        // else opened one after this click.
        activity.findViewById(R.id.carmodel_rl_consist_price).performClick();
        settle();
        Dialog priceDialog = ShadowDialog.getLatestDialog();
        ((EditText) priceDialog.findViewById(R.id.carmodel_et_naked_price)).setText("200000");
        priceDialog.findViewById(R.id.carmodel_btn_naked_price_confirm).performClick();
        settle();
        assertEquals("200,000", text(activity, R.id.carmodel_tv_whole_car_price));
        // Doubling the price doubles the amount financed to 140000 and the instalment with it: 2 ×
        // 2142.2 ≈ 4284.4.
        assertEquals("4,284", text(activity, R.id.carmodel_tv_first_payment_load));

        typeRate(activity, "3.6");
        // 140000 at 3.6% is 0.3% a month; (1.003)^36 ≈ 1.1139, so 140000 × 0.003 × 1.1139 / 0.1139
        // ≈ 4108.4.
        assertEquals("4,108", text(activity, R.id.carmodel_tv_first_payment_load));
    }

    @Test
    public void aRateOverTenIsRefusedAndATypedRateStaysWhenAnotherCarIsPicked() {
        CarCalculatorActivity activity = openCalculator();
        typeRate(activity, "12");
        // 12 is above the cap of 10, so the field goes back to the term's 6.40, a toast explains
        // why, and the instalment stays at 2,142.
        assertEquals("6.40", text(activity, R.id.carmodel_tv_year_rate));
        assertEquals(activity.getString(R.string.carmodel_s_cal_load_rate), ShadowToast.getTextOfLatestToast());
        assertEquals("2,142", text(activity, R.id.carmodel_tv_first_payment_load));

        // The rate is typed before the car changes, so the check below can tell a kept rate from
        // the term's default.
        typeRate(activity, "3.6");
        activity.findViewById(R.id.carmodel_tv_select_car).performClick();
        ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(selector);
        // The picker's answer is simulated by delivering a result for the request shadowOf
        // recorded; its carSelected JSON names car 202.
        shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("carSelected",
                "{\"carId\":202,\"serialId\":5,\"carName\":\"2.0T\",\"serialName\":\"Test\",\"year\":2020}"));
        settle();
        // The new car's 150000 at the typed 3.6%: 105000 financed.
        assertEquals("150,000", text(activity, R.id.carmodel_tv_whole_car_price));
        assertEquals("3.6", text(activity, R.id.carmodel_tv_year_rate));
        // 105000 at 3.6%: 105000 × 0.003 × 1.1139 / 0.1139 ≈ 3081.3.
        assertEquals("3,081", text(activity, R.id.carmodel_tv_first_payment_load));
    }
    @Test
    public void thePricesAndBothPayTabsAreOnScreen() {
        CarCalculatorActivity activity = openCalculator();
        for (int id : new int[]{R.id.carmodel_tv_whole_car_price, R.id.carmodel_tv_full_paid_amount,
                R.id.carmodel_tv_full_paid, R.id.carmodel_tv_load_paid}) {
            // getGlobalVisibleRect returns true only when some part of the view is visible in its
            // window, so each id must be laid out, shown and not clipped away.
            assertTrue(activity.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
    }
}
