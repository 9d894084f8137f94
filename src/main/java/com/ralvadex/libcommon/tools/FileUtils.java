package com.ralvadex.libcommon.tools;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * The whole file as UTF-8 text; a missing or unreadable file gives "".
     */
    public static String read(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            LogUtils.e(TAG, "read " + file + " failed: " + e);
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Replaces the file's content with the text (UTF-8), creating the parent folders; returns
     * false when it can't be written.
     */
    public static boolean write(File file, String content) {
        if (file == null || content == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            out.write(content.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "write " + file + " failed: " + e);
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * True when files can be saved in the folder, which is created when missing.
     */
    public static boolean needsSavePath(String dir) {
        if (dir == null || dir.length() == 0) {
            return false;
        }
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Creates the file, and its parent folders, when missing; true when it can then be written.
     */
    public static boolean canWrite(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtils.e(TAG, "create " + file + " failed: " + e);
        }
        return file.canWrite();
    }

    /**
     * The picture file's bytes in Base64 (no line breaks); "" when it can't be read.
     */
    public static String encodePicture(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e(TAG, "read " + path + " failed: " + e);
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Tells the media scanner about the file, so that the gallery shows it.
     */
    public static void scanFile(File file) {
        AppContextHolder.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The last part of a path or url, "" for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String getCacheDirPath(android.content.Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * Copies a file, making the folders of the copy; false when it could not be copied.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromPath);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }
}
