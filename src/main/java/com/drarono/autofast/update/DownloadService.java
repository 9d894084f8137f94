/*
 * Downloads an APK on the IntentService worker thread. The URL comes from the intent data, and the
 * system DownloadManager saves it as drarono.apk in the public Downloads folder. The service then
 * polls that download's status until it ends. On success it sends ACTION_DOWNLOAD_BROADCAST
 * locally, which the ApkDownloadReceiver registered by UpdateManager receives; on failure it shows
 * a toast. Anything thrown while enqueueing or polling is caught and printed.
 */
package com.drarono.autofast.update;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.ralvadex.libcommon.tools.ToastUtils;

public class DownloadService extends IntentService {


    public DownloadService() {
        super("DownloadService");

    }

    public static final String ACTION_DOWNLOAD_BROADCAST = "com.drarono.autofast.Download.BROADCAST";
    public static final String EXTRA_DOWNLOAD_STATUS = "com.drarono.autofast.Download.STATUS";

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // A null intent leaves the URL as the empty string.
        String fileUrl = "";
        if (intent != null) {
            fileUrl = intent.getDataString();
        }
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "drarono.apk");
            // Both mobile and Wi-Fi are allowed, and the system notification stays visible while
            // the download runs.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("应用");
            request.setDescription("正在下载");
            request.setMimeType("application/vnd.android.package-archive");
            long enqueue = downloadManager.enqueue(request);
            Intent downloadIntent = new Intent(ACTION_DOWNLOAD_BROADCAST);
            // Despite the key name, the extra holds the id returned by enqueue, not a status
            // value.
            downloadIntent.putExtra(EXTRA_DOWNLOAD_STATUS, enqueue);


            boolean downloadLoop = true;
            // Using while loop to monitor downloading status of files
            while (downloadLoop) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(enqueue);
                Cursor c = downloadManager.query(q);
                if (c != null) {
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // The error constants share the failure branch with STATUS_FAILED, and
                        // every one of them ends the loop with a toast.
                        switch (status) {
                            case DownloadManager.STATUS_FAILED:
                            case DownloadManager.ERROR_UNKNOWN:
                            case DownloadManager.ERROR_CANNOT_RESUME:
                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            case DownloadManager.ERROR_FILE_ERROR:
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                downloadLoop = false;
                                ToastUtils.show("下载失败");
                                break;
                            // Paused, pending and running states keep the loop polling.
                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_PENDING:
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // The broadcast is sent only on success, so the installer is
                                // triggered only after a completed download.
                                LocalBroadcastManager.getInstance(this).sendBroadcast(downloadIntent);
                                downloadLoop = false;
                                break;
                            default:
                                break;
                        }
                    } else {
                        // the download was removed, e.g. cancelled by the user
                        downloadLoop = false;
                    }
                    // The cursor is closed on every pass in which one was returned, whether or not
                    // a row was found.
                    c.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
