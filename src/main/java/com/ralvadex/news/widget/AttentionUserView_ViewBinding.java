/*
 * ButterKnife binding for AttentionUserView: the constructor looks up the avatar and name views in
 * source by id and type, and unbind clears them, throwing if it is called a second time.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

public class AttentionUserView_ViewBinding<T extends AttentionUserView> implements Unbinder {
    protected T target;

    @UiThread
    public AttentionUserView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the view is missing or has another
        // type.
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", UserImageView.class);
        target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserImage = null;
        target.mUserTxt = null;

        // Nulling target marks the binding as released, which is what the check above detects on a
        // second call.
        this.target = null;
    }
}
