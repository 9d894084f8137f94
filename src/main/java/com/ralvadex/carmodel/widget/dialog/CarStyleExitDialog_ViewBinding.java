/*
 * Wires a CarStyleExitDialog's view fields and three click handlers from an inflated view, and
 * clears them again in unbind. The constructor looks up each view by resource id, casts it to the
 * field's declared type and assigns it straight into the target's fields, so those fields cannot
 * be private. Three views all send their clicks to the target's one onViewClicked method, which
 * has to tell them apart by the view it receives. unbind is meant to run once after the
 * constructor; a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class CarStyleExitDialog_ViewBinding<T extends CarStyleExitDialog> implements Unbinder {
    /**
     * Held until unbind; a null value here marks the bindings as already cleared.
     */
    protected T target;
    /**
     * The clickable views are kept so unbind can detach their listeners; only the close view is
     * also stored in a field of the target.
     */
    private View carmodelIvCloseView;
    private View getMarkdownView;
    private View knowView;

    @UiThread
    public CarStyleExitDialog_ViewBinding(final T target, View view) {
        this.target = target;
        // Each findRequiredViewAsType call fails with an error that names the quoted field if the
        // id is missing from the layout or the view has another type, so the layout and these ids
        // must stay in step.
        target.mTvMarkdownDesc = Utils.findRequiredViewAsType(view, R.id.carmodel_tv_markdown_desc, "field 'mTvMarkdownDesc'", TextView.class);
        target.mFpcbProtocol = Utils.findRequiredViewAsType(view, R.id.carmodel_fpcb_protocol, "field 'mFpcbProtocol'", FormProtocolCheckBox.class);
        target.mLlAsk = Utils.findRequiredViewAsType(view, R.id.carmodel_ll_ask, "field 'mLlAsk'", LinearLayout.class);
        target.mTvMarkdown = Utils.findRequiredViewAsType(view, R.id.carmodel_tv_markdown, "field 'mTvMarkdown'", TextView.class);
        target.mLlAskSuccess = Utils.findRequiredViewAsType(view, R.id.carmodel_ll_ask_success, "field 'mLlAskSuccess'", LinearLayout.class);
        target.cluesRlPhone = Utils.findRequiredViewAsType(view, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
        target.cluesEdittextMobile = Utils.findRequiredViewAsType(view, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
        target.mCluesIvAnquan = Utils.findRequiredViewAsType(view, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
        target.cluesIvPhoneClose = Utils.findRequiredViewAsType(view, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
        target.clueTvClickChange = Utils.findRequiredViewAsType(view, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
        // The close view is looked up once and used for both the field and the click listener, and
        // the description names both uses so that a failure message points at either.
        View findRequiredView = Utils.findRequiredView(view, R.id.carmodel_iv_close, "field 'carmodelIvClose' and method 'onViewClicked'");
        target.carmodelIvClose = Utils.castView(findRequiredView, R.id.carmodel_iv_close, "field 'carmodelIvClose'", ImageView.class);
        this.carmodelIvCloseView = findRequiredView;
        // DebouncingOnClickListener holds back repeated clicks that come in quick succession, so a
        // fast double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        // No field receives this view; it is looked up only so its clicks reach onViewClicked, and
        // it is kept only for unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.carmodel_tv_get_markdown, "method 'onViewClicked'");
        this.getMarkdownView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.carmodel_tv_know, "method 'onViewClicked'");
        this.knowView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Checking target first makes a second unbind fail loudly instead of nulling fields on a
        // dialog that was already released.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvMarkdownDesc = null;
        t.mFpcbProtocol = null;
        t.mLlAsk = null;
        t.mTvMarkdown = null;
        t.mLlAskSuccess = null;
        t.cluesRlPhone = null;
        t.cluesEdittextMobile = null;
        t.mCluesIvAnquan = null;
        t.cluesIvPhoneClose = null;
        t.clueTvClickChange = null;
        t.carmodelIvClose = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target and would keep the dialog reachable through the view.
        this.carmodelIvCloseView.setOnClickListener(null);
        this.carmodelIvCloseView = null;
        this.getMarkdownView.setOnClickListener(null);
        this.getMarkdownView = null;
        this.knowView.setOnClickListener(null);
        this.knowView = null;
        this.target = null;
    }
}
