/*
 * Assigns ItemViewColumnSingle's title, image and bottom bar fields from the source view by id,
 * and clears them on unbind. A lookup throws when its view is missing or has another type, naming
 * the field from the quoted description.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewColumnSingle_ViewBinding<T extends ItemViewColumnSingle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewColumnSingle_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemViewTitle = Utils.findRequiredViewAsType(source, R.id.itemViewTitle, "field 'mItemViewTitle'", MarkReadTextView.class);
        target.mItemViewPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewPicIv, "field 'mItemViewPicIv'", AutoHeightImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mItemViewTitle = null;
        target.mItemViewPicIv = null;
        target.mBarBottom = null;
        this.target = null;
    }
}
