/*
 * Binds the empty row's message TextView and ImageView by id for ButterKnife.bind and clears both
 * fields on unbind; a missing or wrongly typed view throws during construction.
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

public class ItemViewEmptyView_ViewBinding<T extends ItemViewEmptyView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewEmptyView_ViewBinding(T target, View source) {
        this.target = target;
        target.mMessageTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mMessageTxt'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.empty_iamge, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMessageTxt = null;
        target.mImageView = null;

        this.target = null;
    }
}
