/*
 * Starts an APK update download once storage permissions are granted. downloadApk requests read
 * and write external storage. When both are granted and the URL is non-empty, it starts
 * DownloadService with the URL as intent data and registers the receiver for the completion
 * broadcast. The holder class creates the single instance on first access, so one
 * ApkDownloadReceiver object is reused across downloads.
 */
package com.drarono.autofast.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class UpdateManager {
    private static final String TAG = "O00000Oo";
    /**
     * A single receiver instance is kept so the exact object can be unregistered before it is
     * registered again.
     */
    private ApkDownloadReceiver downloadReceiver = new ApkDownloadReceiver();
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static class SingletonHolder {
        private static UpdateManager INSTANCE = new UpdateManager();
    }

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void downloadApk(Activity activity, String url) {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermission) {
                // The grant list must hold exactly the two requested permissions. An empty list, a
                // partial grant or an empty URL all show the no-permission toast and start
                // nothing.
                if (CollectionUtils.isEmpty(grantedPermission)
                        || grantedPermission.size() != storagePermissions.length
                        || !grantedPermission.containsAll(Arrays.asList(storagePermissions))
                        || url.isEmpty()) {
                    ToastUtils.show("暂无权限");
                    return;
                }

                Intent intent = new Intent(activity, DownloadService.class);
                intent.setData(Uri.parse(url));
                activity.startService(intent);
                registerDownloadReceiver();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.show("暂无权限");
            }
        };

        Permissions.with(activity).request(permissionCallback, storagePermissions);
    }

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter(DownloadService.ACTION_DOWNLOAD_BROADCAST);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Unregistering first stops repeated downloads from stacking registrations of the same
        // receiver. The receiver also removes itself after handling one broadcast.
        LocalBroadcastManager.getInstance(LibCommonInit.getContext().getApplicationContext()).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(LibCommonInit.getContext().getApplicationContext()).registerReceiver(downloadReceiver, intentFilter);
    }
}
