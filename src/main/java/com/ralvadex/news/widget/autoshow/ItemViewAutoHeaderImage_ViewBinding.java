/*
 * ButterKnife binding for ItemViewAutoHeaderImage: the constructor finds the header and ad image
 * views by id and stores them in the target, and unbind clears both fields and the target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoHeaderImage_ViewBinding<T extends ItemViewAutoHeaderImage> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoHeaderImage_ViewBinding(T target, View source) {
        this.target = target;

        target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.itemAutoshowHeaderIv, "field 'mHeaderIv'", ImageView.class);
        // Each lookup throws if its id is missing or the view is not an ImageView, naming the
        // field that failed.
        target.mHeaderAdIv = Utils.findRequiredViewAsType(source, R.id.itemAutoshowHeaderAdIv, "field 'mHeaderAdIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only the first unbind succeeds; after it clears target, any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeaderIv = null;
        target.mHeaderAdIv = null;

        this.target = null;
    }
}
