/*
 * Exercises the carmodel invoice pages under Robolectric against a MockWebServer whose dispatcher
 * matches URL path fragments to canned JSON and answers 404 to anything else. setUp and tearDown
 * repeat the shared initialisation and the property handoff to LocalServerInterceptor. Each test
 * opens its page from a router URI, reading the started intent from the application's shadow, or
 * from an explicit intent. It waits by alternating ShadowLooper.idleMainLooper with short sleeps,
 * then asserts on views, toasts and dialogs, or on requests drained from the server with
 * takeRequest. openUploadForm is the common entry for the three upload-form tests.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice home page as its route opens it: its two car lists are read through the request cache, and the cars the
 * server names reach the lists. The owners' transaction prices open a series' invoice prices. The upload form as its
 * route opens it: its rows show, its own check answers an empty submit, a picked picture goes to the invoice reader, and
 * its invoice example shows a picture and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvoiceHomeTest {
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
                String path = request.getPath();
                // The single liked car here is the one item counted in the first test.
                if (path.contains("/get_like_car")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":"
                            + "[{\"serialId\":\"3\",\"serialName\":\"速腾\",\"price\":\"13.50\"}]}}");
                }
                // The series with serialId 12 becomes the first row of the transaction-price list,
                // and tapping it must later send serialId=12.
                if (path.contains("/api/carprice")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":"
                            + "[{\"serialId\":12,\"showName\":\"凌渡\",\"carPriceCount\":3,\"minCarPrice\":\"10.5\","
                            + "\"maxCarPrice\":\"12.8\",\"minReferPrice\":\"11.0\",\"maxReferPrice\":\"13.0\",\"diffPrice\":\"-0.6\"}]}");
                }
                if (path.contains("/get_price_arround_city")) {
                    // An answer, not a 404: the page merges this request with the price list's, and
                    // an early error would cancel the price list's before it is sent.
                    return new MockResponse().setBody("{\"status\":1,\"data\":[]}");
                }
                // One recommended car, which the list shows below a title row, giving the count of
                // 2 asserted later.
                if (path.contains("/get_commend_car")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":"
                            + "[{\"serialId\":\"1\",\"serialName\":\"朗逸\",\"price\":\"9.80\"}]}}");
                }
                // Every other path fails, the config group read included, and the reload test
                // relies on that to reach the error state.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set only after start() so that the URL carries the bound port; tearDown clears it before
        // shutting the server down.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void likedAndRecommendedCarsFromTheServerFillTheLists() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/xuanche/invoiceHomePage").go(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // setup() runs the lifecycle through resume and the first layout before the lists are
        // looked up.
        InvoiceHomeActivity page = Robolectric.buildActivity(InvoiceHomeActivity.class, started).setup().get();
        RecyclerView liked = page.findViewById(R.id.carmodel_rcv_like_car);
        RecyclerView recommended = page.findViewById(R.id.carmodel_rlv);
        // The liked list's adapter is read without a null check, so it must exist right after
        // setup. The recommended list's adapter is checked for null, and the loop runs until both
        // lists have items or 40 rounds pass.
        for (int i = 0; i < 40 && (liked.getAdapter().getItemCount() == 0
                || recommended.getAdapter() == null || recommended.getAdapter().getItemCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, liked.getAdapter().getItemCount());
        // a title row, then one row per recommended car
        assertEquals(2, recommended.getAdapter().getItemCount());
    }

    @Test
    public void aFailedConfigReadIsAskedAgainFromTheReloadButton() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/xuanche/invoiceHomePage").go(app);
        InvoiceHomeActivity page = Robolectric.buildActivity(InvoiceHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup content = page.findViewById(R.id.carmodel_loading_content);
        // The Loading view is taken as the last child of the content container, so it has to be
        // added after the page's own views.
        Loading loading = (Loading) content.getChildAt(content.getChildCount() - 1);
        for (int i = 0; i < 40 && loading.getStatus() != Loading.Status.ERROR; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The server has no config group, so the read fails and the page offers 重新加载.
        assertEquals(Loading.Status.ERROR, loading.getStatus());
        // Drains every request recorded so far, waiting 500 ms for each, so the scan after the
        // reload click sees only what that click sends. The click then goes to the third child of
        // the Loading view's first child.
        while (server.takeRequest(500, TimeUnit.MILLISECONDS) != null) {
        }
        ((ViewGroup) loading.getChildAt(0)).getChildAt(2).performClick();
        boolean asked = false;
        // Reads requests for up to 5 seconds each until one asks the resource-by-group path for
        // the named group; the loop stops at the first match or when no request comes.
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null && !asked;
                r = server.takeRequest(5, TimeUnit.SECONDS)) {
            asked = r.getPath().contains("getresourcebygroup") && r.getPath().contains("draronoCar_jisu");
        }
        assertTrue(asked);
    }

    @Test
    public void aTappedSeriesOpensItsInvoicePrices() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.transactionprice").go(app);
        TransactionPriceActivity prices = Robolectric.buildActivity(TransactionPriceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = prices.findViewById(R.id.carmodel_rv_tp);
        // Waits until the list has laid out a row, because getChildAt(0) below returns only
        // attached views and would be null before layout.
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        list.getChildAt(0).performClick();

        // The row starts its activity from the prices page, so the intent comes from that page's
        // shadow.
        Intent started = shadowOf(prices).getNextStartedActivity();
        assertEquals(InvoicePriceListActivity.class.getName(), started.getComponent().getClassName());
        InvoicePriceListActivity invoices = Robolectric.buildActivity(InvoicePriceListActivity.class, started).setup().get();
        assertFalse(invoices.isFinishing());
        boolean asked = false;
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null && !asked;
                r = server.takeRequest(5, TimeUnit.SECONDS)) {
            // Skips requests made by the earlier page until the invoice list is asked for the
            // tapped series.
            asked = r.getPath().contains("/get_invoice_price_list") && r.getPath().contains("serialId=12");
        }
        assertTrue(asked);
    }

    @Test
    public void loadingMoreAfterAFullPageWithRecommendationsAsksForTheNextPage() throws Exception {
        StringBuilder prices = new StringBuilder();
        // Builds a JSON array of 20 entries with ids 0 to 19 and prices 10.0 to 10.19: i=0 adds
        // the opening bracket, the rest add a comma, and the closing bracket is appended when the
        // string is encrypted.
        for (int i = 0; i < 20; i++) {
            prices.append(i == 0 ? "[" : ",").append("{\"id\":\"").append(i).append("\",\"price\":\"10.").append(i).append("\"}");
        }
        // The server sends both lists encrypted.
        String answer = "{\"status\":1,\"data\":{\"priceList\":\"" + CipherUtils.encrypt(prices + "]", CryptoUtils.KEY_SECONDARY)
                + "\",\"commendList\":\"" + CipherUtils.encrypt("[{\"id\":\"99\",\"price\":\"9.90\"}]", CryptoUtils.KEY_SECONDARY) + "\"}}";
        // Replaces the dispatcher for this test only, while the around-city request still gets an
        // answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("/get_invoice_price_list") ? new MockResponse().setBody(answer)
                        : request.getPath().contains("/get_price_arround_city") ? new MockResponse().setBody("{\"status\":1,\"data\":[]}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // Opens the page through createIntent with series 12 and its name, without a route, and
        // passes the two empty strings as they stand.
        InvoicePriceListActivity page = Robolectric.buildActivity(InvoicePriceListActivity.class,
                InvoicePriceListActivity.createIntent(app, "12", "凌渡", "", "")).setup().get();
        for (int i = 0; i < 40 && page.getInvoiceAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Calls the load-more callback directly with the page's own refresh layout, as a pull at
        // the list's end would.
        page.onLoadmore(page.getRefreshLayout());

        List<String> pages = new ArrayList<>();
        // Collects currentPage only from price-list requests and stops once two have been seen or
        // a 5-second wait yields nothing; the first load must ask for page 1 and the load-more
        // call for page 2.
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null; r = pages.size() < 2 ? server.takeRequest(5, TimeUnit.SECONDS) : null) {
            if (r.getPath().contains("/get_invoice_price_list")) {
                pages.add(r.getRequestUrl().queryParameter("currentPage"));
            }
        }
        assertEquals(Arrays.asList("1", "2"), pages);
    }

    /**
     * Routes to the upload form, asserts that an activity was started, and builds it through
     * setup() so that its views are laid out before the caller touches them.
     */
    private InvoicePublishActivity openUploadForm() {
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/xuanche/UploadInvoice").go(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(InvoicePublishActivity.class, started).setup().get();
    }

    @Test
    public void uploadFormShowsItsRowsAndAnEmptySubmitAsksForTheInvoicePicture() {
        InvoicePublishActivity form = openUploadForm();
        // getGlobalVisibleRect returns true only when some part of the row is visible in the
        // window.
        assertTrue(form.findViewById(R.id.carmodel_ll_choose_car).getGlobalVisibleRect(new Rect()));
        form.findViewById(R.id.carmodel_tv_push_invoice).performClick();
        // The toast is shown through the main looper, so the looper is idled before the latest
        // toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请上传发票图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPicturePickedOnTheUploadFormGoesToTheInvoiceReader() throws Exception {
        InvoicePublishActivity form = openUploadForm();
        form.findViewById(R.id.carmodel_ll_push_photo).performClick();
        // The photo row must start an activity for result, and its intent is passed back to
        // receiveResult to deliver the answer.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The phone's gallery answers with a picture file.
        File picture = new File(app.getCacheDir(), "invoice.png");
        // A 60 by 40 RGB image saved as PNG in the app's cache directory, so the page can open the
        // file URI it is given.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        boolean sent = false;
        // Up to 10 rounds: idle the looper so that posted work runs, then read requests at 500 ms
        // each until a POST to the OCR path appears or none arrives.
        for (int i = 0; i < 10 && !sent; i++) {
            ShadowLooper.idleMainLooper();
            for (RecordedRequest r = server.takeRequest(500, TimeUnit.MILLISECONDS); r != null && !sent;
                    r = server.takeRequest(500, TimeUnit.MILLISECONDS)) {
                sent = "POST".equals(r.getMethod()) && r.getPath().contains("/aliyunocr/car_invoice");
            }
        }
        assertTrue(sent);
    }

    @Test
    public void invoiceExampleShowsItsPictureAndCloses() {
        InvoicePublishActivity form = openUploadForm();
        form.findViewById(R.id.carmodel_tv_check_invoice).performClick();
        ShadowLooper.idleMainLooper();
        // The example is expected to be a dialog, so the latest dialog shown is the one checked.
        Dialog example = ShadowDialog.getLatestDialog();
        ImageView picture = example.findViewById(R.id.carmodel_img_content);
        // A drawable that is set and visible shows that the example picture was loaded into the
        // dialog's image.
        assertNotNull(picture.getDrawable());
        assertTrue(picture.getGlobalVisibleRect(new Rect()));
        example.findViewById(R.id.carmodel_img_close).performClick();
        // Tapping the close image must dismiss the dialog at once, without idling the looper.
        assertFalse(example.isShowing());
    }
}
