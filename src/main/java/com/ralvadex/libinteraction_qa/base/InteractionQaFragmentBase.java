/*
 * Base fragment that holds a presenter and a ButterKnife binding, and releases both when its view
 * is destroyed. Subclasses create their layout through inflateView, which also binds the annotated
 * views. onActivityCreated lets the router inject arguments into fields. onDestroyView unbinds the
 * views, clears the presenter and clears the image loader's memory cache, then calls the
 * superclass.
 */
package com.ralvadex.libinteraction_qa.base;

import presenter2.BasePresenter3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

public class InteractionQaFragmentBase<T extends BasePresenter3> extends BPBaseFragment {
    public T presenter;

    private Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.injectParams(this);
    }

    /**
     * Only views inflated here get bound, so unbinder stays null for a subclass that inflates some
     * other way; the null check in onDestroyView covers that case.
     */
    protected View inflateView(LayoutInflater inflater, int resource, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(resource, container, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();
        if (presenter != null)
            presenter.clear();
        if (null != getParentActivity())
            ImageLoaderFacade.clearMemory(getActivity().getApplication());
        super.onDestroyView();
    }
}
