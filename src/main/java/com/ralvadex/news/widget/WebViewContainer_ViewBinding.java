/*
 * Binding class used by ButterKnife.bind for WebViewContainer. It fills the web view and progress
 * bar fields from the given source view, and unbind clears them.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.news.R;

public class WebViewContainer_ViewBinding<T extends WebViewContainer> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewContainer_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is missing or of the wrong type, naming the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BpWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;

    this.target = null;
  }
}
