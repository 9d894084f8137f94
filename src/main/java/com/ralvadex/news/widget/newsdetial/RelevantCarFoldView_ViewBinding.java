/*
 * Binds RelevantCarFoldView's container, text and image fields to the views with ids root_layout,
 * txt and image under the given source view, and unbind sets those fields back to null. Each
 * lookup is required, and a second unbind throws because the first one clears target.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarFoldView_ViewBinding<T extends RelevantCarFoldView> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantCarFoldView_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mLayout'", LinearLayout.class);
        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayout = null;
        target.mTxt = null;
        target.mImage = null;

        this.target = null;
    }
}
