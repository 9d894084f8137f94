/*
 * Fragment version of the base activities. It injects router params and creates the presenter in
 * onCreate, then destroys the presenter in onDestroy. It keeps a reference to the host activity
 * from attach until detach. This class forwards only destroy to the presenter, not resume or
 * pause.
 */
package com.ralvadex.carmodel.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.router.Router;

public abstract  class BaseCarModelFragment<P extends BasePresenter>  extends BPMainTabFragment implements PresenterProvider {

    protected  P presenter;

    protected FragmentActivity activity;

    public abstract P createPresenter();

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Cached for subclasses; it is null again after onDetach, so check it before use outside
        // that window.
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.injectParams(this);

        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        // True only with a host that exists and is not finishing, while the fragment is still
        // added.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }
}
