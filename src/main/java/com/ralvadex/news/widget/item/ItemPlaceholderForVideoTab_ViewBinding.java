/*
 * Binds the root layout of ItemPlaceholderForVideoTab by id and casts it to RelativeLayout,
 * throwing if it is missing. unbind nulls that field and the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemPlaceholderForVideoTab_ViewBinding<T extends ItemPlaceholderForVideoTab> implements Unbinder {
    protected T target;

    @UiThread
    public ItemPlaceholderForVideoTab_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the target is cleared at the end of unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;

        this.target = null;
    }
}
