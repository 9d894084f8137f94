/*
 * Runs a Runnable off the main thread and tells the TaskCallback on the main thread whether it
 * finished (0) or was cancelled (2).
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;

import com.hpplay.common.utils.HpplayLog;

public class RunnableTask extends AsyncTask<Object, Integer, Object> {
    private final String TAG = "AsyncRunnableJob";
    private TaskCallback callback;
    private Runnable runnable;

    public RunnableTask(Runnable runnable, TaskCallback callback) {
        this.runnable = runnable;
        this.callback = callback;
    }

    protected Object doInBackground(Object... objects) {
        // Exceptions are logged and swallowed, so a failing runnable still reports 0.
        try {
            this.runnable.run();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        // The return value is unused; completion alone drives onPostExecute.
        return null;
    }

    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        if (this.callback != null) {
            this.callback.onStateChanged(0);
        }
    }

    protected void onCancelled() {
        super.onCancelled();
        if (this.callback != null) {
            this.callback.onStateChanged(2);
        }
    }
}
