/*
 * Downloads one URL into a file with HttpURLConnection, writing the body to a sibling file with a
 * ".cache" suffix and renaming it to the target path when the transfer ends. Callers set a
 * ProgressListener and a request id, then call download(), which blocks while it makes a first
 * request for the content length and then a second, ranged request for the body. Progress,
 * completion, pause and error all go through the single onProgress callback, told apart by the
 * TYPE_ constants. pause() only sets a flag that the read loop checks after each read, so it can
 * be called while download() is running.
 */
package com.hpplay.common.asyncmanager;

import com.hpplay.common.utils.HpplayLog;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    private final String logTag = "FileRequest";
    private ProgressListener listener;
    private String filePath;
    private String url;
    /**
     * Percentage from the last progress event, e.g. 50 after 5,120,000 of 10,240,000 bytes.
     */
    private int progress;
    /**
     * Bytes written to the cache file so far; it is also the Range start and the seek offset for
     * the body request.
     */
    private long downloadedSize = 0;
    /**
     * Content length from the first request, or -1 when the server sends none.
     */
    private long totalSize;
    private int requestId = 0;
    /**
     * Set by pause(); once it is true, the read loop stops at its next read.
     */
    private boolean paused = false;
    private final String cacheSuffix = ".cache";
    /**
     * Values for the state argument of ProgressListener.onProgress.
     */
    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_PAUSED = 3;


    public FileDownloader(String url, String filePath) {
        this.filePath = filePath;
        this.url = url;
    }

    /**
     * Returns true only after a completed transfer and rename, or when downloadedSize already
     * equals the length; every false return follows a TYPE_ERROR or TYPE_PAUSED callback.
     */
    protected boolean download() {
        InputStream input = null;
        RandomAccessFile output = null;
        HttpURLConnection connection = null;
        // Both branches reset downloadedSize to 0, and any old cache or target file is deleted, so
        // each call starts from byte 0.
        File cacheFile = new File(filePath + cacheSuffix);
        if (cacheFile.exists()) {
            cacheFile.delete();
            downloadedSize = 0;
        } else {
            downloadedSize = 0;
        }
        File destinationFile = new File(filePath);
        if (destinationFile.exists())
            destinationFile.delete();

        HpplayLog.info(logTag, "mURL, " + url + " downloadedSize, " + downloadedSize);

        try {
            URL url;
            // First request only reads the content length
            try {
                url = new URL(this.url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Accept-Encoding", "identity");
                // Only a zero length counts as an error here. When the length is unknown (-1),
                // the transfer goes ahead and runs until the stream ends.
                totalSize = connection.getContentLength();
                HpplayLog.info(logTag, "totalSize, " + totalSize);
                if (totalSize == 0) {
                    notifyError();
                    return false;
                }
                if (downloadedSize == totalSize) {
                    return true;
                }
                if (totalSize > 0 && downloadedSize > totalSize) {
                    boolean success = cacheFile.delete();
                    if (!success) {
                        notifyError();
                        return false;
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                HpplayLog.warnException(logTag, e);
                notifyError();
                return false;
            }
            // The probe connection is closed before the body request; this second disconnect has
            // its own try, so a failure here is only logged.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    HpplayLog.warnException(logTag, e);
                }
            }
            // Reuses the URL parsed for the probe request.
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            connection.setRequestProperty("Accept-Language", "zh-CN");
            connection.setRequestProperty("Referer", this.url);
            connection.setRequestProperty("Charset", "UTF-8");
            // downloadedSize is still 0 at this point, so the whole body is requested.
            connection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setConnectTimeout(30000);
            input = connection.getInputStream();
            File destFile = new File(filePath + cacheSuffix);
            // Mode "rwd" makes each write of file content go through to storage synchronously.
            output = new RandomAccessFile(destFile, "rwd");
            output.seek(downloadedSize);
            byte[] buffer = new byte[1024];
            int length = 0;
            // The cast applies to totalSize before the divisions: 10,240,000 bytes gives 100, so
            // an event follows every 100th read, while a length under 102,400 or -1 gives 0, which
            // ++count never equals, so no progress events are sent.
            int step = (int) totalSize / 1024 / 100;
            int count = 0;
            while ((length = input.read(buffer, 0, 1024)) != -1) {
                // The check comes after the read, so the chunk just read is not written when
                // pausing.
                if (paused)
                    break;
                output.write(buffer, 0, length);
                if (++count == step) {
                    if (downloadedSize < totalSize) {
                        // downloadedSize does not yet include the current chunk when the
                        // percentage is taken.
                        progress = (int) (downloadedSize * 100 / totalSize);
                        if (listener != null)
                            listener.onProgress(requestId, downloadedSize, totalSize, TYPE_PROGRESS);
                        count = 0;
                    }
                }
                downloadedSize += length;
            }
            if (paused) {
                if (listener != null)
                    listener.onProgress(requestId, totalSize, totalSize, TYPE_PAUSED);
                return false;
            } else {
                // If the stream ended short or the rename fails, an error is reported instead.
                if ((totalSize < 0 || downloadedSize >= totalSize) && downloadedSize > 0
                        && renameFile(filePath + cacheSuffix, filePath)) {
                    if (listener != null)
                        listener.onProgress(requestId, totalSize, totalSize, TYPE_COMPLETE);
                    return true;
                }
                notifyError();
                return false;
            }
        } catch (Exception e) {
            HpplayLog.warnException(logTag, e);
            HpplayLog.info(logTag, e.toString());
            notifyError();
            return false;
        } finally {
            // The stream, the connection and the file are closed in turn inside one try, so an
            // exception stops the closes that follow and is only logged.
            try {
                if (input != null) {
                    input.close();
                }
                if (connection != null)
                    connection.disconnect();
                if (output != null)
                    output.close();
            } catch (Exception e) {
                HpplayLog.warnException(logTag, e);
            }
        }
    }


    /**
     * File.renameTo signals failure by returning false rather than by throwing.
     */
    private boolean renameFile(String path, String newPath) {
        return new File(path).renameTo(new File(newPath));
    }

    /**
     * Sends the byte counts reached so far with TYPE_ERROR; without a listener nothing happens.
     */
    public void notifyError() {
        if (listener != null) {
            listener.onProgress(requestId, downloadedSize, totalSize, TYPE_ERROR);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * download() sees the flag on its next read, sends TYPE_PAUSED and returns false.
     */
    public void pause() {
        paused = true;
    }

    /**
     * completed and total are byte counts, and state is one of the TYPE_ constants.
     */
    public interface ProgressListener {
        void onProgress(int requestId, long completed, long total, int state);
    }

}
