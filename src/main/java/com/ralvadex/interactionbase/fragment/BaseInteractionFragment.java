/*
 * Gives the interaction fragments a shared base: it keeps the attached Context, binds the inflated
 * view's fields, and on view teardown unbinds them and has the subclass-set presenter clear and
 * dispose its work before the base fragment's teardown.
 */
package com.ralvadex.interactionbase.fragment;

import presenter2.BasePresenter2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;

/**
 * Page of the interaction modules: inflates the layout of getLayoutId with its views bound by
 * ButterKnife, and releases the bindings and the presenter's requests with its view.
 */
public abstract class BaseInteractionFragment<T extends BasePresenter2> extends BPBaseFragment {
    protected T presenter;
    /**
     * This is null until onAttach runs.
     */
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // This is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // presenter is assigned by subclasses. Both calls run before super, while the view still
        // exists.
        if (presenter != null) {
            presenter.clear();
            presenter.dispose();
        }
        super.onDestroyView();
    }
}
