/*
 * Links DetailCommentTitleView's title text and image fields to the children with the matching ids
 * in a source view, and throws if either id is absent. unbind sets both fields and the stored
 * target to null; calling it a second time throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailCommentTitleView_ViewBinding<T extends DetailCommentTitleView> implements Unbinder {
    protected T target;

    @UiThread
    public DetailCommentTitleView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.news_comment_title, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_comment_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After the fields are cleared, the target view no longer holds references to its child
        // views.
        target.mTextView = null;
        target.mImageView = null;

        this.target = null;
    }
}
