/*
 * Fills the fifteen view fields of an InteractionAskHolder by looking each one up by id in the row
 * view, and later clears them again. The constructor does every lookup at once and keeps the
 * holder as target. unbind nulls every field and then the target, so it can succeed only once for
 * each binding.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

/**
 * Typed on the holder so the assignments below can reach its package-private fields; one instance
 * serves one holder.
 */
public class InteractionRepleyAdapter$InteractionAskHolder_ViewBinding<T extends InteractionRepleyAdapter.InteractionAskHolder> implements Unbinder {
    /**
     * The holder being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public InteractionRepleyAdapter$InteractionAskHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted field name goes into that error message.
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivAddv = Utils.findRequiredViewAsType(source, R.id.iv_addv, "field 'ivAddv'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.ivRecoment = Utils.findRequiredViewAsType(source, R.id.iv_recoment, "field 'ivRecoment'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.interactionQaPicNumTv = Utils.findRequiredViewAsType(source, R.id.interaction_qa_pic_num_tv, "field 'interactionQaPicNumTv'", TextView.class);
        target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
        target.ivRepley = Utils.findRequiredViewAsType(source, R.id.iv_repley, "field 'ivRepley'", ImageView.class);
        target.resolveTv = Utils.findRequiredViewAsType(source, R.id.interaction_qa_tv_resolve, "field 'resolveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here rather than passing silently.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Dropping these references lets the views be collected even while the holder object is
        // still reachable.
        target.tvTopName = null;
        target.tvReview = null;
        target.tvContent = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvUserName = null;
        target.ivAddv = null;
        target.tvCarName = null;
        target.ivRecoment = null;
        target.tvCount = null;
        target.interactionQaPicNumTv = null;
        target.ivAsk = null;
        target.ivRepley = null;
        target.resolveTv = null;

        this.target = null;
    }
}
