/*
 * Looks up each of the activity's view fields by resource id in a source view, checking its type,
 * and attaches debounced click listeners that send back and share taps to onViewClicked. unbind
 * reverses all of this exactly once: it nulls the fields, removes the listeners and then clears
 * the target.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.ralvadex.news.widget.TopicHeadView;

public class TopicListNewActivity_ViewBinding<T extends TopicListNewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View backView;

  private View shareView;

  @UiThread
  public TopicListNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws an exception that names the field when the id is missing or the view has the wrong
    // type.
    target.mTopicHeadView = Utils.findRequiredViewAsType(source, R.id.home_page_view, "field 'mTopicHeadView'", TopicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    View view;
    // The back and share views serve both as a field and as a click source, so each is found once,
    // cast, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding a tap to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mTitleLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg, "field 'mTitleLayoutBg'", FrameLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareView' and method 'onViewClicked'");
    target.mShareView = Utils.castView(view, R.id.iv_share, "field 'mShareView'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.title_layout_view, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.mTopicHeadView = null;
    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;
    target.mAppbarLayout = null;
    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleLayoutBg = null;
    target.mLayout = null;
    target.mShareView = null;
    target.mRootLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last; this is the marker the check at the top of unbind looks for.
    this.target = null;
  }
}
