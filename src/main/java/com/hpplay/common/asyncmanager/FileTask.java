/*
 * Downloads one FileRequest in the background through a FileDownloader, mirrors its progress and
 * result into request.state, and calls the FileCallback on the main thread. The downloader's
 * listener publishes progress, and onProgressUpdate turns each report into status 5 plus byte
 * counts. Completion sets status 8 or 7 and calls onFinished. Cancellation pauses the downloader
 * and reports status 6 the same way.
 */
package com.hpplay.common.asyncmanager;

import android.os.AsyncTask;

import com.hpplay.common.utils.HpplayLog;

public class FileTask extends AsyncTask {
    public int status;
    private FileCallback callback;
    private FileDownloader downloader;
    private FileDownloader.ProgressListener progressListener = new FileDownloader.ProgressListener() {
        public void onProgress(int id, long downloadedBytes, long totalBytes, int status) {
            // Only listener reports with status 0 are forwarded; publishProgress receives the
            // total first, then the downloaded count.
            if (status == 0) {
                FileTask.this.publishProgress(Long.valueOf(totalBytes), Long.valueOf(downloadedBytes));
            }
        }
    };
    private FileRequest request;
    private String TAG = "AsyncFileJob";

    public FileTask(FileRequest request, FileCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    protected Object doInBackground(Object... objects) {
        this.downloader = new FileDownloader(this.request.info.url, this.request.info.savePath);
        this.downloader.setListener(this.progressListener);
        return this.downloader.download();
    }

    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        // Any result that is not a Boolean, including null, counts as failure.
        boolean isSuccess = false;
        try {
            isSuccess = ((Boolean) object).booleanValue();
        } catch (Exception e) {
            HpplayLog.warnException(this.TAG, e);
        }
        if (this.callback != null && this.request != null) {
            this.request.state.status = isSuccess ? 8 : 7;
            this.callback.onFinished(this.request);
        }
    }

    protected void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
        long totalBytes = 0;
        long downloadedBytes = 0;
        try {
            // The values arrive as Longs from the listener; if one cannot be parsed, both counts
            // stay 0 and the update still goes out.
            totalBytes = Long.valueOf(values[0].toString()).longValue();
            downloadedBytes = Long.valueOf(values[1].toString()).longValue();
        } catch (Exception e) {
            HpplayLog.warnException(this.TAG, e);
        }
        if (this.callback != null && this.request != null) {
            this.request.state.status = 5;
            this.request.state.totalBytes = totalBytes;
            this.request.state.downloadedBytes = downloadedBytes;
            this.callback.onProgress(totalBytes, downloadedBytes);
        }
    }

    protected void onCancelled() {
        super.onCancelled();
        // downloader is still null if cancellation happens before doInBackground has created it.
        if (this.downloader != null) {
            try {
                this.downloader.pause();
            } catch (Exception e) {
                HpplayLog.warnException(this.TAG, e);
            }
        }
        if (this.callback != null && this.request != null) {
            // Cancellation is reported through onFinished like completion; only status 6 tells it
            // apart.
            this.request.state.status = 6;
            this.callback.onFinished(this.request);
        }
    }
}
