package com.ralvadex.interactionbase.activity;

import presenter2.BasePresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

/**
 * Screen of the interaction modules: takes its routed intent parameters, shows the layout of
 * getLayoutId (its views bound by ButterKnife) and releases the presenter's requests when it
 * goes away.
 */
public abstract class BaseInteractionActivity<P extends BasePresenter2> extends BPBaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clear();
            presenter.dispose();
        }
        super.onDestroy();
    }
}
