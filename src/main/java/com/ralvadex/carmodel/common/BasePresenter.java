/*
 * Base presenter that holds a view reference and a set of RxJava subscriptions. destroy disposes
 * the subscriptions and drops the view. The other lifecycle hooks are empty for subclasses to
 * override.
 */
package com.ralvadex.carmodel.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V> implements PresenterLifecycle {

    private CompositeDisposable disposables = new CompositeDisposable();
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        // Null is ignored.
        if (disposable == null) {
            return;
        }
        disposables.add(disposable);
    }

    private void clearDisposables() {
        // clear disposes the held subscriptions but leaves the container usable, so subscriptions
        // added after destroy are still accepted.
        disposables.clear();
    }

    @Override
    public void start() {
        //sub class ignore to implement.
    }

    @Override
    public void resume() {
        //sub class ignore to implement.
    }

    @Override
    public void destroy() {
        clearDisposables();
        // Callbacks that run after destroy see a null view.
        view = null;
    }

    @Override
    public void pause() {
        //sub class ignore to implement.
    }
}
