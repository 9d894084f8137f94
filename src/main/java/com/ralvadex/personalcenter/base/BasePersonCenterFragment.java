/*
 * Pages inflate their layout through inflateView or inflate, which binds the view's ButterKnife
 * fields to this fragment and keeps the returned Unbinder. onDestroyView releases those bindings.
 */
package com.ralvadex.personalcenter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPMainTabFragment;

/**
 * The personal centre's pages: the page's layout is inflated and its views bound (ButterKnife)
 * in one step, and unbound with the view.
 */
public class BasePersonCenterFragment extends BPMainTabFragment {
    private Unbinder unbinder;
    private String title;

    protected View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, container, attachToRoot);
        // Each call replaces unbinder, so only the most recently inflated view is unbound in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected View inflate(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        return inflateView(inflater, layoutId, container, attachToRoot);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when nothing was inflated through these helpers; cleared after unbinding so a
        // second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
