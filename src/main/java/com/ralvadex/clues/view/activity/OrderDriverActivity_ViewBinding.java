/*
 * Binds an OrderDriverActivity to its layout: the constructor resolves twelve required views into
 * the activity's fields and gives the close view a debouncing listener that calls close, keeping
 * that view here so unbind can detach it. unbind nulls every field, removes the listener and
 * clears the target, and throws if called again.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.SimilarCarView;

/**
 * Binds the views of a OrderDriverActivity by id and its click handlers; unbind clears them again.
 */
public class OrderDriverActivity_ViewBinding<T extends OrderDriverActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the close listener; the close view has no field on the
     * activity.
     */
    private View view_clues_close;

    @UiThread
    public OrderDriverActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each typed lookup throws IllegalStateException with the quoted description when the id
        // is absent or holds a view of another class, so a layout mismatch fails here rather than
        // later.
        target.cluesFlRoout = Utils.findRequiredViewAsType(source, R.id.clues_fl_roout, "field 'cluesFlRoout'", FrameLayout.class);
        target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_item_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
        target.mCluesInfoItemView = Utils.findRequiredViewAsType(source, R.id.clues_info_item_view, "field 'mCluesInfoItemView'", CluesInfoItemView.class);
        target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_item_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
        target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_tips_item_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
        // The loading group must be a RelativeLayout in this layout, or the typed lookup fails.
        target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.clues_loading_view_group, "field 'mLoadingViewGroup'", RelativeLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.clues_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_item_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
        target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_item_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
        target.mCluesDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.clues_dealer_empty_tip, "field 'mCluesDealerEmptyTip'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.clues_empty_view, "field 'mEmptyView'", LinearLayout.class);
        target.mCluesSimilarCarView = Utils.findRequiredViewAsType(source, R.id.clues_similar_car_view, "field 'mCluesSimilarCarView'", SimilarCarView.class);
        view_clues_close = Utils.findRequiredView(source, R.id.clues_close, "method 'close'");
        // The debouncing listener keeps a double tap from calling close twice.
        view_clues_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception makes a double unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cluesFlRoout = null;
        target.mCluesCommitItemView = null;
        target.mCluesInfoItemView = null;
        target.mCluesCityItemView = null;
        target.mCluesCommitTipsItemView = null;
        target.mLoadingViewGroup = null;
        target.mRecyclerview = null;
        target.mCluesPhoneItemView = null;
        target.mCluesNameItemView = null;
        target.mCluesDealerEmptyTip = null;
        target.mEmptyView = null;
        target.mCluesSimilarCarView = null;
        // Removing the listener drops the layout's reference to the captured target.
        view_clues_close.setOnClickListener(null);
        view_clues_close = null;
        // Nulling the target last leaves the guard above ready to reject another call.
        this.target = null;
    }
}
