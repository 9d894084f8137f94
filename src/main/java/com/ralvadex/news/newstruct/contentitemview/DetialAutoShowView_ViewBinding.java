/*
 * Connects the title, button and grid fields of a DetialAutoShowView to the views with matching
 * ids, and clears them in unbind. Clearing can happen once per binding object.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.NoScrollGridView;

/**
 * 车展看点
 */

public class DetialAutoShowView_ViewBinding<T extends DetialAutoShowView> implements Unbinder {
    protected T target;

    @UiThread
    public DetialAutoShowView_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails if its id is missing or the view has the wrong type, so the layout
        // must contain all three views.
        target.mAutoShowTitle = Utils.findRequiredViewAsType(source, R.id.auto_title, "field 'mAutoShowTitle'", TextView.class);
        target.mMoreBtn = Utils.findRequiredViewAsType(source, R.id.auto_more, "field 'mMoreBtn'", Button.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'mGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAutoShowTitle = null;
        target.mMoreBtn = null;
        target.mGridView = null;

        // A null target marks the bindings as cleared.
        this.target = null;
    }
}
