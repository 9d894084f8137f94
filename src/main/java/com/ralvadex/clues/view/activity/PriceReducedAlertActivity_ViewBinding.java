/*
 * Links PriceReducedAlertActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the activity's field, and routes clicks on the close view to close(). unbind()
 * reverses this by clearing the fields and the click listener, and it can run only once.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;

public class PriceReducedAlertActivity_ViewBinding<T extends PriceReducedAlertActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can detach its click listener.
     */
    private View closeView;

    @UiThread
    public PriceReducedAlertActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted description names the field in that error.
        target.mCluesInfoItemView = Utils.findRequiredViewAsType(source, R.id.clues_car_info_view, "field 'mCluesInfoItemView'", CluesInfoItemView.class);
        target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
        target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
        target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
        target.mCluesCodeItemView = Utils.findRequiredViewAsType(source, R.id.clues_code_view, "field 'mCluesCodeItemView'", CluesCodeItemView.class);
        target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
        target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
        target.cluesRlRoot = Utils.findRequiredViewAsType(source, R.id.clues_rl_root, "field 'cluesRlRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls close() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clues_iamgeview_close) {
                target.close();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCluesInfoItemView = null;
        target.mCluesNameItemView = null;
        target.mCluesPhoneItemView = null;
        target.mCluesCityItemView = null;
        target.mCluesCodeItemView = null;
        target.mCluesCommitItemView = null;
        target.mCluesCommitTipsItemView = null;
        target.cluesRlRoot = null;

        // Detaching the listener drops the view's reference to the activity through the anonymous
        // class.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
