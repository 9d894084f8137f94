package com.ralvadex.msgcenter.fragment.b;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.msgcenter.view.BaseView;

import presenter2.BasePresenter;

/**
 * A message centre page with its presenter and a state layer over a container: loading until the
 * data is there, then the content, an empty note or a failure with a retry (onReload).
 */
public abstract class MsgBaseFragment<P extends BasePresenter> extends BPBaseFragment implements BaseView<P> {
    protected P presenter;
    protected Activity activity;
    private Unbinder unbinder;
    private Loading loading;

    protected abstract int getLayoutId();

    public abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getParentActivity();
        presenter = createPresenter();
        return view;
    }

    /**
     * Lays the state layer over the container (once) and shows it loading.
     */
    @Override
    public void attachToContainer(ViewGroup container) {
        if (loading == null) {
            loading = Loading.create(getParentActivity(), container);
            loading.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    onReload(status);
                }
            });
        }
        loading.setStatus(Loading.Status.START);
    }

    /**
     * The retry of the failure state was tapped.
     */
    protected void onReload(Loading.Status status) {
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    /**
     * The data is there: the state layer gives way to the content.
     */
    @Override
    public void showLoading() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void dismissLoading() {
        showLoading();
    }

    /**
     * Nothing to show: the empty note, msg when given.
     */
    @Override
    public void showInfo(String tittle, String msg) {
        if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY, TextUtils.isEmpty(msg) ? null : msg, null);
        }
    }

    /**
     * Loading failed: the failure note with its retry.
     */
    @Override
    public void showDialog(String tittle, String msg) {
        if (loading != null) {
            loading.setStatus(Loading.Status.ERROR, TextUtils.isEmpty(msg) ? null : msg, null);
        }
    }

    @Override
    public void release() {
        loading = null;
    }

    @Override
    public void onDestroyView() {
        release();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
