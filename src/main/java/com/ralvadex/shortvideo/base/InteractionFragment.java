/*
 * Generic base fragment that holds an optional presenter and binds ButterKnife views when a
 * subclass inflates its layout through inflateView. onDestroyView later unbinds those views,
 * clears the presenter and clears image memory. The fragment's title is set in the constructor by
 * looking up InteractionFragmentEvent with the concrete subclass's simple name. Nothing here
 * creates the presenter, so a subclass has to assign it for the clear call to happen.
 */
package com.ralvadex.shortvideo.base;

import presenter2.BasePresenter3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.shortvideo.finals.InteractionFragmentEvent;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

public class InteractionFragment<T extends BasePresenter3> extends BPBaseFragment {
    /**
     * Stays null unless a subclass assigns it; onDestroyView calls clear on it only when it is
     * set.
     */
    public T presenter;
    private Unbinder unbinder;

    public InteractionFragment() {
        // getClass returns the runtime subclass, so each subclass looks up its own title key
        // rather than this base class's name.
        setPtitle(InteractionFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.injectParams(this);
    }

    protected View inflateView(LayoutInflater inflater, int res, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(res, container, attachToRoot);
        // The Unbinder is kept so that onDestroyView can release exactly the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null when inflateView was never called, so this check stops onDestroyView
        // failing in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.clear();
        }
        // Clearing image memory needs the Application, reached through the parent activity, which
        // may no longer be available at this point.
        if(getParentActivity() != null) {
            ImageLoaderFacade.clearMemory(getParentActivity().getApplication());

        }
        super.onDestroyView();
    }
}
