/*
 * Connects the detail fragment's fields to views in its layout. The constructor looks up each view
 * by id, checks its type and stores it in the fragment, and it wires the close button to
 * onViewClicked. unbind undoes all of this: it clears every field, detaches the click listener and
 * drops the fragment. unbind may run only once per binding.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarDescriptionListDetailFragment_ViewBinding<T extends CarDescriptionListDetailFragment> implements Unbinder {
    protected T target;
    private View closeView;

    @UiThread
    public CarDescriptionListDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The close view is fetched as a plain View first because the listener goes on that View
        // and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.car_close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.car_close, "field 'mClose'", ImageView.class);
        // Held only so unbind can remove the click listener it set.
        this.closeView = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each required lookup throws with the quoted field name if the id is absent from source
        // or the view is of another type.
        target.mShareContent = Utils.findRequiredViewAsType(source, R.id.carmodel_share_content, "field 'mShareContent'", LinearLayout.class);
        target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_icon, "field 'mPraiseIcon'", ImageView.class);
        target.mPraiseText = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_text, "field 'mPraiseText'", TextView.class);
        target.mPraiseContent = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_content, "field 'mPraiseContent'", LinearLayout.class);
        target.mCommentText = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_text, "field 'mCommentText'", TextView.class);
        target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_content, "field 'mCommentContent'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", RelativeLayout.class);
        target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_header, "field 'mStickHeader'", ConstraintLayout.class);
        target.mStickImage = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_image, "field 'mStickImage'", ImageView.class);
        target.mStickText = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_text, "field 'mStickText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mClose = null;
        target.mShareContent = null;
        target.mPraiseIcon = null;
        target.mPraiseText = null;
        target.mPraiseContent = null;
        target.mCommentText = null;
        target.mCommentContent = null;
        target.mRefreshLayout = null;
        target.mContainer = null;
        target.mStickHeader = null;
        target.mStickImage = null;
        target.mStickText = null;

        // Removing the listener ensures that no later tap can call onViewClicked on a fragment
        // whose fields are already null.
        this.closeView.setOnClickListener(null);
        this.closeView = null;

        this.target = null;
    }
}
