/*
 * Binds DetialChatView's four views and routes clicks on chat_layout to onViewClicked through a
 * DebouncingOnClickListener, which drops a click that arrives right after another. The chat_layout
 * view is kept in mChatLayoutView so that unbind can remove its listener. unbind then nulls every
 * bound field and the target, and a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialChatView_ViewBinding<T extends DetialChatView> implements Unbinder {
  protected T target;

  private View mChatLayoutView;

  @UiThread
  public DetialChatView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'mChatCount'", TextView.class);
    // The view is fetched as a plain View first so the same instance can be cast into the field
    // and also receive the click listener; the error text names both uses.
    View mChatLayoutView = Utils.findRequiredView(source, R.id.chat_layout, "field 'mChatLayout' and method 'onViewClicked'");
    target.mChatLayout = Utils.castView(mChatLayoutView, R.id.chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    this.mChatLayoutView = mChatLayoutView;
    mChatLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it.
        target.onViewClicked(view);
      }
    });
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper_container, "field 'mViewFlipper'", ViewFlipper.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.im_chat_arrow, "field 'mRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChatCount = null;
    target.mChatLayout = null;
    target.mViewFlipper = null;
    target.mRightArrow = null;

    // Removing the listener stops later taps from reaching onViewClicked after the fields have
    // been nulled.
    mChatLayoutView.setOnClickListener(null);
    mChatLayoutView = null;

    this.target = null;
  }
}
