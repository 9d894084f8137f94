/*
 * Connects an ItemViewSchema to its picture and title views by id, and unbind detaches them again.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewSchema_ViewBinding<T extends ItemViewSchema> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewSchema_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so the layout must contain both views.
    target.mItemViewSchemaPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewSchemaPicIv, "field 'mItemViewSchemaPicIv'", AutoHeightImageView.class);
    target.mItemViewSchemaTitle = Utils.findRequiredViewAsType(source, R.id.itemViewSchemaTitle, "field 'mItemViewSchemaTitle'", MarkReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemViewSchemaPicIv = null;
    target.mItemViewSchemaTitle = null;

    this.target = null;
  }
}
