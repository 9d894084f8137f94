/*
 * Copies the title and grid views of an OtherPointVideoView out of a source view into its fields,
 * and clears those fields again on unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class OtherPointVideoView_ViewBinding<T extends OtherPointVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public OtherPointVideoView_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the target field so that ButterKnife can report it if the id is missing
        // or the view has the wrong type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.otherPointVideoTv, "field 'mTitleTv'", TextView.class);
        target.mNoScrollGridView = Utils.findRequiredViewAsType(source, R.id.otherPointVideoGv, "field 'mNoScrollGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // unbind may run only once: the first call clears target at the end, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mNoScrollGridView = null;

        // Clearing target is what makes any later unbind call fail.
        this.target = null;
    }
}
