/*
 * Binds the views of NewsPartnerDetailFragment from its inflated layout into the fragment's
 * fields. Clicks on the chat and call views are routed to the fragment's onViewClicked. unbind
 * clears those fields and listeners, and a second call fails.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class NewsPartnerDetailFragment_ViewBinding<T extends NewsPartnerDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The chat and call view references are kept so that unbind can detach their click listeners.
   */
  private View chatViewRef;

  private View callViewRef;

  @UiThread
  public NewsPartnerDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chat, "field 'mChatView' and method 'onViewClicked'");
    target.mChatView = Utils.castView(view, R.id.chat, "field 'mChatView'", TextView.class);
    chatViewRef = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCallView' and method 'onViewClicked'");
    target.mCallView = Utils.castView(view, R.id.call, "field 'mCallView'", TextView.class);
    callViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserInfo = null;
    target.mChatView = null;
    target.mCallView = null;
    target.mBottomLayout = null;

    // The listeners are removed so the views stop holding a reference to the fragment through the
    // click callbacks.
    chatViewRef.setOnClickListener(null);
    chatViewRef = null;
    callViewRef.setOnClickListener(null);
    callViewRef = null;

    this.target = null;
  }
}
