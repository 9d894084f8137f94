/*
 * Downloads a video from a URL into a timestamped .mp4 under the public DCIM directory on a
 * background AsyncTask, and reports to a PreloadCallback. download starts a DownloadTask, whose
 * doInBackground runs doDownload. doDownload streams the response body to disk and publishes
 * percentages, which notifyProgress forwards to the callback. onPostExecute passes the returned
 * status code to notifyResult, which reports the saved path on success or a failure otherwise. The
 * savePath written in the background is read afterwards on the UI thread.
 */
package presenter2;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoDownloader {

    /**
     * Status codes returned by doDownload. Only CODE_SUCCESS leads to onUrlReady; every other code
     * produces the same onFail call.
     */
    private static final int CODE_SUCCESS = 100;
    private static final int CODE_HTTP_ERROR = 102;
    private static final int CODE_INVALID_ARGS = 101;
    private static final int CODE_CANCELLED = 103;

    /**
     * Resolved once when the class loads, so every download targets the same DCIM root.
     */
    private final static String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    public void download(String url, PreloadCallback listener) {
        // Each call creates a new task, since an AsyncTask instance can run only once; the URL
        // becomes params[0].
        new DownloadTask(listener).execute(url);
    }

    static class DownloadTask extends AsyncTask<String, Integer, Integer> {
        PreloadCallback listener;
        /**
         * Stays empty unless doDownload builds a path, and an empty path makes doDownload return
         * CODE_INVALID_ARGS.
         */
        private String savePath = "";

        DownloadTask(PreloadCallback listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the listener's onComplete fires
            // before any bytes are fetched.
            if (listener != null) {
                listener.onComplete();
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            return doDownload(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            notifyResult(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            notifyProgress(values);
        }

        protected void notifyResult(Integer result) {
            if (listener != null) {
                if (result == CODE_SUCCESS) {
                    listener.onUrlReady(savePath);
                } else {
                    listener.onFail("error");
                }
            }
        }

        protected Integer doDownload(String... params) {
            int retCode = CODE_SUCCESS;

            String videoUrl = params[0];
            if (TextUtils.isEmpty(videoUrl)) {
                return CODE_INVALID_ARGS;
            }

            // The target is dcimDir/drarono/<current millis>.mp4; if needsSavePath rejects
            // dcimDir, no path is set.
            if (FileUtils.needsSavePath(dcimDir)) {
                savePath = dcimDir + "/drarono/" +  System.currentTimeMillis() + ".mp4";
            }
            if (TextUtils.isEmpty(savePath)) {
                return CODE_INVALID_ARGS;
            }

            final File file = new File(savePath);
            if (!FileUtils.canWrite(file)) {
                return CODE_INVALID_ARGS;
            }

            HttpURLConnection httpConnection = null;
            OutputStream out_st = null;
            InputStream in_st = null;
            int percent = 0;
            try {
                URL url = new URL(videoUrl);
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.connect();
                if (httpConnection.getResponseCode() != 200) {
                    retCode = CODE_HTTP_ERROR;
                } else {
                    int length = httpConnection.getContentLength();
                    in_st = httpConnection.getInputStream();
                    out_st = new FileOutputStream(file);
                    long total = 0;
                    int len;
                    byte[] buffer = new byte[1024 * 4];
                    while (true) {
                        len = in_st.read(buffer);
                        if (len != -1) {
                            // Check if our AsyncTask was cancelled
                            if (isCancelled()) {
                                retCode = CODE_CANCELLED;
                                in_st.close();
                                break;
                            }
                            total += len;
                            // Progress is published only when the server sent a length; for
                            // example, 500 of 2000 bytes publishes 25.
                            if (length > 0) {
                                publishProgress((int) ((total * 100) / length));
                            }
                            out_st.write(buffer, 0, len);
                            percent = (int) ((total * 100) / length);
                            // Reaching 100 percent ends the loop without waiting for end of
                            // stream.
                            if (percent == 100) {
                                break;
                            }
                        } else {
                            // End of stream before reaching 100% counts as a failure when the
                            // length is known; without a length, end of stream means complete.
                            retCode = length > 0 ? CODE_CANCELLED : CODE_SUCCESS;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a malformed URL or a failed read or write, is reported
                // as CODE_CANCELLED.
                retCode = CODE_CANCELLED;
            } finally {
                // Streams are closed before disconnecting, and close errors are ignored so that
                // the status code already chosen is still returned.
                try {
                    if (out_st != null) {
                        out_st.close();
                    }
                    if (in_st != null) {
                        in_st.close();

                    }
                } catch (IOException e) {
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }
            return retCode;
        }

        protected void notifyProgress(final Integer... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                // Only the first published value is forwarded, as an int percentage through
                // onPageSelected.
                listener.onPageSelected(values[0]);
            }
        }

    }
}
