/*
 * Base presenter that keeps a view and collects Rx subscriptions. On destroy it disposes all of
 * them and drops the view.
 */
package com.ralvadex.search.common;

import com.ralvadex.clues.common.PresenterLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V> implements PresenterLifecycle {
    private CompositeDisposable disposables = new CompositeDisposable();
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public BasePresenter() {
    }


    public void addDisposable(Disposable disposable) {
        // A null disposable is ignored rather than handed to the CompositeDisposable.
        if (disposable == null)
            return;
        disposables.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes every held subscription but leaves the container usable, so addDisposable
        // still works afterwards.
        disposables.clear();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        // From here on the view is null, so any callback that runs later must check it before use.
        view = null;
    }
}
