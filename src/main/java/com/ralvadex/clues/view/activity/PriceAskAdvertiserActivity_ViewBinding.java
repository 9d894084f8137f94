/*
 * Connects the layout's views to the activity's fields and wires the close button, then reverses
 * that on unbind. The constructor looks each view up in the given source, so it needs the content
 * view already inflated there. unbind may run once; a second call throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;

public class PriceAskAdvertiserActivity_ViewBinding<T extends PriceAskAdvertiserActivity> implements Unbinder {
    /**
     * Held only between construction and unbind, and null afterwards.
     */
    protected T target;

    private View closeView;

    @UiThread
    public PriceAskAdvertiserActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or the view is not of the stated
        // class. A layout change therefore fails at bind time rather than leaving a null field.
        target.mLoadingConent = Utils.findRequiredViewAsType(source, R.id.clues_ll_loading_conent, "field 'mLoadingConent'", FrameLayout.class);
        target.mCluesInfoItemView = Utils.findRequiredViewAsType(source, R.id.clues_car_info_view, "field 'mCluesInfoItemView'", CluesInfoItemView.class);
        target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
        target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
        target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
        target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
        target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
        target.draroNoHuiDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_ask_price_dealer_content, "field 'draroNoHuiDealerContent'", DraroNoHuiDealerContent.class);
        target.cluesLlRoot = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'cluesLlRoot'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        // The debouncing listener drops clicks that follow too closely, so rapid taps do not call
        // close repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is cleared at the end of unbind, so this check turns a repeated unbind into an
        // error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLoadingConent = null;
        target.mCluesInfoItemView = null;
        target.mCluesNameItemView = null;
        target.mCluesPhoneItemView = null;
        target.mCluesCityItemView = null;
        target.mCluesCommitItemView = null;
        target.mCluesCommitTipsItemView = null;
        target.draroNoHuiDealerContent = null;
        target.cluesLlRoot = null;

        // Removing the listener before dropping the reference stops the button from calling close
        // on an unbound activity.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
