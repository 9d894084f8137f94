/*
 * Implements CarModelView with empty request callbacks and a canReceive that always returns false,
 * for callers that need a listener but ignore every result.
 */
package com.ralvadex.carmodel.utils;

import presenter2.CarModelView;

public class NoOpRequestListener implements CarModelView {

    @Override
    public boolean canReceive() {
        return false;
    }

    @Override
    public void onRequestSuccess(String methodTag, Object result) {

    }

    @Override
    public void onRequestFail(String methodTag, Throwable throwable) {

    }

    @Override
    public void onRequestStart(String methodTag) {

    }
}
