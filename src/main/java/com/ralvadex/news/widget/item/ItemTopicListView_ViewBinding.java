/*
 * Wires an ItemTopicListView's title, content, image and bottom-bar fields to the views with
 * matching ids inside a source view, and clears them again on unbind. The constructor must run
 * after the layout is inflated, because each lookup is required and fails if the id is missing or
 * the view has another type.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemTopicListView_ViewBinding<T extends ItemTopicListView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemTopicListView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTopicTitle'", MarkReadTextView.class);
        target.mTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTopicContent'", MarkReadTextView.class);
        target.mTopicImage = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mTopicImage'", ImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling this.target at the end makes a second unbind
        // throw instead of clearing the fields twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopicTitle = null;
        target.mTopicContent = null;
        target.mTopicImage = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
