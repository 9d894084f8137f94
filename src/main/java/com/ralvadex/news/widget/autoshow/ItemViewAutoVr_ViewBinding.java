/*
 * Attaches an ItemViewAutoVr to its single RatioImageView. The constructor finds the view by id
 * under source and stores it in mWebViewVr; unbind clears that field and the target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.RatioImageView;

public class ItemViewAutoVr_ViewBinding<T extends ItemViewAutoVr> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoVr_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails, naming the quoted field, when the id is missing or the view is not a
        // RatioImageView.
        target.mWebViewVr = Utils.findRequiredViewAsType(source, R.id.iv_item_vr_image_container, "field 'mWebViewVr'", RatioImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after the target is cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebViewVr = null;

        this.target = null;
    }
}
