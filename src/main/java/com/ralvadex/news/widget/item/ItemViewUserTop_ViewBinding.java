/*
 * Supplies the ButterKnife binding for ItemViewUserTop. The constructor looks up the five view
 * fields by id in the source view and assigns them to the target. unbind nulls those fields and
 * the stored target, and only one unbind is allowed per binding.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemViewUserTop_ViewBinding<T extends ItemViewUserTop> implements Unbinder {
    protected T mTarget;

    @UiThread
    public ItemViewUserTop_ViewBinding(T target, View source) {
        this.mTarget = target;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserPicView'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mUserInfoView = Utils.findRequiredViewAsType(source, R.id.identy_info, "field 'mUserInfoView'", TextView.class);
        target.mPublishTimeView = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'mPublishTimeView'", TextView.class);
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.mTarget;
        // A second unbind finds mTarget already null and throws, so each binding must be unbound
        // exactly once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mUserPicView = null;
            target.mUserName = null;
            target.mUserInfoView = null;
            target.mPublishTimeView = null;
            target.mFocusLayout = null;
            this.mTarget = null;
        }
    }
}
