/*
 * Links ItemViewHollowAdView's title, pack image and cover image fields to the child views with
 * the matching resource ids inside the source view. The constructor fills the fields, and unbind
 * sets them back to null. findRequiredViewAsType throws, naming the field, if a view is missing or
 * has the wrong type.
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
import com.ralvadex.news.widget.view.HollowAdImageView;

public class ItemViewHollowAdView_ViewBinding<T extends ItemViewHollowAdView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewHollowAdView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdTitle, "field 'mTitleView'", TextView.class);
        target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdImage, "field 'mAdImageView'", HollowAdImageView.class);
        target.mAdCoverImageView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdCoverImage, "field 'mAdCoverImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemViewHollowAdView target = this.target;
        // Unbinding can happen only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mAdImageView = null;
        target.mAdCoverImageView = null;

        // Dropping target marks this binding as used, so a later unbind call fails at the check
        // above.
        this.target = null;
    }
}
