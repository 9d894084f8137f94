/*
 * Connects DynamicUserView's five view fields to children of a given source view by id, and clears
 * them again on unbind. The constructor fails if any id is missing or has the wrong type. unbind
 * nulls the fields, and a second unbind throws because target is already null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class DynamicUserView_ViewBinding<T extends DynamicUserView> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicUserView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null, and the quoted text names the
        // field in that error.
        target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserPicView'", CircleImageView.class);
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", DetialTitleUserView.class);
        target.mUserInfoView = Utils.findRequiredViewAsType(source, R.id.identy_info, "field 'mUserInfoView'", TextView.class);
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target at the end makes this check reject a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserPicView = null;
        target.mUserInfo = null;
        target.mUserInfoView = null;
        target.mFocusLayout = null;
        target.mLayout = null;

        this.target = null;
    }
}
