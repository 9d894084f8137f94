/*
 * Presenter base holding its view and a CompositeDisposable of the requests it starts. onDestroy
 * clears and thereby disposes them, then drops the view, so view is null afterward.
 */
package com.ralvadex.clues.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP架构中的Presenter
 *
 */
public class BasePresenter<V> implements PresenterLifecycle {

    protected V view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored, so a model method that returns null can be passed straight
        // in.
        if (disposable == null) {
            return;
        }
        this.disposables.add(disposable);
    }

    private void clearDisposables() {
        this.disposables.clear();
    }

    /**
     * Start, resume and pause do nothing unless a subclass overrides them.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        clearDisposables();
        view = null;
    }

    @Override
    public void onPause() {

    }
}
