/*
 * Binds the program card's view holder fields. The constructor looks up the title TextView and the
 * cover ImageView by id in the source view and assigns them to the target holder. unbind nulls
 * those fields and may be called only once.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class NewsProgramAdapter$ViewHolder_ViewBinding<T extends NewsProgramAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public NewsProgramAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // is of another type.
        target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mRecommendView'", TextView.class);
        target.mIamgeView = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mIamgeView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecommendView = null;
        target.mIamgeView = null;

        // Clearing the target is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
