/*
 * Injects ProgramHeadView's five bound fields from the inflated source, each looked up by id and
 * checked against its declared type, and clears them all on unbind. The binding keeps a reference
 * to the target until unbind. After that the target's view fields are null, and a second unbind
 * throws IllegalStateException.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class ProgramHeadView_ViewBinding<T extends ProgramHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public ProgramHeadView_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the field named in the message.
        target.mColumImage = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mColumImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mColumTxt = Utils.findRequiredViewAsType(source, R.id.colum_title, "field 'mColumTxt'", TextView.class);
        target.mProgramLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mProgramLayout'", LinearLayout.class);
        target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_btn, "field 'mFocusBtn'", FocusCloumButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mColumImage = null;
        target.mRecyclerView = null;
        target.mColumTxt = null;
        target.mProgramLayout = null;
        target.mFocusBtn = null;

        // Dropping the target marks this binding as spent, which the check above relies on.
        this.target = null;
    }
}
