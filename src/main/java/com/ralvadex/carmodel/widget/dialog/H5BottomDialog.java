/*
 * Shows a web page in a bottom sheet, with a loading/error overlay over the page and an optional
 * local-price bar at the foot. Callers set the page with setUrl and, if they want the bar,
 * setPriceInfo, and then call show, which sizes the window, displays it and loads the stored url.
 * The WebViewClient keeps navigation inside the view, hands links that use the app's route scheme
 * to the router and closes the sheet. On a main-frame load error it hides the page and puts the
 * overlay in its error state, and a retry tap shows the page again and reloads the same url.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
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

public class H5BottomDialog extends Dialog {
    /**
     * The listener set in the constructor does nothing when an item is clicked.
     */
    OnItemClickListener clickListener;
    private View contentView;
    /**
     * The caller's context as given, used for the overlay and for starting the price screen;
     * getContext() instead returns the theme-wrapped context made by the Dialog constructor.
     */
    private Context context;
    private Loading loadingView;
    /**
     * setUrl stores an empty string for a null or empty argument, and both show and retry load
     * whatever is stored here.
     */
    private String url;
    private WebView webView;

    public H5BottomDialog(@NonNull Context context) {
        super(context, R.style.carmodel_libadapter_bottom_dialog);
        this.clickListener = new OnItemClickListener() {
            @Override // com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener
            public void onItemClick(int pos, Object data, View view, int viewId) {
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
        // The web view is looked up and configured only once, even if this method runs again.
        if (this.webView == null) {
            this.webView = (WebView) this.contentView.findViewById(R.id.carmodel_web_view);
            configureWebView(this.webView);
        }
        ViewGroup viewGroup = (ViewGroup) this.contentView.findViewById(R.id.carmodel_web_view_container);
        // The overlay is created over the web view's container and owns the loading, success and
        // error states shown above the page.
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
        // JavaScript and DOM storage are on for the page's scripts, while file and content access
        // are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The wide viewport together with overview mode lays the page out at its declared width
        // and zooms out so it fits the sheet.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView view, String linkUrl) {
                view.setVisibility(View.VISIBLE);
                H5BottomDialog.this.loadingView.setStatus(Loading.Status.SUCCESS);
                // For example, a link that starts with this scheme is opened by the router with
                // the dialog's context and the sheet closes; an https link loads in place.
                if (linkUrl.startsWith("ralvadex.yicheapp://")) {
                    Router.buildWithUri(linkUrl).go(H5BottomDialog.this.getContext());
                    H5BottomDialog.this.dismiss();
                    return true;
                }
                view.loadUrl(linkUrl);
                return true;
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(view, webResourceRequest, webResourceError);
                // Only main-frame failures switch to the error overlay; a failed image or script
                // inside the page leaves the view as it is.
                if (webResourceRequest.isForMainFrame()) {
                    // INVISIBLE keeps the view's layout space while the overlay shows an empty
                    // title and a retry message.
                    view.setVisibility(View.INVISIBLE);
                    H5BottomDialog.this.loadingView.setStatusWithMessage(Loading.Status.ERROR, "", "点击重试");
                }
            }
        });
    }

    @Override // android.app.Dialog
    public void show() {
        configureWindow();
        try {
            super.show();
            // The page starts loading only after the window is up; if super.show throws, the load
            // is skipped as well.
            this.webView.loadUrl(this.url);
        } catch (Exception unused) {
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ResourceUtils.getScreenWidth();
        // Same sizing as the other bottom sheets, except that the height comes from the x434
        // dimension.
        attributes.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.BOTTOM);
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
        this.url = StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * serialId is the id sent to reporting and the ask-price screen. localPrice is the price
     * shown. If either is empty, the bar is GONE.
     */
    public void setPriceInfo(String serialId, String localPrice) {
        // The views are looked up on every call, so a later call with new values replaces the
        // button's click listener.
        final View askPriceLayout = this.contentView.findViewById(R.id.carmodel_cl_ask_price);
        View askPriceButton = this.contentView.findViewById(R.id.carmodel_tv_bottom_dialog_ask_price);
        TextView textView = (TextView) this.contentView.findViewById(R.id.carmodel_tv_local_price);
        // Either value being null or empty hides the whole bar and returns; the button keeps
        // whatever listener it already had.
        if (StringUtils.isEmpty(serialId) || StringUtils.isEmpty(localPrice)) {
            askPriceLayout.setVisibility(View.GONE);
            return;
        }
        askPriceLayout.setVisibility(View.VISIBLE);
        // The label prefix is followed by the raw price string, with no formatting applied.
        textView.setText("本地报价: " + localPrice);
        // A tap reports a click event carrying serialId, opens the price request screen for that
        // serial from the caller's context, and closes the sheet.
        askPriceButton.setOnClickListener(view -> {
            EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "bangdantanceng");
            this.context.startActivity(PriceAskIntents.createPriceAskIntent(this.context, serialId, "", "xundijia", Eventor.getCurrentPage(), "bangdantanceng"));
            dismiss();
        });
    }
}
