/*
 * Connects CommentEmptyView's three annotated fields to the child views of an inflated source
 * view, and disconnects them again. The constructor looks up each id and casts it to the field's
 * type, and fails if an id is missing. unbind clears the fields and the stored target, so it can
 * succeed only once.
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

public class CommentEmptyView_ViewBinding<T extends CommentEmptyView> implements Unbinder {
    protected T target;

    @UiThread
    public CommentEmptyView_ViewBinding(T target, View source) {
        this.target = target;

        target.mImge = Utils.findRequiredViewAsType(source, R.id.empty_iamge, "field 'mImge'", ImageView.class);
        target.mTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mTxt'", TextView.class);
        target.mCommentTitleView = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'mCommentTitleView'", DetailCommentTitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImge = null;
        target.mTxt = null;
        target.mCommentTitleView = null;

        this.target = null;
    }
}
