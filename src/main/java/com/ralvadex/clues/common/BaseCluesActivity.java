/*
 * Base activity that injects router parameters, builds its presenter through the subclass's
 * createPresenter, and forwards resume, pause and destroy to that presenter. Each forward is
 * null-checked, so createPresenter may return null. canReceive turns false once the activity is
 * finishing.
 */
package com.ralvadex.clues.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public abstract class BaseCluesActivity<P extends BasePresenter> extends BPBaseActivity implements PresenterHost {
    protected P presenter;

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parameters are injected before createPresenter runs, so a presenter built there can
        // already read them.
        Router.injectParams(this);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy, so it drops its subscriptions and
        // view while the activity still exists.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();

    /**
     * 判断activity是否能接收返回的数据
     *
     * @return true:能，false:不能
     */
    @Override
    public boolean canReceive() {
        return !isFinishing();
    }
}
