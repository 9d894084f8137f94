/*
 * Binds NewsDetailProgram's recycler, title text and subscribe button by id from the source view,
 * failing at construction if any is missing or of another type. unbind clears all three fields and
 * drops the target. After that, a second unbind throws IllegalStateException and the view's
 * handlers see null fields.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class NewsDetailProgram_ViewBinding<T extends NewsDetailProgram> implements Unbinder {
    protected T target;

    @UiThread
    public NewsDetailProgram_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mColumTxt = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mColumTxt'", TextView.class);
        target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_btn, "field 'mFocusBtn'", FocusCloumButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mColumTxt = null;
        target.mFocusBtn = null;
        this.target = null;
    }
}
