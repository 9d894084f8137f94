/*
 * Fragment base that injects router parameters and creates the presenter in onCreate, and keeps
 * the host activity in a field between attach and detach. It destroys the presenter before the
 * fragment itself. Unlike the activity base, it forwards no resume or pause to the presenter.
 * canReceive needs an attached, non-finishing activity and an added fragment.
 */
package com.ralvadex.clues.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.router.Router;

public abstract class BaseCluesFragment<P extends BasePresenter> extends BPMainTabFragment implements PresenterHost {
    protected P presenter;
    protected FragmentActivity activity;

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // activity is null outside the attach–detach window, so callers must check it.
        this.activity = null;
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
        // getActivity returns null once detached, so it is checked before isFinishing is called on
        // it.
        if (getActivity() == null) {
            return false;
        }
        if (getActivity().isFinishing()) {
            return false;
        }
        return isAdded();
    }
}
