/*
 * Binds the root FrameLayout, refresh layout and RecyclerView of a CollectionArticlesFragment by
 * id when constructed, and nulls them in unbind. Each lookup checks the view's type, so a missing
 * or mistyped view fails at construction, before the fragment's initViews touches them.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class CollectionArticlesFragment_ViewBinding<T extends CollectionArticlesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionArticlesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCollectionArticleRoot = Utils.findRequiredViewAsType(source, R.id.collectionArticleRoot, "field 'mCollectionArticleRoot'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collectionArticleRl, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mCollectionArticleRv = Utils.findRequiredViewAsType(source, R.id.collectionArticleRv, "field 'mCollectionArticleRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so repeated unbind calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectionArticleRoot = null;
    target.mRefreshLayout = null;
    target.mCollectionArticleRv = null;

    // Dropping the target lets the fragment be collected and marks this binding as spent.
    this.target = null;
  }
}
