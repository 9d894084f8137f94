/*
 * Connects the price-and-loan form's views to fields of a PriceLoanActivity and wires up its close
 * control. The constructor looks up each view by id inside the given source view and stores it on
 * the target. It then attaches a click listener that calls target.close(). unbind reverses all of
 * this and may run only once per binding, because a second call throws. The binding therefore has
 * to be built after the layout exists and released before the activity is dropped.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;

public class PriceLoanActivity_ViewBinding<T extends PriceLoanActivity> implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, and unbind treats that null as its
     * already-cleared flag.
     */
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener it set in the constructor.
     */
    private View closeView;

    @UiThread
    public PriceLoanActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup is required: if the id is absent from source, or the view found is not of
        // the named class, the call throws, and the quoted string names the field in that error.
        // Fields assigned before the failing lookup stay set.
        target.draroNoHuiDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_ask_price_dealer_content, "field 'draroNoHuiDealerContent'", DraroNoHuiDealerContent.class);
        target.mLoadingConent = Utils.findRequiredViewAsType(source, R.id.clues_ll_loading_conent, "field 'mLoadingConent'", FrameLayout.class);
        target.mLlYixinChedai = Utils.findRequiredViewAsType(source, R.id.clues_ll_yixinchedai, "field 'mLlYixinChedai'", LinearLayout.class);
        target.mIvYixinLogo = Utils.findRequiredViewAsType(source, R.id.clues_iv_yixinchedai_logo, "field 'mIvYixinLogo'", ImageView.class);
        target.mTvYixinName = Utils.findRequiredViewAsType(source, R.id.clues_iv_yixinchedai_name, "field 'mTvYixinName'", TextView.class);
        target.mTextViewRebate = Utils.findRequiredViewAsType(source, R.id.clues_textview_rebate, "field 'mTextViewRebate'", TextView.class);
        target.mTextViewNewLoanTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_new_loan_tip, "field 'mTextViewNewLoanTip'", TextView.class);
        target.cluesTextviewConfrimTipBottom = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip_bottom, "field 'cluesTextviewConfrimTipBottom'", TextView.class);
        target.cluesyYixinTitle = Utils.findRequiredViewAsType(source, R.id.clues_ll_yixin_title, "field 'cluesyYixinTitle'", LinearLayout.class);
        target.cluesLlRoot = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'cluesLlRoot'", LinearLayout.class);
        target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
        target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
        target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
        target.mCluesCodeItemView = Utils.findRequiredViewAsType(source, R.id.clues_code_view, "field 'mCluesCodeItemView'", CluesCodeItemView.class);
        target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
        target.mCluesTipsView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesTipsView'", CluesCommitTipsItemView.class);
        View view;
        // The close view is looked up without a cast because only its click is used, and the
        // quoted text names close() as the method that needs it.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        // A DebouncingOnClickListener drops taps that arrive in quick succession, so one double
        // tap does not run close() twice.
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
        // A second unbind fails loudly here instead of nulling the fields of an activity that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the activity's references into the view tree once the
        // binding is released.
        target.draroNoHuiDealerContent = null;
        target.mLoadingConent = null;
        target.mLlYixinChedai = null;
        target.mIvYixinLogo = null;
        target.mTvYixinName = null;
        target.mTextViewRebate = null;
        target.mTextViewNewLoanTip = null;
        target.cluesTextviewConfrimTipBottom = null;
        target.cluesyYixinTitle = null;
        target.cluesLlRoot = null;
        target.mCluesNameItemView = null;
        target.mCluesPhoneItemView = null;
        target.mCluesCityItemView = null;
        target.mCluesCodeItemView = null;
        target.mCluesCommitItemView = null;
        target.mCluesTipsView = null;

        // The anonymous listener captured target, so removing it breaks the path from the close
        // view back to the activity.
        closeView.setOnClickListener(null);
        closeView = null;

        // Cleared last, so the null check at the top of unbind catches any later call.
        this.target = null;
    }
}
