/*
 * Binds AskPriceExitDialog's six view fields and its click handling to a source view, and undoes
 * this in unbind. Each field is looked up by id and type. Three clickable views forward to the
 * target's onViewClicked through ButterKnife's debouncing listener, which drops repeated clicks
 * that arrive in quick succession. The clickable views are kept only so that unbind can detach
 * their listeners, and unbind may run once.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class AskPriceExitDialog_ViewBinding<T extends AskPriceExitDialog> implements Unbinder {
    /**
     * Set to null by unbind; that null state is how a repeated unbind is detected.
     */
    protected T target;

    private View getMarkdownView;
    private View knowView;
    private View closeView;

    @UiThread
    public AskPriceExitDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view has another class; the quoted text
        // names the field in that error.
        target.mTvMarkdownDesc = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown_desc, "field 'mTvMarkdownDesc'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.clues_tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mFpcbProtocol = Utils.findRequiredViewAsType(source, R.id.clues_fpcb_protocol, "field 'mFpcbProtocol'", FormProtocolCheckBox.class);
        target.mLlAsk = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask, "field 'mLlAsk'", LinearLayout.class);
        target.mTvMarkdown = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown, "field 'mTvMarkdown'", TextView.class);
        target.mLlAskSuccess = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask_success, "field 'mLlAskSuccess'", LinearLayout.class);
        // All three clickable views call the same target method, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.clues_tv_get_markdown, "method 'onViewClicked'");
        getMarkdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_tv_know, "method 'onViewClicked'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMarkdownDesc = null;
        target.mTvMobile = null;
        target.mFpcbProtocol = null;
        target.mLlAsk = null;
        target.mTvMarkdown = null;
        target.mLlAskSuccess = null;

        // Detaching the listeners drops the references that the anonymous listeners hold from
        // these views back to the target.
        getMarkdownView.setOnClickListener(null);
        getMarkdownView = null;
        knowView.setOnClickListener(null);
        knowView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
