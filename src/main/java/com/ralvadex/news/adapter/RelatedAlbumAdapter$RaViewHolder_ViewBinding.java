/*
 * Binds the related-album holder's single item view by id. `unbind` clears it and throws if it is
 * called a second time.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemViewArticle3;

public class RelatedAlbumAdapter$RaViewHolder_ViewBinding<T extends RelatedAlbumAdapter.RaViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RelatedAlbumAdapter$RaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it has another type.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'mItem'", ItemViewArticle3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItem = null;

    this.target = null;
  }
}
