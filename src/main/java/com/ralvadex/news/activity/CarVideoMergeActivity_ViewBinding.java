/*
 * Looks up the container frame, back icon and header of a CarVideoMergeActivity in a source view,
 * and sends back-icon clicks to onViewClicked through a debouncing listener. unbind clears the
 * three fields and detaches the click listener. A second unbind throws, because target is already
 * null.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CarVideoMergeActivity_ViewBinding<T extends CarVideoMergeActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public CarVideoMergeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The field is looked up with R.id.fl_container, so mFlRoot is the same container that
        // loadVideoFragment fills and where the Loading overlay is created.
        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlRoot'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept so that unbind can remove its click listener later.
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mFlRoot = null;
        target.mIvBack = null;
        target.mRlHead = null;

        // Removing the listener drops the anonymous listener's reference to target.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
