/*
 * Binds the question-editing screen's views into a SaveQuestionActivity and later clears them. The
 * constructor looks up each of the fourteen view ids in the given root view and stores the result
 * in the matching field of the activity. unbind nulls those same fields and drops the activity
 * reference, so the binding can be cleared only once. The constructor must run on the UI thread,
 * before the activity reads any of these fields.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class SaveQuestionActivity_ViewBinding<T extends SaveQuestionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SaveQuestionActivity_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class; the quoted field name goes into that error message. All fourteen ids must
        // therefore exist in the inflated view tree.
        t.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        t.etQuestion = Utils.findRequiredViewAsType(view, R.id.et_question, "field 'etQuestion'", EditText.class);
        t.tvSelectCar = Utils.findRequiredViewAsType(view, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
        t.etDescQuestion = Utils.findRequiredViewAsType(view, R.id.et_desc_question, "field 'etDescQuestion'", EditText.class);
        t.flPictureSelector = Utils.findRequiredViewAsType(view, R.id.fl_picture_selector, "field 'flPictureSelector'", FrameLayout.class);
        t.tvNoPass = Utils.findRequiredViewAsType(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
        t.loadingView = Utils.findRequiredViewAsType(view, R.id.interaction_qa_question_loading_view, "field 'loadingView'", ViewGroup.class);
        t.mRelatedRL = Utils.findRequiredViewAsType(view, R.id.interaction_qa_related_rl, "field 'mRelatedRL'", RelativeLayout.class);
        t.mQuestionSl = Utils.findRequiredViewAsType(view, R.id.interaction_qa_question_sl, "field 'mQuestionSl'", NestedScrollView.class);
        t.mRelCloseIv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_re_close_iv, "field 'mRelCloseIv'", ImageView.class);
        t.mRelatedRv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_related_rv, "field 'mRelatedRv'", RecyclerView.class);
        t.mMajorLl = Utils.findRequiredViewAsType(view, R.id.interaction_qa_ll_major, "field 'mMajorLl'", LinearLayout.class);
        t.mMajorRv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_rv_major, "field 'mMajorRv'", RecyclerView.class);
        t.mTopicTagTv = Utils.findRequiredViewAsType(view, R.id.qa_tv_topic_tag, "field 'mTopicTagTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing nothing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivClose = null;
        target.etQuestion = null;
        target.tvSelectCar = null;
        target.etDescQuestion = null;
        target.flPictureSelector = null;
        target.tvNoPass = null;
        target.loadingView = null;
        target.mRelatedRL = null;
        target.mQuestionSl = null;
        target.mRelCloseIv = null;
        target.mRelatedRv = null;
        target.mMajorLl = null;
        target.mMajorRv = null;
        target.mTopicTagTv = null;
        // Clearing the reference last makes this binding unusable afterwards and lets the activity
        // be collected apart from it.
        this.target = null;
    }
}
