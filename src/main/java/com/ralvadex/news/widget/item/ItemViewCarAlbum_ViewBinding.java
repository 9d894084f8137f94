/*
 * Connects an ItemViewCarAlbum to its inflated views. The constructor finds six required views in
 * source by id, checks their types and assigns them to the target's fields. unbind clears those
 * same six fields and releases the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewCarAlbum_ViewBinding<T extends ItemViewCarAlbum> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewCarAlbum_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.item_iv0, "field 'mArticleImage0Iv'", ImageView.class);
    target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.item_iv1, "field 'mArticleImage1Iv'", ImageView.class);
    target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.item_iv2, "field 'mArticleImage2Iv'", ImageView.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.item_image_count, "field 'mImageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mBarBottom = null;
    target.mArticleImage0Iv = null;
    target.mArticleImage1Iv = null;
    target.mArticleImage2Iv = null;
    target.mImageCount = null;

    // Dropping the reference marks this binding as cleared, so the check above rejects any later
    // unbind.
    this.target = null;
  }
}
