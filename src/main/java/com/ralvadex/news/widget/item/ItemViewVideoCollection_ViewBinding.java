/*
 * Connects an ItemViewVideoCollection to the title, cover image, duration and user views found
 * under a root view, and later disconnects them. The constructor looks up each view by id and
 * assigns it to the matching field on the target. unbind clears those same fields and the stored
 * target, so it can run only once per binding.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVideoCollection_ViewBinding<T extends ItemViewVideoCollection> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVideoCollection_ViewBinding(T t, View source) {
        this.target = t;
        // Each lookup is required: if the id is missing under source, or the view has another
        // class, the lookup throws instead of leaving the field null.
        t.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemVideoTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        t.mArticleImageIv = Utils.findRequiredViewAsType(source, R.id.itemViewCoverIv, "field 'mArticleImageIv'", ImageView.class);
        t.mVideoDurationTv = Utils.findRequiredViewAsType(source, R.id.itemVideoDurationTv, "field 'mVideoDurationTv'", TextView.class);
        t.mUserView = Utils.findRequiredViewAsType(source, R.id.itemVideoUserView, "field 'mUserView'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // quietly doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mArticleTitleTv = null;
        t.mArticleImageIv = null;
        t.mVideoDurationTv = null;
        t.mUserView = null;
        this.target = null;
    }
}
