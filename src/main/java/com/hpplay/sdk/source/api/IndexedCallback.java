/*
 * Adapts DataCallback to a code-and-result callback. onData passes each string to onResult
 * together with the code last given to setCode, or 0 if setCode was never called.
 */
package com.hpplay.sdk.source.api;

import presenter2.DataCallback;

public abstract class IndexedCallback implements DataCallback {
    private int code;

    public abstract void onResult(int code, String result);

    public IndexedCallback() {
    }

    @Override
    public void onData(String data) {
        this.onResult(this.code, data);
    }

    public void setCode(int code) {
        this.code = code;
    }
}
