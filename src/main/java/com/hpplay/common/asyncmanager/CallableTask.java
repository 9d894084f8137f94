/*
 * Runs a Callable off the main thread and reports the outcome to a ResultCallback on the main
 * thread. It passes 0 with the value on success, 1 with null when the call threw or returned null,
 * and 2 when the task was cancelled.
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;

import com.hpplay.common.utils.HpplayLog;

import java.util.concurrent.Callable;

public class CallableTask extends AsyncTask<Object, Integer, Object> {
    private final String TAG = "AsyncCallableJob";
    private ResultCallback callback;
    private Callable callable;

    public CallableTask(Callable callable, ResultCallback callback) {
        this.callable = callable;
        this.callback = callback;
    }

    protected Object doInBackground(Object... objects) {
        try {
            return callable.call();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        // A thrown exception and a genuine null return both end up here as null, so onPostExecute
        // cannot tell them apart.
        return null;
    }

    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        if (this.callback != null) {
            if (object == null) {
                this.callback.onResult(1, null);
            } else {
                this.callback.onResult(0, object);
            }
        }
    }

    protected void onCancelled() {
        super.onCancelled();
        if (this.callback != null) {
            this.callback.onResult(2, null);
        }
    }
}
