/*
 * Base activity that, in onCreate, injects routed intent parameters, binds views with ButterKnife
 * and asks the subclass for its presenter. In onDestroy it clears that presenter and unbinds the
 * views.
 */
package com.ralvadex.rongyun.activity;

import presenter2.DisposableManager;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

abstract class PresenterActivity<P extends DisposableManager> extends BPBaseActivity{

    Unbinder unbinder;
    protected P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        unbinder = ButterKnife.bind(this);
        this.presenter = createPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // There is no null check here, so createPresenter must return a non-null presenter or
        // destroying the activity throws.
        presenter.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
