/*
 * Wires RelevantRecommView's six bound fields to views found by id in the source view, and clears
 * them again on unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.MarkupView;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * Holds the target between construction and unbind; target is null once the bindings are cleared.
 */
public class RelevantRecommView_ViewBinding<T extends RelevantRecommView> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantRecommView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not of the
    // stated type. For example, item_title must be a MarkReadTextView, not a plain TextView.
    target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mArticleTitleTv'", MarkReadTextView.class);
    target.mArticleImageIv = Utils.findRequiredViewAsType(source, R.id.item_picture, "field 'mArticleImageIv'", ImageView.class);
    target.mArticleAuthorTv = Utils.findRequiredViewAsType(source, R.id.item_showname, "field 'mArticleAuthorTv'", TextView.class);
    target.mArticleCountTv = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'mArticleCountTv'", TextView.class);
    target.mPlayTimes = Utils.findRequiredViewAsType(source, R.id.played_times, "field 'mPlayTimes'", TextView.class);
    target.mMvMarkup = Utils.findRequiredViewAsType(source, R.id.mv_markup, "field 'mMvMarkup'", MarkupView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the row no longer holds references to its child views.
    target.mArticleTitleTv = null;
    target.mArticleImageIv = null;
    target.mArticleAuthorTv = null;
    target.mArticleCountTv = null;
    target.mPlayTimes = null;
    target.mMvMarkup = null;

    this.target = null;
  }
}
