/*
 * Binds and releases the view fields of a QuestionAndAnswerHolder for ButterKnife. The constructor
 * looks up each view by id in the source view and assigns it to the matching holder field. unbind
 * clears those fields and drops the held target. The two must run in that order, and unbind may
 * run only once.
 */
package com.ralvadex.search.multitypeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class QuestionAndAnswerHolder_ViewBinding<T extends QuestionAndAnswerHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndAnswerHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.qaTvAsk = Utils.findRequiredViewAsType(source, R.id.qa_tv_ask, "field 'qaTvAsk'", TextView.class);
        target.qaTvAnswer = Utils.findRequiredViewAsType(source, R.id.qa_tv_answer, "field 'qaTvAnswer'", TextView.class);
        target.qaImageOne = Utils.findRequiredViewAsType(source, R.id.qa_image1, "field 'qaImageOne'", ImageView.class);
        target.qaImageTwo = Utils.findRequiredViewAsType(source, R.id.qa_image2, "field 'qaImageTwo'", ImageView.class);
        target.qaImageThree = Utils.findRequiredViewAsType(source, R.id.qa_image3, "field 'qaImageThree'", ImageView.class);
        target.qaTvImageCount = Utils.findRequiredViewAsType(source, R.id.qa_tv_image_count, "field 'qaTvImageCount'", TextView.class);
        target.qaTvCarName = Utils.findRequiredViewAsType(source, R.id.qa_tv_car_name, "field 'qaTvCarName'", TextView.class);
        target.qaTvCount = Utils.findRequiredViewAsType(source, R.id.qa_tv_count, "field 'qaTvCount'", TextView.class);
        target.qaTvDate = Utils.findRequiredViewAsType(source, R.id.qa_tv_date, "field 'qaTvDate'", TextView.class);
        target.qaTvResolved = Utils.findRequiredViewAsType(source, R.id.qa_tv_resolved, "field 'qaTvResolved'", TextView.class);
        // These two are bound as plain View, so no type check applies.
        target.viewAnswer = Utils.findRequiredView(source, R.id.view_answer, "field 'viewAnswer'");
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local and throws on null, so a second unbind fails with
        // IllegalStateException instead of silently doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qaTvAsk = null;
        target.qaTvAnswer = null;
        target.qaImageOne = null;
        target.qaImageTwo = null;
        target.qaImageThree = null;
        target.qaTvImageCount = null;
        target.qaTvCarName = null;
        target.qaTvCount = null;
        target.qaTvDate = null;
        target.qaTvResolved = null;
        target.viewAnswer = null;
        target.viewBottom = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
