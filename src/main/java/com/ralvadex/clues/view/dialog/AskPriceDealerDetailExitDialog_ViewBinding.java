/*
 * Binds ten views of an AskPriceDealerDetailExitDialog's content to its @BindView fields, and
 * later clears them. The dialog gets an instance through ButterKnife.bind in its initView, which
 * must follow setContentView. The dialog's dismiss calls unbind, which nulls each field and then
 * the target. A second unbind throws because the target is null by then.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;

public class AskPriceDealerDetailExitDialog_ViewBinding<T extends AskPriceDealerDetailExitDialog> implements Unbinder {
    /**
     * The dialog being bound; it is null after unbind, and the guard in unbind relies on that.
     */
    protected T target;

    @UiThread
    public AskPriceDealerDetailExitDialog_ViewBinding(T t, View view) {
        this.target = t;
        t.cluesIvPhoneClose = Utils.findRequiredViewAsType(view, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
        t.cluesEdittextMobile = Utils.findRequiredViewAsType(view, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
        t.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(view, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
        t.mCluesCommitItemView = Utils.findRequiredViewAsType(view, R.id.clues_commit_view, "field 'mCluesCommitItemView'", TextView.class);
        t.mCluesIvAnquan = Utils.findRequiredViewAsType(view, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
        t.cluesRlPhone = Utils.findRequiredViewAsType(view, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
        t.clueTvClickChange = Utils.findRequiredViewAsType(view, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
        t.cluesLlResult = Utils.findRequiredViewAsType(view, R.id.clues_ll_result, "field 'cluesLlResult'", LinearLayout.class);
        t.cluesLlContent = Utils.findRequiredViewAsType(view, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
        t.cluesTextviewConfrim = Utils.findRequiredViewAsType(view, R.id.clues_textview_confrim, "field 'cluesTextviewConfrim'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means the bindings were already cleared, so unbinding twice fails here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.cluesIvPhoneClose = null;
        t.cluesEdittextMobile = null;
        t.mCluesCommitTipsItemView = null;
        t.mCluesCommitItemView = null;
        t.mCluesIvAnquan = null;
        t.cluesRlPhone = null;
        t.clueTvClickChange = null;
        t.cluesLlResult = null;
        t.cluesLlContent = null;
        t.cluesTextviewConfrim = null;
        // The target is cleared last so that the guard catches any later call.
        this.target = null;
    }
}
