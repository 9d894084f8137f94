/*
 * Binds a CarAppraiseDetailFragment's view fields to views in its layout and sends clicks on five
 * of them to the fragment's onViewClicked. The constructor looks up each id under source with
 * ButterKnife's Utils and casts it to the field's widget type. It also keeps the clickable views
 * in its own fields so their listeners can be removed later. unbind must follow construction and
 * can succeed only once: it nulls every bound field, clears the five listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarAppraiseDetailFragment_ViewBinding<T extends CarAppraiseDetailFragment> implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These five references exist so unbind can still remove click listeners after it has nulled the
   * fragment's own fields.
   */
  private View viewShareContent;

  private View viewPraiseText;

  private View viewCommentContent;

  private View viewClose;

  private View viewAttention;

  @UiThread
  public CarAppraiseDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the fragment
    // field, stored for unbind, then given a listener.
    View view;
    // A required lookup fails with an IllegalStateException naming the quoted description if the
    // id is not under source, so the constructor stops partway and the fields set so far stay on
    // the fragment.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_share_content, "field 'mShareContent' and method 'onViewClicked'");
    target.mShareContent = Utils.castView(view, R.id.carmodel_share_content, "field 'mShareContent'", LinearLayout.class);
    viewShareContent = view;
    // Every clickable view gets the same handler, so onViewClicked has to tell them apart by the
    // id of v. The debouncing base class ignores clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon is only bound; the praise text below is the clickable part of this pair.
    target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.carmodel_praise_text, "field 'mPraiseText' and method 'onViewClicked'");
    target.mPraiseText = Utils.castView(view, R.id.carmodel_praise_text, "field 'mPraiseText'", TextView.class);
    viewPraiseText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPraiseContent = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_content, "field 'mPraiseContent'", LinearLayout.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_text, "field 'mCommentText'", TextView.class);
    target.mHasAttention = Utils.findRequiredViewAsType(source, R.id.carmodel_has_attention, "field 'mHasAttention'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.carmodel_comment_content, "field 'mCommentContent' and method 'onViewClicked'");
    target.mCommentContent = Utils.castView(view, R.id.carmodel_comment_content, "field 'mCommentContent'", LinearLayout.class);
    viewCommentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flComment = Utils.findRequiredViewAsType(source, R.id.carmodel_user_operating_area, "field 'flComment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.car_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.car_close, "field 'mClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_attention, "field 'mAttention' and method 'onViewClicked'");
    target.mAttention = Utils.castView(view, R.id.car_attention, "field 'mAttention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound without listeners, so unbind only nulls their fields.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_header, "field 'mStickHeader'", ConstraintLayout.class);
    target.mStickImage = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_image, "field 'mStickImage'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.mStickText = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_text, "field 'mStickText'", TextView.class);
    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.carmodel_pb_sd, "field 'progressBar'", ProgressBar.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.carmodel_user_authentication_vip_icon, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice, or after a failed clear, ends here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment holds no references to these views, so code that touches them after
    // unbind sees null.
    target.content = null;
    target.mShareContent = null;
    target.mPraiseIcon = null;
    target.mPraiseText = null;
    target.mPraiseContent = null;
    target.mCommentText = null;
    target.mHasAttention = null;
    target.mCommentContent = null;
    target.flComment = null;
    target.mClose = null;
    target.mAttention = null;
    target.mRefreshLayout = null;
    target.mStickHeader = null;
    target.mStickImage = null;
    target.container = null;
    target.mStickText = null;
    target.ivHeaderImage = null;
    target.progressBar = null;
    target.ivVip = null;

    // The anonymous listeners capture target, so each view must drop its listener, or it would
    // keep the fragment reachable.
    viewShareContent.setOnClickListener(null);
    viewShareContent = null;
    viewPraiseText.setOnClickListener(null);
    viewPraiseText = null;
    viewCommentContent.setOnClickListener(null);
    viewCommentContent = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;

    // Cleared last, so any later unbind call fails at the guard above.
    this.target = null;
  }
}
