/*
 * Attaches ItemViewQA's annotated view fields to the children of source and detaches them in
 * unbind. Each lookup resolves an id to a view of the expected class and writes it straight into
 * target's package-private fields, including the label image.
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

public class ItemViewQA_ViewBinding<T extends ItemViewQA> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewQA_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required, so a missing id or a wrong view class makes construction fail
    // instead of leaving a null field.
    target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", MarkReadTextView.class);
    target.mIvQaRecommendLabel = Utils.findRequiredViewAsType(source, R.id.iv_qa_recommend_label, "field 'mIvQaRecommendLabel'", ImageView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mItemPariseImageView = Utils.findRequiredViewAsType(source, R.id.qa_image, "field 'mItemPariseImageView'", ItemImageStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to its child views.
    target.mArticleTitleTv = null;
    target.mTvSubtitle = null;
    target.mIvQaRecommendLabel = null;
    target.mBarBottom = null;
    target.mItemPariseImageView = null;

    this.target = null;
  }
}
