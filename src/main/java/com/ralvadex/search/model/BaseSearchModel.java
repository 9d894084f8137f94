package com.ralvadex.search.model;

import com.ralvadex.libcommon.net.HttpRequests;

/**
 * A model of the search module: the requests of its api interface S, made by initialize().
 */
public abstract class BaseSearchModel<S> {
    protected S apiService;

    /**
     * The retrofit interface whose requests the model sends.
     */
    protected abstract Class<S> setService();

    protected void initialize() {
        apiService = HttpRequests.createService(setService());
    }
}
