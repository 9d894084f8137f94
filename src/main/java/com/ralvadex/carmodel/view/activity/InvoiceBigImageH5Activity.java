/*
 * Shows an invoice page URL in a zoomable web view, with a fixed-height ask-price button under it,
 * all built in code without a layout resource. createIntent and start carry the URL, the car id
 * and the serial id as extras, and onCreate reads them back. The button is hidden when no serial
 * id arrives. A tap reports a click and then opens whatever intent PriceAskIntents builds for the
 * serial and car.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.BpZoomWebView;

/**
 * An uploaded invoice shown large: the invoice's H5 page (zoomable) with the ask-price button of
 * the invoiced car below it. Logged-in users only (the callers check).
 */
public class InvoiceBigImageH5Activity extends BPBaseActivity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_CAR_ID = "carId";
    static final String EXTRA_SERIAL_ID = "serialId";

    private String serialId;
    private String carId;

    /**
     * @param carId   the invoiced car (trim)
     * @param modelId its serial
     */
    public static Intent createIntent(Context context, String url, String carId, String modelId) {
        Intent intent = new Intent(context, InvoiceBigImageH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CAR_ID, carId);
        intent.putExtra(EXTRA_SERIAL_ID, modelId);
        return intent;
    }

    /**
     * The parameter order here is serial then trim, the reverse of createIntent's car then model,
     * so the call swaps them back. For example, start(a, u, "S", "T") stores carId "T" and
     * serialId "S".
     */
    public static void start(Activity activity, String url, String serialId, String trimId) {
        activity.startActivity(createIntent(activity, url, trimId, serialId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleStyle().defaultStyle().setTitle("发票详情");
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        carId = StringUtils.nullToEmpty(intent.getStringExtra(EXTRA_CAR_ID));
        serialId = StringUtils.nullToEmpty(intent.getStringExtra(EXTRA_SERIAL_ID));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BpZoomWebView webView = new BpZoomWebView(this);
        // Height 0 with weight 1 lets the web view take all the height left after the 48dp button
        // is added below it.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView ask = new TextView(this);
        ask.setId(View.generateViewId());
        ask.setText("询底价");
        ask.setGravity(Gravity.CENTER);
        ask.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ask.setTextColor(Color.WHITE);
        ask.setBackgroundColor(Color.parseColor("#3377FF"));
        ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askPrice();
            }
        });
        root.addView(ask, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(this, 48f)));
        // Without a serial there is no car to ask about.
        ask.setVisibility(TextUtils.isEmpty(serialId) ? View.GONE : View.VISIBLE);
        setContentView(root);
        // A null or empty URL leaves the web view blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadPage(url);
        }
    }

    private void askPrice() {
        // The click is reported before the intent is built, so it is counted even when nothing
        // opens.
        EventReporter.trackRefClick("xundijia", serialId);
        Intent intent = PriceAskIntents.createPriceAskIntent(this, serialId, carId, "xundijia", "fapiaodatu", "difu");
        // When PriceAskIntents returns null, the tap has no effect beyond the report.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
