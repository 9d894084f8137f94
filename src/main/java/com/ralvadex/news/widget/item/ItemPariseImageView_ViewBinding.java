/*
 * Connects the six view fields of ItemPariseImageView to children of a source view, and clears
 * them again. The constructor looks up each id and casts it to the field's type. It fails at once
 * if a view is missing or has the wrong class. unbind nulls the same fields and drops the target,
 * so it succeeds only once per binding.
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

public class ItemPariseImageView_ViewBinding<T extends ItemPariseImageView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemPariseImageView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class; the quoted field name is used in that message.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_group, "field 'mCardView'", CardView.class);
        target.mImageIv0 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage0Iv, "field 'mImageIv0'", ImageView.class);
        target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage1Iv, "field 'mImageIv1'", ImageView.class);
        target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage2Iv, "field 'mImageIv2'", ImageView.class);
        target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
        target.mIvHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'mIvHasVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardView = null;
        target.mImageIv0 = null;
        target.mImageIv1 = null;
        target.mImageIv2 = null;
        target.mImageCount = null;
        target.mIvHasVideo = null;

        // Clearing the target last is what lets the guard above detect a repeated call.
        this.target = null;
    }
}
