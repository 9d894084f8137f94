/*
 * Holds the API client that initialize builds from the class setService returns; apiService stays
 * null until initialize runs.
 */
package com.ralvadex.clues.common;

import com.ralvadex.libcommon.net.HttpRequests;

public abstract class BaseCluesModel<S> implements ServiceInitializer{
    public S apiService;

    @Override
    public void initialize() {
        apiService = HttpRequests.createService(setService());
    }

    protected abstract Class<S> setService();

}
