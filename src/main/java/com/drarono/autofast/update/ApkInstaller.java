/*
 * Looks for APK_NAME in the public Downloads directory and, if that file exists, hands it to the
 * system package installer in a new task.
 */
package com.drarono.autofast.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

/**
 * Opens the system installer on the APK that DownloadService saved in the public Downloads folder.
 */
public class ApkInstaller {
    private static final String TAG = "ApkInstaller";
    static final String APK_NAME = "drarono.apk";

    public static void install(Context context) {
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // A missing file or a directory of that name only logs a warning, and nothing is launched.
        if (!apk.isFile()) {
            Log.w(TAG, "no downloaded apk at " + apk);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI passed to another app throws, so the APK goes out as a
            // FileProvider content URI whose authority, package name plus ".fileprovider", must
            // match a provider the app declares.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because context may be an Application rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
