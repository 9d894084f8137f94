/*
 * Assigns RecommendUserView's four bound fields (the follow-button container, avatar, name and
 * description) from the inflated layout, and clears them on unbind. unbind may run only once per
 * binding.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

public class RecommendUserView_ViewBinding<T extends RecommendUserView> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendUserView_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup is required and typed, so a layout missing one of these ids, or holding a
        // view of another class under it, fails here instead of leaving a null field.
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", UserImageView.class);
        target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Calling unbind a second time throws, since target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the ButterKnife-bound fields are cleared; fields the view sets itself, such as its
        // follow button, stay in place.
        target.mFocusLayout = null;
        target.mUserImage = null;
        target.mUserTxt = null;
        target.mUserInfo = null;
        this.target = null;
    }
}
