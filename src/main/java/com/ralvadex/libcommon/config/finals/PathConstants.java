package com.ralvadex.libcommon.config.finals;

import android.os.Environment;

import java.io.File;

/**
 * Folders that the app writes to: saved pictures go to the app's folder in the pictures folder,
 * as ImageFileSaver does.
 */
public class PathConstants {
    public static final String IMAGE_SAVE_DIR = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "autofast").getAbsolutePath();
}
