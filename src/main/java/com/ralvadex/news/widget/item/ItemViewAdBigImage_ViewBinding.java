/*
 * Looks up the title text and cover image of an ItemViewAdBigImage by id in a source view, failing
 * if either is missing or mistyped. unbind nulls both fields and the target, and throws if it is
 * called a second time.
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

public class ItemViewAdBigImage_ViewBinding<T extends ItemViewAdBigImage> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAdBigImage_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mPicCoverView = null;

        this.target = null;
    }
}
