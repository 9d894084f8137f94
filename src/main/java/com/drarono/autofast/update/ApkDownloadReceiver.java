/*
 * Receives DownloadService's success broadcast and asks ApkInstaller to install the downloaded
 * file. It then unregisters itself, so one registration from UpdateManager serves a single
 * download.
 */
package com.drarono.autofast.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ralvadex.libcommon.LibCommonInit;

public class ApkDownloadReceiver extends BroadcastReceiver {

    private static final String TAG = "ApkDownloadReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive ");
        ApkInstaller.install(context);
        // This must be the same application-context LocalBroadcastManager that UpdateManager
        // registered on, or the unregister would not match.
        LocalBroadcastManager.getInstance(LibCommonInit.getContext().getApplicationContext()).unregisterReceiver(this);
    }

}
