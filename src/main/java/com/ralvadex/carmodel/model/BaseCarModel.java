/*
 * Base for network models. initialize builds apiService from the interface class that setService
 * returns, so subclasses must call it first.
 */
package com.ralvadex.carmodel.model;

import com.ralvadex.libcommon.net.HttpRequests;

public abstract class BaseCarModel<S> implements ICMModel {
    public S apiService;

    @Override
    public void initialize() {
        apiService = HttpRequests.createService(setService());
    }

    protected abstract Class<S> setService();
}
