/*
 * Wires ItemViewDynamic's view fields for ButterKnife.bind. The constructor resolves each required
 * view in source by id, type-checks it and assigns it to the target, including the user header and
 * the bottom bar, and unbind sets all eight fields back to null.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewDynamic_ViewBinding<T extends ItemViewDynamic> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewDynamic_ViewBinding(T target, View source) {
        this.target = target;
        // A missing id or a mismatched class makes the lookup throw, naming the field given in the
        // string.
        target.mItemNewsSubViewTop = Utils.findRequiredViewAsType(source, R.id.itemSubViewTop, "field 'mItemNewsSubViewTop'", ItemSubViewUserTop.class);
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.image_cardview, "field 'mCardView'", CardView.class);
        target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage0Iv, "field 'mArticleImage0Iv'", ImageView.class);
        target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage1Iv, "field 'mArticleImage1Iv'", ImageView.class);
        target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage2Iv, "field 'mArticleImage2Iv'", ImageView.class);
        target.mArticleImageCountTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImageCountTv, "field 'mArticleImageCountTv'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws IllegalStateException, because the first call clears target
        // last.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemNewsSubViewTop = null;
        target.mArticleTitleTv = null;
        target.mCardView = null;
        target.mArticleImage0Iv = null;
        target.mArticleImage1Iv = null;
        target.mArticleImage2Iv = null;
        target.mArticleImageCountTv = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
