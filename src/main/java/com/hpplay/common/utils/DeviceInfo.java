package com.hpplay.common.utils;

import android.content.Context;

import java.io.File;

/**
 * The folders the SDK keeps its files in: getPath("sdcard_hpplay") and the like name a folder of
 * that name in the app's external files folder (storage type 2) or its internal one (any other
 * type, or when there is no external storage).
 */
public class DeviceInfo {
    private final Context context;
    private final int storageType;

    private DeviceInfo(Context context, int storageType) {
        this.context = context;
        this.storageType = storageType;
    }

    public static DeviceInfo create(Context context, int storageType) {
        return new DeviceInfo(context.getApplicationContext() == null ? context : context.getApplicationContext(), storageType);
    }

    public String getPath(String name) {
        File base = storageType == 2 ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, name);
        folder.mkdirs();
        return folder.getPath();
    }
}
