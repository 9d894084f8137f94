/*
 * Fragment that inflates a single card layout and attaches a KoBeiPresenter; its view setup is
 * empty and all three request callbacks ignore their results.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.KoBeiPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class KoBeiVoiceFragment extends BaseWrapperFragment {
    @Override
    public Object getPresenter() {
        return createKoBeiPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createKoBeiPresenter();
    }

    @Override
    protected void initViews() {
    }
    public KoBeiPresenter createKoBeiPresenter() {
        return new KoBeiPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the mInflater field from the base class, not with the inflater passed in.
        return mInflater.inflate(R.layout.carmodel_summarize_kobei_voice_card, container, false);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {

    }

    @Override
    public void onRequestFail(String tag, Throwable t) {

    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the view comes from onCreateView instead.
        return 0;
    }
}
