/*
 * ButterKnife binder for ItemViewAdVideo. The constructor looks up four required views in the
 * source hierarchy by id and writes them into the target's fields. unbind nulls those fields and
 * drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAdVideo_ViewBinding<T extends ItemViewAdVideo> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewAdVideo_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, the lookup fails and uses the quoted field
    // name in its message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
    target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPicCoverView = null;
    target.mTimeView = null;
    target.mPicRootView = null;

    this.target = null;
  }
}
