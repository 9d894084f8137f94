/*
 * Binds SummarizeActivity's title bar, tab, view pager, like, tvKefu and price views from a source
 * view, and hooks the back, share and back-to-top buttons to the activity's back, share and
 * backTop methods. Each lookup throws if the id is missing or the view has the wrong type, so the
 * layout must contain every listed view. unbind reverses this once: it nulls the activity fields,
 * removes the three listeners and drops the target.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class SummarizeActivity_ViewBinding<T extends SummarizeActivity> implements Unbinder {
  protected T target;

  /**
   * Button views kept here so unbind can detach their listeners after the activity's own fields
   * are nulled.
   */
  private View titleBackView;

  private View titleShareView;

  private View backTopView;

  @UiThread
  public SummarizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.carmodel_title_content, "field 'mTitleContent'", FrameLayout.class);
    // Looked up once as a plain View and then cast, so the same instance serves both as the
    // mTitleBack field and as the click source.
    View view = Utils.findRequiredView(source, R.id.carmodel_title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.carmodel_title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // A debounced listener, so rapid repeated taps before the next main-thread pass call back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.carmodel_title_tab, "field 'mTitleTab'", TabLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.carmodel_title_share, "field 'mTitleShare' and method 'share'");
    target.mTitleShare = Utils.castView(view1, R.id.carmodel_title_share, "field 'mTitleShare'", ImageView.class);
    titleShareView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_summarize_viewpager, "field 'mViewpager'", ViewPager.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvBigLike = Utils.findRequiredViewAsType(source, R.id.tv_like_big, "field 'tvBigLike'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvReducedPrice = Utils.findRequiredViewAsType(source, R.id.tv_reduced_price, "field 'tvReducedPrice'", TextView.class);
    target.tvAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'tvAskPrice'", TextView.class);
    // The back-to-top button follows the same field-plus-method pattern as the back and share
    // buttons.
    View view2 = Utils.findRequiredView(source, R.id.carmodel_title_back_top, "field 'backTop' and method 'backTop'");
    target.backTop = Utils.castView(view2, R.id.carmodel_title_back_top, "field 'backTop'", ImageView.class);
    backTopView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; target is set to null only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleContent = null;
    target.mTitleBack = null;
    target.mTitleTab = null;
    target.mTitleShare = null;
    target.mViewpager = null;
    target.tvLike = null;
    target.ivLike = null;
    target.tvBigLike = null;
    target.tvKefu = null;
    target.tvReducedPrice = null;
    target.tvAskPrice = null;
    target.backTop = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    titleShareView.setOnClickListener(null);
    titleShareView = null;

    backTopView.setOnClickListener(null);
    backTopView = null;

    this.target = null;
  }
}
