/*
 * Connects a LiveCoverActivity to its layout. The constructor looks up the four display views and
 * writes them into the activity's fields, then gives each of the three buttons a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and the
 * listeners. It works once; a second call finds target null and throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveCoverActivity_ViewBinding<T extends LiveCoverActivity> implements Unbinder {
  protected T target;

  /**
   * Button references kept so unbind can detach their listeners.
   */
  private View viewClose;

  private View viewMore;

  private View viewStartLive;

  @UiThread
  public LiveCoverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'mTvLiveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_live, "method 'onViewClicked'");
    viewStartLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvCover = null;
    target.mTvDate = null;
    target.mTvTitle = null;
    target.mTvLiveType = null;

    // Removing the listeners stops clicks from reaching an activity that has been released.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewStartLive.setOnClickListener(null);
    viewStartLive = null;

    this.target = null;
  }
}
