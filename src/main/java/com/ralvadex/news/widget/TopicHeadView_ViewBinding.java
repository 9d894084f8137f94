/*
 * Binds TopicHeadView's view fields to their views by resource id and clears them again on unbind.
 * The constructor needs the layout already inflated into source, and unbind may be called only
 * once.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopicHeadView_ViewBinding<T extends TopicHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public TopicHeadView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted string names the field in that error.
        target.mColumImage = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mColumImage'", ImageView.class);
        target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
        target.mTopicCount = Utils.findRequiredViewAsType(source, R.id.topic_count, "field 'mTopicCount'", TextView.class);
        target.mTopicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'mTopicContent'", TextView.class);
        target.mProgramLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mProgramLayout'", LinearLayout.class);
        target.mOpenContent = Utils.findRequiredViewAsType(source, R.id.open_content, "field 'mOpenContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mColumImage = null;
        target.mTopicTitle = null;
        target.mTopicCount = null;
        target.mTopicContent = null;
        target.mProgramLayout = null;
        target.mOpenContent = null;

        // Dropping the target reference is what lets a later unbind detect that the bindings are
        // already cleared.
        this.target = null;
    }
}
