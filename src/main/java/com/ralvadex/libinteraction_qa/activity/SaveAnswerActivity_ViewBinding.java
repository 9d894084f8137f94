/*
 * Binds five views of SaveAnswerActivity from its layout and clears them again on unbind.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class SaveAnswerActivity_ViewBinding<T extends SaveAnswerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SaveAnswerActivity_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup must find a view of the given type under this id, or binding fails naming
        // the field.
        t.tvQuestionTitle = Utils.findRequiredViewAsType(view, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        t.etAnswer = Utils.findRequiredViewAsType(view, R.id.et_answer, "field 'etAnswer'", EditText.class);
        t.flPictureSelector = Utils.findRequiredViewAsType(view, R.id.fl_picture_selector, "field 'flPictureSelector'", FrameLayout.class);
        t.tvNoPass = Utils.findRequiredViewAsType(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
        t.loadingView = Utils.findRequiredViewAsType(view, R.id.interaction_qa_fl_loading_view, "field 'loadingView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, because the fields were already
        // cleared.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the view fields stops the activity from holding views after unbind.
        t.tvQuestionTitle = null;
        t.etAnswer = null;
        t.flPictureSelector = null;
        t.tvNoPass = null;
        t.loadingView = null;
        this.target = null;
    }
}
