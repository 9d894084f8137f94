/*
 * Base fragment for search screens. It builds its presenter in onCreate and destroys it in
 * onDestroy, and binds views through ButterKnife. It also feeds RecyclerView scroll listeners into
 * ExposureManager. Exposure starts in setupExposure, which registers a listener and fires it at
 * once. Later it fires again when setUserVisibleHint turns true, or on a resume tracked by
 * ExposureManager.
 */
package com.ralvadex.search.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.search.utils.ExposuredScrollListener;

public abstract class BaseSearchFragment<P extends BasePresenter> extends BPBaseFragment implements PresenterView {
    protected P presenter;
    private Unbinder unbinder;

    @Override
    public Object getPresenter() {
        // Returns whatever createPresenter gives on this call, not the presenter field set in
        // onCreate.
        return createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists from onCreate, before any view, and lives until onDestroy, so it
        // outlives onDestroyView.
        presenter = createPresenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public View inflateAndBind(LayoutInflater inflater, @LayoutRes int res,
                               @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(res, container, attachToRoot);
        // Keeps the Unbinder so that onDestroyView can release the bindings. Views inflated any
        // other way are never bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 曝光
     */
    protected void setupExposure(RecyclerView rv, ExposuredScrollListener exposuredScrollListener) {
        // Removes every scroll listener already on the RecyclerView before adding this one, not
        // just an earlier exposure listener.
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(exposuredScrollListener);
        exposuredScrollListener.setRecyclerView(rv);
        // addListener keys the listener to this fragment instance and calls onVisible on it
        // immediately.
        ExposureManager.getInstance().addListener(this, exposuredScrollListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible is forwarded. Even then, notifyVisible does nothing unless this
        // fragment has a registered listener and isVisible is true.
        if (isVisibleToUser) {
            ExposureManager.getInstance().notifyVisible(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected boolean isActivityAlive() {
        // Returns false when the parent activity is null or already finishing.
        return getParentActivity() != null && !getParentActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is tied to the parent activity, so showing it requires the fragment to be
        // attached.
        LoadingDialogUtils.show(getParentActivity(), msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss(getParentActivity());
    }
}
