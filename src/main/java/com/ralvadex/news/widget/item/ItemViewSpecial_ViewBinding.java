/*
 * Connects an ItemViewSpecial to its picture and title views by id, and unbind clears them again.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewSpecial_ViewBinding<T extends ItemViewSpecial> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewSpecial_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view has another class, so the
    // layout must contain both views.
    target.mItemViewSpecialPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewSpecialPicIv, "field 'mItemViewSpecialPicIv'", ImageView.class);
    target.mItemViewSpecialTitle = Utils.findRequiredViewAsType(source, R.id.itemViewSpecialTitle, "field 'mItemViewSpecialTitle'", MarkReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemViewSpecialPicIv = null;
    target.mItemViewSpecialTitle = null;

    this.target = null;
  }
}
