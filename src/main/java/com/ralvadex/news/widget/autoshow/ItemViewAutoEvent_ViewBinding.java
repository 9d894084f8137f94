/*
 * ButterKnife binding for ItemViewAutoEvent: the constructor looks up the image view by id and
 * stores it in mImageView, and unbind clears the field and the target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoEvent_ViewBinding<T extends ItemViewAutoEvent> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoEvent_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or is not an ImageView, naming the field in the message.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;

        this.target = null;
    }
}
