package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.router.Router;

/**
 * Bottom sheet that shows a web page, with an optional ask-price bar underneath.
 */
public class H5BottomDialog extends Dialog {
    /**
     * This is a no-op listener.
     */
    OnItemClickListener clickListener;
    private View contentView;
    private Context context;
    private Loading loadingView;
    private String url;
    private WebView webView;

    public H5BottomDialog(@NonNull Context context) {
        super(context, R.style.carmodel_libadapter_bottom_dialog);
        this.clickListener = new OnItemClickListener() {
            @Override // com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener
            public void onItemClick(int i, Object obj, View view, int i2) {
            }
        };
        this.context = context;
        initView();
    }

    private void initView() {
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_summarize_pop__web_view, null, false);
        setContentView(this.contentView);
        setCanceledOnTouchOutside(true);
        setupViews();
    }

    private void setupViews() {
        // Creates and configures the WebView only the first time.
        if (this.webView == null) {
            this.webView = (WebView) this.contentView.findViewById(R.id.carmodel_web_view);
            configureWebView(this.webView);
        }
        ViewGroup viewGroup = (ViewGroup) this.contentView.findViewById(R.id.carmodel_web_view_container);
        // The loading and error overlay covers the web view container.
        this.loadingView = Loading.create(this.context, viewGroup);
        // Retry reloads the current url
        this.loadingView.setOnReloadListener(status -> {
            this.webView.setVisibility(View.VISIBLE);
            this.loadingView.setStatus(Loading.Status.SUCCESS);
            this.webView.loadUrl(this.url);
        });
        this.contentView.findViewById(R.id.carmodel_iv_close).setOnClickListener(view -> dismiss());
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
                // Any navigation counts as loaded: the page is shown and the overlay is cleared.
                webView2.setVisibility(0);
                H5BottomDialog.this.loadingView.setStatus(Loading.Status.SUCCESS);
                // App-scheme links go through Router, and the sheet closes.
                if (str.startsWith("ralvadex.yicheapp://")) {
                    Router.buildWithUri(str).go(H5BottomDialog.this.getContext());
                    H5BottomDialog.this.dismiss();
                    return true;
                }
                // Every other link loads in this same view. Returning true means the WebView does
                // not load it a second time.
                webView2.loadUrl(str);
                return true;
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView2, webResourceRequest, webResourceError);
                // INVISIBLE keeps the web view's space while the error overlay with its retry text
                // shows.
                if (webResourceRequest.isForMainFrame()) {
                    webView2.setVisibility(4);
                    H5BottomDialog.this.loadingView.setStatusWithMessage(Loading.Status.ERROR, "", "点击重试");
                }
            }
        });
    }

    @Override // android.app.Dialog
    public void show() {
        configureWindow();
        try {
            // The page is loaded after the window is up, and again on every show. setUrl must come
            // first. Any exception from show or load is dropped, so nothing is shown or loaded.
            super.show();
            this.webView.loadUrl(this.url);
        } catch (Exception unused) {
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ResourceUtils.getScreenWidth();
        attributes.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(80);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUrl(String str) {
        // Null or empty becomes "", so loadUrl never receives null.
        this.url = StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * str is the id sent to reporting and the ask-price screen. str2 is the price shown. If either
     * is empty, the bar is GONE.
     */
    public void setPriceInfo(String str, String str2) {
        final View findViewById = this.contentView.findViewById(R.id.carmodel_cl_ask_price);
        View findViewById2 = this.contentView.findViewById(R.id.carmodel_tv_bottom_dialog_ask_price);
        TextView textView = (TextView) this.contentView.findViewById(R.id.carmodel_tv_local_price);
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(str2)) {
            findViewById.setVisibility(8);
            return;
        }
        findViewById.setVisibility(0);
        textView.setText("本地报价: " + str2);
        // This replaces any listener set by an earlier call. One tap reports, opens ask-price and
        // closes the sheet.
        findViewById2.setOnClickListener(view -> {
            EventReporter.trackRegionRefClick("xundijia", str, "car_model", "bangdantanceng");
            this.context.startActivity(PriceAskIntents.createPriceAskIntent(this.context, str, "", "xundijia", Eventor.getCurrentPage(), "bangdantanceng"));
            dismiss();
        });
    }
}
