/*
 * Connects an ItemViewLiveRoomLoading to its inflated layout. The constructor looks up the head
 * bar, root and container by id, each required and type-checked, and hooks the back icon to
 * onViewClicked. unbind reverses every assignment and detaches the click listener, and it may run
 * only once.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewLiveRoomLoading_ViewBinding<T extends ItemViewLiveRoomLoading> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View backView;

    @UiThread
    public ItemViewLiveRoomLoading_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRlRoot'", LinearLayout.class);
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'mContainerView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat taps, so the back action fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlLoadingHead = null;
        target.mRlRoot = null;
        target.mContainerView = null;

        // Detaching the listener drops the listener's hold on target.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
