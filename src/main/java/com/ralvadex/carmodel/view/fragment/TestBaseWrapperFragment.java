/*
 * Minimal BaseWrapperFragment that inflates an empty layout and has no presenter; its initViews
 * and request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class TestBaseWrapperFragment extends BaseWrapperFragment {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_empty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public Object getPresenter(){
        return createPresenter();
    }
}
