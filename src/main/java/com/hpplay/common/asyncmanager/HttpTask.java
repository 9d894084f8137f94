/*
 * Performs one GET or POST through HttpClient in the background and copies the HttpResult2 into
 * the shared HttpParameter before calling the HttpCallback. A main-thread watchdog fires after
 * twice readTimeout and forces a null result, so the callback gets status 1 even if the client
 * never returns. The first of the watchdog, the real result or cancellation to arrive delivers the
 * outcome. callback is then set to null, so anything that arrives later is ignored.
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.common.utils.HpplayLog;

public abstract class HttpTask extends AsyncTask<Object, Integer, Object> {
    private HttpCallback callback;
    private HttpClient client;
    private int method;
    public int mode;
    private HttpParameter parameter;
    private final String tag = "AsyncHttpJob";
    // Delivers a null result if the request has not finished in time
    private Runnable timeoutTask = new Runnable() {
        public void run() {
            HpplayLog.warn(HttpTask.this.tag, "http request timeout");
            HttpTask.this.onPostExecute(null);
        }
    };
    private Handler handler = new Handler(Looper.getMainLooper());

    public HttpTask(int method, HttpParameter parameter, HttpCallback callback) {
        this.method = method;
        this.parameter = parameter;
        this.callback = callback;
    }

    protected Object doInBackground(Object... objects) {
        this.client = new HttpClient(this.parameter.request, this);
        // With the default readTimeout of 15000 ms, the watchdog fires after 30000 ms.
        this.handler.postDelayed(this.timeoutTask, (long) (this.parameter.request.readTimeout + this.parameter.request.readTimeout));
        // method 1 means POST; any other value means GET.
        HttpResult2 result = this.method == 1 ? this.client.post() : this.client.get();
        HpplayLog.info(this.tag, "doInBackground result: " + result);
        return result;
    }

    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        HpplayLog.info(this.tag, "onPostExecute object: " + object);
        if (this.callback != null) {
            // Null covers the watchdog case and any run that produced no HttpResult2; status 1
            // matches STATUS_ERROR.
            if (object == null || !(object instanceof HttpResult2)) {
                this.parameter.result.status = 1;
                this.callback.onResult(this.parameter);
            } else {
                HttpResult2 result = (HttpResult2) object;
                this.parameter.result.status = result.resultType;
                this.parameter.result.body = result.body;
                this.parameter.result.code = result.responseCode;
                this.callback.onResult(this.parameter);
            }
            this.callback = null;
        }
        cancelTimeout();
    }

    protected void onCancelled() {
        super.onCancelled();
        HpplayLog.info(this.tag, "onCancelled");
        if (this.callback != null) {
            this.parameter.result.status = 2;
            this.callback.onResult(this.parameter);
            this.callback = null;
        }
        cancelTimeout();
    }

    /**
     * Removes the pending watchdog and drops the handler, so repeat calls do nothing.
     */
    void cancelTimeout() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler = null;
        }
    }
}
