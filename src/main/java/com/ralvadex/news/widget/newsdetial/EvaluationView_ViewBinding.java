/*
 * Connects EvaluationView's four view fields by id and sends clicks on the layout view to
 * onViewClicked through a DebouncingOnClickListener, which drops a click that arrives too soon
 * after the previous one. unbind clears the fields, removes that listener, and throws if it is
 * called twice.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.RatingBar;

public class EvaluationView_ViewBinding<T extends EvaluationView> implements Unbinder {
    protected T target;

    private View layoutView;

    @UiThread
    public EvaluationView_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.rbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'rbRatingBar'", RatingBar.class);
        // The layout view is looked up once as a plain View so it can serve as both the field and
        // the click target.
        View view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
        target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        // Kept so unbind can detach the click listener after the target's fields are cleared.
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvScore = null;
        target.rbRatingBar = null;
        target.layout = null;

        // Removing the listener stops later clicks from calling onViewClicked on a target whose
        // fields are now null.
        layoutView.setOnClickListener(null);
        layoutView = null;

        this.target = null;
    }
}
