/*
 * ButterKnife binder for ItemImageListView: the constructor finds the car-name text view and both
 * image-list views by id and writes them into the target's fields. Each one must exist and have
 * the expected type. unbind sets those three fields to null and forgets the target. Calling unbind
 * again throws IllegalStateException, because the target is already null.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ImageListMoreImageView;
import com.ralvadex.news.widget.view.ImageListOneImageView;

public class ItemImageListView_ViewBinding<T extends ItemImageListView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemImageListView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.stylelistmore = Utils.findRequiredViewAsType(source, R.id.stylelistmore, "field 'stylelistmore'", ImageListMoreImageView.class);
    target.stylelistone = Utils.findRequiredViewAsType(source, R.id.stylelistone, "field 'stylelistone'", ImageListOneImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarName = null;
    target.stylelistmore = null;
    target.stylelistone = null;

    this.target = null;
  }
}
