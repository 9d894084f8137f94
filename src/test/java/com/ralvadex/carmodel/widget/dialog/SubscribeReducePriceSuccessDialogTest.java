package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The dealers offered after a price-drop subscription, as the module service builds the dialog:
 * a tap on a dealer's name, in its row, asks for that dealer's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeReducePriceSuccessDialogTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        Router.init(app);
        Router.addModules("carmodel");
        Router.addModules("clues");
        server = new MockWebServer();
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void aTapOnADealersNameAsksForThatDealersPhone() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"status\":0,\"vendorList\":[{\"id\":\"11\",\"venderName\":\"城东4S店\",\"tel400\":\"4001\"},"
                + "{\"id\":\"12\",\"venderName\":\"城西4S店\",\"tel400\":\"4002\"}]}";
        Dialog dialog = (Dialog) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("getCarmodelSubscribeReduceDialog").addMethodParams("key_activity", host)
                .addMethodParams("key_serialId", "12").addMethodParams("key_carId", "").addMethodParams("key_json", json).execute();
        dialog.show();
        // As a finger does: the name takes no clicks, the row around it does.
        View view = dialog.findViewById(R.id.carmodel_tv_top_car_name);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && !request.getPath().contains("/get_dealer_tel")) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("dealerId=11"));
    }
}
