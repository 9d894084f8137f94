/*
 * Wires an ItemSubViewNewBottom to its laid-out child views. The constructor looks up thirteen
 * required views by id, stores them in the target's fields, and gives three of them a click
 * listener that forwards to target.onViewClicked. Those three views are also kept here so unbind
 * can detach their listeners. unbind clears every field it set and then drops the target, so it
 * works only once; a second call throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.MarkupView;

public class ItemSubViewNewBottom_ViewBinding<T extends ItemSubViewNewBottom> implements Unbinder {
    /**
     * Becomes null after unbind, which checks it to reject a repeated call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener set on this view; the next two fields serve the
     * same purpose for their views.
     */
    private View viewCarCommunity;
    private View viewTopic;
    private View viewCloseItem;

    @UiThread
    public ItemSubViewNewBottom_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_top_label, "field 'mTvTopLabel'", TextView.class);
        target.mTvSpecialLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_label, "field 'mTvSpecialLabel'", TextView.class);
        target.mTvPublishLabel = Utils.findRequiredViewAsType(source, R.id.tv_publish_label, "field 'mTvPublishLabel'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mMvMarkup = Utils.findRequiredViewAsType(source, R.id.mv_markup, "field 'mMvMarkup'", MarkupView.class);
        target.mTvCarUser = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'mTvCarUser'", TextView.class);
        // For clickable views the lookup and the cast are split so the raw View can be kept for
        // unbind. The description names both the field and the method so an error points to both.
        View view = Utils.findRequiredView(source, R.id.tv_car_community, "field 'mTvCarCommunity' and method 'onViewClicked'");
        target.mTvCarCommunity = Utils.castView(view, R.id.tv_car_community, "field 'mTvCarCommunity'", TextView.class);
        viewCarCommunity = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable
        // runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share onViewClicked, which has to tell them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
        target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        viewTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'mTvProgram'", TextView.class);
        target.mTvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'mTvVendorName'", TextView.class);
        target.mTvVendorTips = Utils.findRequiredViewAsType(source, R.id.tv_vendor_tips, "field 'mTvVendorTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_item, "field 'mRlClose' and method 'onViewClicked'");
        target.mRlClose = Utils.castView(view, R.id.iv_close_item, "field 'mRlClose'", ImageView.class);
        viewCloseItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so this check turns a second call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTopLabel = null;
        target.mTvSpecialLabel = null;
        target.mTvPublishLabel = null;
        target.mTvUserName = null;
        target.mMvMarkup = null;
        target.mTvCarUser = null;
        target.mTvCarCommunity = null;
        target.mTvComment = null;
        target.mTvTopic = null;
        target.mTvProgram = null;
        target.mTvVendorName = null;
        target.mTvVendorTips = null;
        target.mRlClose = null;

        // Removing the listeners drops the anonymous classes that hold target, so a view still
        // alive elsewhere no longer reaches the unbound object.
        viewCarCommunity.setOnClickListener(null);
        viewCarCommunity = null;
        viewTopic.setOnClickListener(null);
        viewTopic = null;
        viewCloseItem.setOnClickListener(null);
        viewCloseItem = null;

        // Cleared last so the null check above rejects any later call.
        this.target = null;
    }
}
