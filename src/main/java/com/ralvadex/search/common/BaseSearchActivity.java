/*
 * Base activity for search screens. It builds a presenter in onCreate once router parameters are
 * injected, then forwards resume, pause and destroy to that presenter. It also shows and hides a
 * loading dialog bound to itself.
 */
package com.ralvadex.search.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.drarono.router.Router;

public abstract class BaseSearchActivity<P extends BasePresenter> extends BPBaseActivity implements PresenterView{
    protected P presenter;

    @Override
    public Object getPresenter() {
        // Returns whatever createPresenter gives on this call, not the presenter field set in
        // onCreate.
        return createPresenter();
    }

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createPresenter, so injected fields are already set when the presenter is
        // built.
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
        // The presenter is paused and destroyed before the superclass call, but it is resumed only
        // after super.onResume.
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialogUtils.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss(this);
    }
}
