/*
 * Shows a web page in a zoomable web view and, when the car model is on sale, a bar whose click
 * opens city choice and reports a click event. onCreate reads the url, modelId and saleState
 * fields, so they must already hold the extras that createIntent writes under the same keys. Its
 * order is fixed: inflate the layout, bind views, cache page tracking params, load the page, then
 * set up the ask-price bar. The web view callbacks are registered but do nothing.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.JsResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.BpZoomWebView;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

public class OfficialWebsiteActivity extends BaseCarModelActivity implements JsResultCallback {
    @BindView(R2.id.carmodel_ask_price)
    TextView mAskPrice;
    @BindView(R2.id.carmodel_fl_ask_price)
    FrameLayout mFlAskPrice;

    /**
     * Each key here matches a putExtra key in createIntent.
     */
    @IntentParam("url")
    String url;

    @IntentParam("modelId")
    String modelId;

    @IntentParam("saleState")
    String saleState;

    private Unbinder binder;

    /**
     * This delegates to createPresenter, which returns null, so the screen runs with no presenter.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_official_website);
        // Binding needs the inflated layout, so it follows setContentView; the returned Unbinder
        // is kept so that onDestroy can release the views.
        binder = ButterKnife.bind(this);
        HashMap<String, Object> params = new HashMap<>();
        // The model id is tracked as refid, so a null modelId is cached as a null refid.
        params.put("refid", modelId);
        params.put("reftype", "car_model");
        Eventor.cachePageParams(params);
        initWebView();
        setupAskPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binder stays null if onCreate never reached the bind call, and the check keeps onDestroy
        // from failing then.
        if (binder != null) {
            binder.unbind();
        }
    }

    public static Intent createIntent(Context context, String url, String modelId, String saleState){
        Intent intent = new Intent(context, OfficialWebsiteActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("modelId", modelId);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    private void setupAskPrice() {
        // saleState is a decimal integer string, and null or non-numeric text hides the bar.
        // "1" shows the bar, while "0" or "2" hides it.
        int state;
        try {
            state = Integer.parseInt(saleState);
        } catch (NumberFormatException e) {
            state = 0;
        }
        mFlAskPrice.setVisibility((state == 1) ? View.VISIBLE: View.GONE);
        // The click listener is attached even when the bar is hidden, so it is ready if the bar is
        // shown later.
        mAskPrice.setOnClickListener(v -> onAskPriceClicked());
    }

    private void initWebView() {
        BpZoomWebView zoomWebView = findViewById(R.id.carmodel_bp_zoom_web_view);
        zoomWebView.setJsResultCallback(this);

        ProgressBar progressBar = findViewById(R.id.carmodel_webview_progressBar);
        zoomWebView.setProgressBar(progressBar);
        // A null or empty url leaves the web view blank, with only the progress bar attached.
        if (!TextUtils.isEmpty(url)) {
            zoomWebView.loadPage(url);
        }
    }

    private void onAskPriceClicked() {
        // Without a model id there is nothing to price, so neither navigation nor the event report
        // happens.
        if (TextUtils.isEmpty(modelId)) {
            return;
        }
        CityChooseNavigator.launchCityChoose(OfficialWebsiteActivity.this, modelId, "", "xundijia", "chexingguanwangye", "difu");
        // The reported click carries the same "xundijia" title and "difu" region tags that were
        // passed to the city chooser.
        new EventReporter.Builder().setType(Eventor.Type.CLICK)
                .setCtitle("xundijia")
                .setCrgn("difu")
                .setRefid(modelId)
                .setPid("car_model").build().report();
    }

    @OnClick(R2.id.carmodel_tv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private static final String TAG_GET_BOTTOM_NUM = "S_TAG_GET_BOTTOM_NUM";

    //-----------------------------JsResultCallback
    @Override
    public void onSuccess(String tag) {

    }

    /**
     * Like onSuccess above, all of these web view and request callbacks are empty, so page
     * results, errors and request outcomes have no effect on the screen.
     */
    @Override
    public void onCompleted(boolean redirect) {

    }

    @Override
    public void onError(String tag) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }
}
