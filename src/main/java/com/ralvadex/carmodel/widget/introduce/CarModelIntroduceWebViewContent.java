/*
 * Hosts a web page inside a clickable wrapper, together with an error overlay and a background
 * image that is shown only for exterior content. Every constructor calls init, which inflates the
 * layout and connects the wrapper's click callback to the ContentClickListener. loadUrl hides the
 * error overlay, switches the background by type and loads the URL. Tapping the error overlay
 * spins its icon and reloads the page. releaseWebView tears down the web view and clears its
 * cached reference.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.ClickWebViewContent;
import com.ralvadex.carmodel.widget.ExtendedWebView;

/**
 * 车款详情外内config webview视图展示（webview + 错误视图 + 外内config背景）
 */

public class CarModelIntroduceWebViewContent extends FrameLayout implements View.OnClickListener {

    private View mainView;
    private ExtendedWebView webView;
    private View errorView;
    private ImageView outterBg;
    private ImageView errorIcon;
    ClickWebViewContent clickContent;
    private ContentClickListener listener;
    public String pendingType = "";

    public CarModelIntroduceWebViewContent(@NonNull Context context) {
        super(context);
        init();
    }

    public CarModelIntroduceWebViewContent(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
        init();
    }

    public CarModelIntroduceWebViewContent(@NonNull Context context, @Nullable AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        init();
    }

    /**
     * Runs in every constructor, so the wrapper's callback exists before any caller sets a
     * listener; the callback reads listener at click time.
     */
    private void init() {
        getClickWebViewContent();
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_introduce_head_extend_webview, this);
        }
        return mainView;
    }

    /**
     * Set up once on first lookup: the transparent background lets whatever lies behind the web
     * view in the layout show through, and LOAD_DEFAULT keeps the normal cache behaviour.
     */
    public ExtendedWebView getWebView() {
        if (webView == null) {
            webView = (ExtendedWebView) getMainView().findViewById(R.id.carmodel_extend_webview);
            webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.carmodel_transparent));
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        return webView;
    }

    public View getErrorView() {
        // This view registers itself as the overlay's click handler on first lookup; loadUrl calls
        // hideError first, so the handler is in place after the first load.
        if (errorView == null) {
            errorView = getMainView().findViewById(R.id.carmodel_load_error);
            errorView.setOnClickListener(this);
        }
        return errorView;
    }

    public ImageView getOutterBg() {
        if (outterBg == null) {
            outterBg = (ImageView) getMainView().findViewById(R.id.carmodel_outter_bg);
        }
        return outterBg;
    }

    private void showOutterBg() {
        getOutterBg().setVisibility(VISIBLE);
    }

    private void hideOutterBg() {
        getOutterBg().setVisibility(GONE);
    }

    public ImageView getErrorIcon() {
        if (errorIcon == null) {
            errorIcon = (ImageView) getMainView().findViewById(R.id.iv_error);
        }
        return errorIcon;
    }

    /**
     * Despite its name it returns nothing; it caches the wrapper and installs the click callback
     * only once.
     */
    public void getClickWebViewContent() {
        if (clickContent == null) {
            clickContent = (ClickWebViewContent) getMainView().findViewById(R.id.carmodel_fl_webview_content);
            clickContent.setOnClickWebViewContentListener(() -> {
                if (listener != null) {
                    listener.onContentClick();
                }
            });
        }
    }

    public void loadUrl(String type, String url) {
        // The overlay is hidden even when url is empty, in which case nothing else changes and the
        // current page stays.
        hideError();
        if (!TextUtils.isEmpty(url)) {
            // type is only read when url is non-empty, and must then be non-null; the comparison
            // ignores case. Only the exterior type shows the background, and every other type
            // hides it.
            if (type.equalsIgnoreCase(IntroduceConstants.headTypeOutter)) {// 外观
                showOutterBg();
            } else if (type.equalsIgnoreCase(IntroduceConstants.headTypeInner)) {// 内饰
                hideOutterBg();
            } else {
                hideOutterBg();// 原装图隐藏背景
            }
            getWebView().loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error overlay registers this view as its listener; the id check ignores any
        // other view.
        if (v.getId() == R.id.carmodel_load_error) {
            rotateView(getErrorIcon());
            reloadWebView();
        }
    }

    public void rotateView(View view) {
        // Turns the view from 0 to 180 degrees around its own center (0.5 of width and height)
        // over 500 ms. fillAfter is not set, so the icon snaps back afterwards.
        Animation animation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    private void reloadWebView() {
        // The overlay is hidden before reloading, so the page shows again while it loads.
        hideError();
        getWebView().reload();
    }

    private void hideError() {
        getErrorView().setVisibility(GONE);
    }

    private void showError() {
        getErrorView().setVisibility(VISIBLE);
    }

    public void releaseWebView() {
        // Does nothing if the web view was never looked up or was already released.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            // Clearing the reference keeps callers from reaching a destroyed WebView through this
            // field.
            webView = null;
        }
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }

    public interface ContentClickListener {
        void onContentClick();
    }
}
