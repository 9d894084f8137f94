package com.ralvadex.personalcenter.base;

import presenter2.CarModelView;

/**
 * A request's answer for a screen (through RequestManager2): its data reaches onSuccess and its
 * failure onError, both only while the screen is active.
 */
public abstract class RequestCallback<T> implements CarModelView {
    private final BaseView view;

    public RequestCallback(BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T data);

    protected void onError(Throwable e) {
    }

    @Override
    public boolean canReceive() {
        return view == null || view.isActive();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object bean) {
        if (canReceive()) {
            onSuccess((T) bean);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (canReceive()) {
            onError(e);
        }
    }
}
