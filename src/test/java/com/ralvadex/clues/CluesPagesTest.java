/*
 * Opens each clue page in one of three ways. A router URI is followed by taking the intent it
 * started from the shadow application. A module service call returns an Intent. Otherwise the
 * activity's own intent factory is used. Before opening a page, each test puts a canned answer in
 * responses, keyed by the request it answers, and then checks the page's views.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarono.router.Router;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.CurrencyDealersListActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskSuccessActivity;
import com.ralvadex.clues.view.activity.PriceAskTransactionDialogActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.clues.view.activity.PriceLoanSuccessActivity;
import com.ralvadex.clues.view.activity.QueryPriceSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other clue pages, each opened the way the app opens it, showing what the local server
 * answers: the half-screen forms, the loan pages, the success pages' recommended cars and the
 * dealers list.
 */
public class CluesPagesTest extends CluesTestBase {
    /**
     * Gives serial 朗逸 (id 1) and car 1.5L 舒适版 (id 10, year 2020). The pages join these as "朗逸 1.5L
     * 舒适版 2020款".
     */
    private static final String INQUIRY_INFO = "{\"status\":1,\"data\":{\"serial\":{\"serialName\":\"朗逸\",\"serialId\":1},"
            + "\"car\":{\"name\":\"1.5L 舒适版\",\"carId\":10,\"year\":2020}}}";
    /**
     * Two liked cars, so each success page's recommendation list expects two rows.
     */
    private static final String LIKE_INFO = "{\"status\":1,\"data\":{\"likeInfo\":[{\"serialId\":2,\"carId\":20,\"serialName\":\"速腾\"},"
            + "{\"serialId\":3,\"carId\":30,\"serialName\":\"宝来\"}]}}";

    /**
     * Each call sets up a new plain activity, which is passed on as key_activity or to the intent
     * factories.
     */
    private Activity host() {
        return Robolectric.setupActivity(Activity.class);
    }

    /**
     * The extra arguments must come in key and value pairs. An odd count makes params[i + 1] throw
     * ArrayIndexOutOfBoundsException. The service's result is cast to an Intent.
     */
    private Intent service(String method, Object... params) {
        com.drarono.router.service.ServiceBuilder.MethodParamsBuilder call = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core").setMethodValue(method)
                .addMethodParams("key_activity", host());
        for (int i = 0; i < params.length; i += 2) {
            call.addMethodParams((String) params[i], params[i + 1]);
        }
        return (Intent) call.execute();
    }

