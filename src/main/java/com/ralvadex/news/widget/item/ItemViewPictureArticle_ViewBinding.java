/*
 * Connects ItemViewPictureArticle's annotated view fields to the children of an inflated layout
 * and clears them again. The constructor resolves each id in source and assigns the cast view
 * straight to target's fields; unbind drops those references and works only once.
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

public class ItemViewPictureArticle_ViewBinding<T extends ItemViewPictureArticle> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewPictureArticle_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here rather than
    // later in bindData.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.item_iv0, "field 'mArticleImage0Iv'", ImageView.class);
    target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.item_iv1, "field 'mArticleImage1Iv'", ImageView.class);
    target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.item_iv2, "field 'mArticleImage2Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mBarBottom = null;
    target.mArticleImage0Iv = null;
    target.mArticleImage1Iv = null;
    target.mArticleImage2Iv = null;

    this.target = null;
  }
}
