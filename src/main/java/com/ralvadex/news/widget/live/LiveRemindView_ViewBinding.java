/*
 * Connects LiveRemindView's @BindView fields and @OnClick handler to views found under a source
 * view. The constructor looks up each required view, casts it to the field's type and, for the
 * four clickable ids, installs a listener that forwards clicks to onViewClicked while keeping the
 * view in a field. unbind undoes all of this and can run only once.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

/**
 * The generic target type lets the same binder fill subclasses of LiveRemindView.
 */
public class LiveRemindView_ViewBinding<T extends LiveRemindView> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners after the
   * target's own fields have been cleared.
   */
  private View view2131493388;

  private View view2131493931;

  private View view2131493400;

  private View view2131493403;

  @UiThread
  public LiveRemindView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.live_close, "field 'mliveClose' and method 'onViewClicked'");
    target.mliveClose = Utils.castView(view, R.id.live_close, "field 'mliveClose'", ImageView.class);
    view2131493388 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after a
    // previous one, so fast double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
    target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    view2131493931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLiveUserName = Utils.findRequiredViewAsType(source, R.id.live_user_name, "field 'mLiveUserName'", TextView.class);
    target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusBtn'", FocusItemView.class);
    view = Utils.findRequiredView(source, R.id.live_remind, "field 'mLiveRemind' and method 'onViewClicked'");
    target.mLiveRemind = Utils.castView(view, R.id.live_remind, "field 'mLiveRemind'", TextView.class);
    view2131493400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share, "field 'mLiveShare' and method 'onViewClicked'");
    target.mLiveShare = Utils.castView(view, R.id.live_share, "field 'mLiveShare'", TextView.class);
    view2131493403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mLiveTime'", TextView.class);
    target.mVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'mVideoViewContainer'", FrameLayout.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.live_coverimage, "field 'mCoverImage'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mRemindTxt = Utils.findRequiredViewAsType(source, R.id.remind_txt, "field 'mRemindTxt'", TextView.class);
    target.mShareTxt = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareTxt'", TextView.class);
  }

  /**
   * The second call finds target already null and throws IllegalStateException, because target is
   * cleared at the very end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mliveClose = null;
    target.mLiveTitle = null;
    target.mUserImage = null;
    target.mLiveUserName = null;
    target.mFocusBtn = null;
    target.mLiveRemind = null;
    target.mLiveShare = null;
    target.mLiveTime = null;
    target.mVideoViewContainer = null;
    target.mCoverImage = null;
    target.mFrameLayout = null;
    target.mRemindTxt = null;
    target.mShareTxt = null;

    // Listeners are removed through the kept view fields, since the target's fields were just set
    // to null.
    view2131493388.setOnClickListener(null);
    view2131493388 = null;
    view2131493931.setOnClickListener(null);
    view2131493931 = null;
    view2131493400.setOnClickListener(null);
    view2131493400 = null;
    view2131493403.setOnClickListener(null);
    view2131493403 = null;

    this.target = null;
  }
}
