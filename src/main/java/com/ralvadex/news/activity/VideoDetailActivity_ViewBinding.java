/*
 * Connects VideoDetailActivity to its layout. The constructor stores the loading header view into
 * mRlLoadingHead and routes taps on the header's back icon to onViewClicked, and unbind undoes
 * both. Both lookups are required, so a layout lacking either id fails at bind time.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
    protected T target;
    private View backLoadingHeadView;

    @UiThread
    public VideoDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
        this.backLoadingHeadView = view;
        // The debouncing listener ignores taps that arrive too close to a previous one.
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
        T activity = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity.mRlLoadingHead = null;
            // Removing the listener drops the anonymous listener's reference to the activity.
            this.backLoadingHeadView.setOnClickListener(null);
            this.backLoadingHeadView = null;
            this.target = null;
        }
    }
}