    @Test
    public void askPriceDialogListsTheCarOfTheInquiryInfo() {
        responses.put("get_enquiry_info", INQUIRY_INFO);
        // The router starts the activity on the application, and the shadow returns that intent so
        // the test can open the page itself.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?serialId=1&carId=10").go(app);
        PriceAskDialogActivity page = open(PriceAskDialogActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rows = page.findViewById(R.id.clues_lv_ask_price_dialog);
        // A measure spec of 0 means zero size in UNSPECIFIED mode. Together with the layout, this
        // gives the list a size before its rows are counted.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertTrue(rows.getAdapter().getItemCount() >= 5);
        assertEquals(View.GONE, page.findViewById(R.id.clues_empty).getVisibility());
        assertEquals("朗逸 1.5L 舒适版 2020款", text(page, R.id.clues_textview_car_name));
    }

    @Test
    public void halfScreenFormsOfTheModuleServiceSendTheirClues() throws Exception {
        responses.put("get_appointment_info", INQUIRY_INFO);
        // The drive form comes from the module service with dealer "301", and its list expects
        // five rows.
        ComplexOrderDriverDialogActivity drive = open(ComplexOrderDriverDialogActivity.class, service("openOrderDriverDialogActivity",
                "key_serialId", "1", "key_carId", "10", "key_ctitle", "", "key_ptitle", "", "key_crgn", "", "key_dealerId", "301"));
        RecyclerView rows = drive.findViewById(R.id.clues_rl_ask_price_dialog);
        assertEquals(5, rows.getAdapter().getItemCount());

        responses.put("get_enquiry_info", INQUIRY_INFO);
        PriceAskTransactionDialogActivity ask = open(PriceAskTransactionDialogActivity.class, service("openPriceAskTransactionDialogActivity",
                "key_serialId", "1", "key_carId", "10", "key_ctitle", "", "key_ptitle", "", "key_crgn", "", "key_transactionPrice", "12.36"));
        RecyclerView askRows = ask.findViewById(R.id.clues_rl_ask_price_dialog);
        askRows.measure(0, 0);
        askRows.layout(0, 0, 1080, 2000);
        // The transaction price form expects six rows.
        assertEquals(6, askRows.getAdapter().getItemCount());
        assertEquals("12.?6万", text(ask, R.id.clues_tv_price));
    }

    @Test
    public void loanPagesOpenThroughTheirRoutes() {
        // The company name and the product feature of the answer must appear in their text views.
        responses.put("get_loan_product_info", "{\"status\":1,\"data\":{\"companyName\":\"易鑫车贷\",\"companyLogo\":\"http://img.example/l.png\","
                + "\"productFeature\":\"首付低至0元\"}}");
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.applyforaloanchose?serialId=1&carId=10").go(app);
        PriceLoanActivity loan = open(PriceLoanActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("易鑫车贷", text(loan, R.id.clues_iv_yixinchedai_name));
        assertEquals("首付低至0元", text(loan, R.id.clues_textview_rebate));

        // The dealer loan page opens through a route of a second form and must show the joined car
        // name.
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/xuanche/dealerLoan?serialId=1&carId=10").go(app);
        DealerLoanActivity dealerLoan = open(DealerLoanActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("朗逸 1.5L 舒适版 2020款", text(dealerLoan, R.id.clues_textView_car_name));
    }

    @Test
    public void successPagesRecommendTheCarsOfTheLikeInfo() {
        // Both the enquiry and the loan variants of get_like_info are answered, so each success
        // page below receives the two liked cars.
        responses.put("enquiry/get_like_info", LIKE_INFO);
        responses.put("loan/get_like_info", LIKE_INFO);
        PriceAskSuccessActivity asked = open(PriceAskSuccessActivity.class, PriceAskSuccessActivity.createIntent(host(), null,
                "朗逸", "1", null, 1, "", "张三", "13800138000", "", "", ""));
        assertEquals(2, ((RecyclerView) asked.findViewById(R.id.carmodel_rlv_recommend_car)).getAdapter().getItemCount());

        PriceLoanSuccessActivity loaned = open(PriceLoanSuccessActivity.class, PriceLoanSuccessActivity.newIntent(host(),
                "1", "张三", "13800138000", "", "", ""));
        assertEquals(2, ((RecyclerView) loaned.findViewById(R.id.clues_rlv_recommend_car)).getAdapter().getItemCount());

        // Arguments are positional and differ between the three factories, and each success page
        // uses its own list id.
        QueryPriceSuccessActivity queried = open(QueryPriceSuccessActivity.class, QueryPriceSuccessActivity.newIntent(host(),
                "朗逸", "1", "朗逸 1.5L", "", "12.36", "13800138000", "张三", "", "", ""));
        assertEquals(2, ((RecyclerView) queried.findViewById(R.id.carmodel_rlv_recommend_car)).getAdapter().getItemCount());
    }

    @Test
    public void specialPriceAdPageShowsTheCarAndItsDealers() {
        // One dealer in the answer, so the advertiser page's dealer list expects one row.
        responses.put("get_has_new", "{\"status\":1,\"data\":{\"crdId\":\"9\",\"dealerList\":[{\"id\":\"401\","
                + "\"name\":\"惠民店\",\"address\":\"北路3号\"}]}}");
        Router.buildWithUri("ralvadex.yicheapp://draronoApp/xuanche/askPriceAd?serialId=1&carId=10").go(app);
        com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity page =
                open(com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("朗逸 1.5L 舒适版 2020款", text(page, R.id.clues_textview_car_name));
        RecyclerView dealers = page.findViewById(R.id.carmodel_rec_view);
        assertEquals(1, dealers.getAdapter().getItemCount());
    }

    @Test
    public void invoiceUploadAsksForThePictureFirst() {
        com.ralvadex.clues.view.activity.YchUploadInvoiceActivity page = open(com.ralvadex.clues.view.activity.YchUploadInvoiceActivity.class,
                com.ralvadex.clues.view.activity.YchUploadInvoiceActivity.newIntent(host(), "N1", "1", "2", "301"));
        // Tapping upload before any picture is chosen must show a toast asking for the invoice
        // picture.
        page.findViewById(R.id.clues_tv_upload).performClick();
        assertEquals("请上传发票图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealersListShowsTheGivenDealers() {
        // Two blank DealerBeans go into the intent, and the list shows a row for each one
        // regardless of their fields.
        ArrayList<GiftDealerListBean.DealerBean> dealers = new ArrayList<>();
        dealers.add(new GiftDealerListBean.DealerBean());
        dealers.add(new GiftDealerListBean.DealerBean());
        CurrencyDealersListActivity page = open(CurrencyDealersListActivity.class, CurrencyDealersListActivity.newIntent(host(), dealers, "1"));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.clues_rv_dealers_list)).getAdapter().getItemCount());
    }
}
