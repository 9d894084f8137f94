/*
 * Uploads the files listed in an UploadFileParameter's config through UploadFileRequest in the
 * background. It then writes the outcome into the parameter's value and calls the UploadCallback
 * once on the main thread.
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;

public class UploadTask extends AsyncTask {
    private UploadCallback callback;
    private UploadFileRequest uploader;
    public int status;
    private String TAG = "AsyncUploadFileJob";
    private UploadFileParameter request;

    public UploadTask(UploadFileParameter request, UploadCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    protected Object doInBackground(Object... objects) {
        this.uploader = new UploadFileRequest(this.request.config.url, this.request.config.filePaths, this.request.config.headers, this.request.config.method);
        return this.uploader.execute();
    }

    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        if (this.callback != null) {
            // A null result from execute counts as failure (resultType 1); anything else counts as
            // success (0) and becomes the body.
            if (object == null) {
                this.request.value.resultType = 1;
                this.callback.onFinished(this.request);
            } else {
                this.request.value.resultType = 0;
                this.request.value.setBody(object);
                this.callback.onFinished(this.request);
            }
            this.callback = null;
        }
    }

    protected void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }

    /**
     * Cancellation does not call the UploadCallback, so the caller hears nothing from this class.
     */
    protected void onCancelled() {
        super.onCancelled();
    }
}
