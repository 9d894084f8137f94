/*
 * Extends the InquiryView binding so that four controls of the inquiry card call
 * DetailInquiryView.onViewClicked. After the parent binds the shared fields, the constructor finds
 * each required view, keeps a reference to it, and attaches a listener that passes the tapped view
 * on. unbind first lets the parent clear its fields, then removes each listener and drops the
 * stored views, so the card stops calling back into the target.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.InquiryView_ViewBinding;

public class DetailInquiryView_ViewBinding<T extends DetailInquiryView> extends InquiryView_ViewBinding<T> {
    /**
     * These view references are kept so that unbind can detach the listeners set here.
     */
    private View phoneClearButton;
    private View phoneDisplayButton;
    private View submitButton;
    private View carImageButton;

    @UiThread
    public DetailInquiryView_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The description string is used only in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberClearIb, "method 'onViewClicked'");
        phoneClearButton = view;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive too soon after one was
        // just handled, so a quick double tap is forwarded once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked){
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberDisplayIb, "method 'onViewClicked'");
        phoneDisplayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked){
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryBt, "method 'onViewClicked'");
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked){
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryCarImageLayout, "method 'onViewClicked'");
        carImageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked){
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The parent unbind runs first and clears the shared fields; the click views are still
        // held here, so removing their listeners below still works.
        super.unbind();
        phoneClearButton.setOnClickListener(null);
        phoneClearButton = null;
        phoneDisplayButton.setOnClickListener(null);
        phoneDisplayButton = null;
        submitButton.setOnClickListener(null);
        submitButton = null;
        carImageButton.setOnClickListener(null);
        carImageButton = null;
    }
}
