/*
 * Looks up each view of a VideoDetailTitleView by id in the source view, casts it and stores it in
 * the target's fields, failing at once if a required view is absent. It also wires the arrow
 * view's clicks to the target's onViewClicked. unbind undoes all of this: it nulls every bound
 * field, removes the click listener and drops its own references.
 */
package com.ralvadex.news.widget.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;

public class VideoDetailTitleView_ViewBinding<T extends VideoDetailTitleView> implements Unbinder {
    protected T target;
    private View arrowUpView;

    @UiThread
    public VideoDetailTitleView_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
        target.mTvVideoDescr = Utils.findRequiredViewAsType(source, R.id.tv_video_descr, "field 'mTvVideoDescr'", TextView.class);
        target.mDescribeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'mDescribeLayout'", LinearLayout.class);
        // The arrow view is kept in arrowUpView so unbind can later remove the listener installed
        // below. The description names both the field and the method, so a missing view reports
        // both uses.
        View view = Utils.findRequiredView(source, R.id.arrow_up, "field 'mImageArrow' and method 'onViewClicked'");
        target.mImageArrow = Utils.castView(view, R.id.arrow_up, "field 'mImageArrow'", ImageView.class);
        this.arrowUpView = view;
        // Each click is forwarded to the target's onViewClicked through ButterKnife's debouncing
        // listener rather than a plain listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUserView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'mUserView'", DynamicUserView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag and is null only after unbind, so a second unbind
        // throws instead of touching cleared views.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvPublishTime = null;
        target.mTvTitle = null;
        target.mTvPlayNum = null;
        target.mTvVideoDescr = null;
        target.mDescribeLayout = null;
        target.mImageArrow = null;
        target.mUserView = null;
        // The listener is removed before the reference is dropped, so the arrow view no longer
        // holds an anonymous class that captures the target.
        this.arrowUpView.setOnClickListener(null);
        this.arrowUpView = null;
        this.target = null;
    }
}
