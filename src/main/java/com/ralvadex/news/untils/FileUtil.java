/*
 * Static helpers for reading, writing, copying and deleting files, and for measuring and clearing
 * the app cache. getCacheSize and clearCache both work on the same two locations: the
 * getDiskCacheDir tree and, when external storage is mounted, the external cache directory.
 * getCacheSize passes them through getFolderSize and formatFileSize; clearCache passes them to
 * deleteRecursively. saveBitmap and copyToCacheDir write .jpg files named by the current
 * millisecond time into PathConstants.IMAGE_SAVE_DIR, and saveBitmap then broadcasts a media scan.
 * The other readers and writers catch and print IO errors, returning null or false where they
 * return a value; saveBitmap, getFolderSize and getCacheSize declare Exception and let failures
 * reach the caller.
 */
package com.ralvadex.news.untils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.ralvadex.libcommon.config.finals.PathConstants;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.AppContext;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * 磁盘文件工具类
 */
public class FileUtil {


    public static final int MIN_FREE_SPACE_MB = 10;

    public static final int BUFFER_SIZE = 1024;

    private static final String TAG = "O0000o00";

    /**
     * Takes everything after the last slash: "img/a.jpg" gives start 3 and returns "a.jpg". A path
     * with no slash returns null, and a path ending in a slash returns an empty string.
     */
    public static String getFileName(String path) {
        int start = path.lastIndexOf("/");
        // 计算文件名的结束位置
        int end = path.length();
        if (start == -1 || end == -1)
            return null;
        // 返回文件名
        return path.substring(start + 1, end);
    }

    /**
     * Returns null when the file does not exist or reading fails, otherwise the whole content. The
     * output buffer is pre-sized to the file length, so a read of the full file fits without
     * growing it.
     */
    public static byte[] readFileBytes(String path) {
        byte[] bytes = null;
        File file = new File(path);
        if (file == null || !file.exists()) return bytes;
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int)file.length());
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            while (-1 != (length = fis.read(buffer))) {
                bos.write(buffer, 0, length);
            }
            bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }


    /**
     * Resolves a Uri to a filesystem path: scheme-less and file Uris give their path part, content
     * Uris are looked up in the MediaStore DATA column, and any other scheme gives an empty
     * string.
     */
    public static String getPathFromUri(Uri uri) {

        if (uri == null) return null;

        String path = "";

        try {

            String scheme = uri.getScheme();

            if (scheme == null) {

                path = uri.getPath();
            } else if ("file".equals(scheme)) {

                path = uri.getPath();
            } else if ("content".equals(scheme)) {

                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = AppContext.getApplication().getContentResolver().query(uri, filePathColumn, null, null, null);

                if (cursor != null) {

                    // An empty result or a missing DATA column leaves path as the empty string;
                    // the cursor is closed in both cases.
                    if (cursor.moveToFirst()) {

                        int columIndex = cursor.getColumnIndex(filePathColumn[0]);

                        if (columIndex > -1) {

                            path = cursor.getString(columIndex);
                        }

                    }
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the raw Uri text is returned instead of a path, so callers can
            // receive a string that is not a file path.
            return uri.toString();
        }

        return path;
    }

    /**
     * Walks the tree depth-first, deleting each regular file and logging whether it succeeded;
     * directories themselves are not deleted, and a directory whose listing is null is skipped.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                boolean isSucc = file.delete();
                LogUtils.d(TAG, "deleteFile" + isSucc);
            } else if (file.isDirectory()) {
                File[] list = file.listFiles();
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.length; i++) {
                    deleteRecursively(list[i]);
                }
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 into a millisecond-named file under
     * IMAGE_SAVE_DIR, creating the directory if needed, and returns its absolute path; IO errors
     * propagate to the caller.
     */
    public static String saveBitmap(Bitmap bitmap) throws Exception {
        String path = PathConstants.IMAGE_SAVE_DIR + File.separator;
        String fileName = System.currentTimeMillis() + ".jpg";
        LogUtils.d("FileUtil saveBitmap" , "path = " + fileName);
        File dirFile = new File(path);
        File file = new File(dirFile, fileName);
        if (!dirFile.isDirectory()) {
            LogUtils.d("mkdirs", dirFile.mkdirs() + "");
        }

        if (!file.exists()) {
            LogUtils.d("newFile", file.createNewFile() + "");
        }

        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();

        // The scan request is sent only after the stream is flushed and closed, so the media
        // library indexes the finished file.
        scanMediaFile(file);

        String filePath1 = "";
        if(file != null){
            filePath1 = file.getAbsolutePath();
            LogUtils.info("image" , "file path: " + filePath1);
        }
        return filePath1;

    }

    /**
     * Copies source into a new millisecond-named .jpg under IMAGE_SAVE_DIR. Failures are printed
     * and swallowed, and the new path is not returned.
     */
    public static void copyToCacheDir(File source) {
        String path = PathConstants.IMAGE_SAVE_DIR + File.separator;
        FileInputStream input = null;
        FileOutputStream fos = null;
        try {
            input = new FileInputStream(source);
            String fileName = System.currentTimeMillis() + ".jpg";
            LogUtils.d("FileUtil saveBitmap" , "path = " + fileName);
            File dirFile = new File(path);
            File file = new File(dirFile, fileName);
            if (!dirFile.isDirectory()) {
                LogUtils.d("mkdirs", dirFile.mkdirs() + "");
            }

            if (!file.exists()) {
                LogUtils.d("newFile", file.createNewFile() + "");
            }
            fos = new FileOutputStream(file);
            // 缓冲区
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = input.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            // Streams are closed quietly on success; the finally block closes them again so they
            // are also released when the copy throws part way.
            ResourceUtils.closeQuietly((Closeable) input);
            ResourceUtils.closeQuietly(fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知系统媒体库更新
     */
    private static void scanMediaFile(File file) {
        // The scan request is broadcast through the application context, so no Activity is needed.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        AppContext.getApplication().sendBroadcast(mediaScanIntent);
    }

    public static long getLastModified(File file) {

        // File.lastModified returns 0 when the file does not exist or cannot be read.
        return file.lastModified();
    }

    /**
     * 获得文件夹的路径
     */
    public static String getDiskCacheDir(Context context) {
        // With external storage mounted, the cache is an autoeasy folder at the storage root;
        // otherwise the internal cache directory is used. getCacheSize and clearCache both depend
        // on this choice.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ) {// 获得sd卡缓存目录
            cachePath = Environment.getExternalStorageDirectory() + File.separator + "autoeasy";
        } else {// 获得系统自带的一个缓存目录
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 判断本地存储空间是否足够
     */
    public static boolean hasEnoughDiskSpace() {
        boolean result = false;
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = fs.getBlockSize();
        long blockCount = fs.getBlockCount();
        long availableBlock = fs.getAvailableBlocks();

        // Free space in whole megabytes, truncated. For example, 4096-byte blocks with 5120
        // available give 20971520 bytes, which is 20 MB and passes; exactly 10 MB fails because
        // the check is strictly greater.
        long iFreeMB = (blockSize * availableBlock) / 1024 / 1024;
        if (iFreeMB > MIN_FREE_SPACE_MB) {
            result = true;
        }
        return result;
    }

    /**
     * 通过递归调用得到所有文件中的大小
     *
     * @param dir
     * @return
     * @throws Exception
     */
    public static long getFolderSize(java.io.File dir) throws Exception {
        // Sums file lengths recursively through subdirectories, skipping files whose names start
        // with journal. The listing of dir is iterated directly, so dir is expected to be a
        // readable directory.
        long size = 0;
        java.io.File[] fileList = dir.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            // 如果下面还有文件
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                if (!fileList[i].getName().startsWith("journal")) {// 缓存图片,跳过journal文件
                    size = size + fileList[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 传入文件的大小,返回格式化后的大小
     *
     * @param l 单位是字节
     */
    public static String formatFileSize(long l) {
        String formatFileSize = null;
        try {
            // The thresholds are binary units: 1073741824 is 1024^3 and 1048576 is 1024^2.
            if (l >= 1073741824) {
                float kSize = l / (1024 * 1024 * 1024f);
                String kStr = kSize + "000";
                int num = String.valueOf(kSize).indexOf(".");
                kStr = kStr.substring(0, num + 2 + 1);
                kStr = ResourceUtils.formatNumber(kStr, "#,##0.0");
                kStr = kStr + "G";
                return kStr;
            }
            if (l >= 1048576) {// M存储
                float kSize = l / (1024 * 1024f);
                String kStr = kSize + "000";
                int num = String.valueOf(kSize).indexOf(".");
                kStr = kStr.substring(0, num + 2 + 1);
                kStr = ResourceUtils.formatNumber(kStr, "#,##0.0");
                kStr = kStr + "M";
                return kStr;
            } else if (l >= 1024) {// KB存储
                // Each unit branch truncates to two decimals rather than rounding. For 1536 bytes,
                // kSize is 1.5, kStr is "1.5000" and the dot is at index 1, so substring(0, 4)
                // keeps "1.50" before formatting and the KB suffix.
                float kSize = l / 1024f;
                String kStr = kSize + "000";
                int num = String.valueOf(kSize).indexOf(".");
                kStr = kStr.substring(0, num + 2 + 1);
                kStr = ResourceUtils.formatNumber(kStr, "#,##0.0");
                kStr = kStr + "KB";
                return kStr;

            } else if (l > 0 && l < 1024) {
                // Below 1 KB the value is shown as a fraction of a KB. BigDecimal is used because
                // Float.toString switches to exponent form below 0.001: 1 byte gives 9.765625E-4,
                // which toPlainString turns into 0.0009765625.
                float kSize = l / 1024f;
                String kStr = new BigDecimal(Float.toString(kSize)).toPlainString() + "000";
                // Only three characters survive. 512 bytes (0.5) gives "0.5", while anything under
                // 103 bytes gives "0.0", which the zero check reports as "0M".
                kStr = kStr.substring(0, 3);
                kStr = ResourceUtils.formatNumber(kStr, "#,##0.0");
                if (Float.parseFloat(kStr) == 0f) {
                    kStr = "0M";
                } else {
                    kStr = kStr + "KB";
                }
                return kStr;

            } else if (l == 0) {
                return "0M";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0M";
        }
        return formatFileSize;
    }

    /**
     * 获取缓存的大小
     *
     * @throws Exception
     */
    public static String getCacheSize(Context context) throws Exception {
        // Adds the disk cache tree and, when external storage is mounted, the app's external cache
        // tree; a directory that does not exist adds nothing.
        String path = getDiskCacheDir(context);
        java.io.File file = new File(path);
        long cacheSize = 0;
        if (file.exists()) {
            cacheSize += FileUtil.getFolderSize(file);
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//区分内外置
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cacheSize += FileUtil.getFolderSize(cacheDir);
            }
        }

        return FileUtil.formatFileSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // Clears the same two locations that getCacheSize measures; only files are removed, and
        // the directory structure stays.
        String cachePath = FileUtil.getDiskCacheDir(context);
        java.io.File file = new File(cachePath);
        if (file.exists()) {
            FileUtil.deleteRecursively(file);
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//区分内外置
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                FileUtil.deleteRecursively(cacheDir);
            }
        }

    }

    /**
     * 拷贝文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (oldFile.exists()) { //文件存在时
                File parentFile = newFile.getParentFile();
                if (!parentFile.exists()) {
                    LogUtils.d("mkdirs", parentFile.mkdirs() + "");
                }
                // If the target exists at the same path as the source, the copy is skipped and
                // reported as success; otherwise the old target is deleted and recreated before
                // copying.
                if (newFile.exists()) {
                    if (oldPath.equals(newPath)) {
                        return true;
                    }
                    LogUtils.d("delete", newFile.delete() + "");
                }
                LogUtils.d("newFile1", newFile.createNewFile() + "");

                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                return true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            return false;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the source file does not exist.
        return false;
    }

    /**
     * Writes the stream only when the target is missing or empty, and returns true once done; an
     * existing non-empty file is left untouched and false is returned. The input stream is closed
     * here only after a completed copy, otherwise the caller still owns it.
     */
    public static boolean writeStreamToFile(InputStream inputStream, String path) {
        boolean result = false;
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            if (!file.exists() || file.length() == 0) {
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;

                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                inputStream.close();
                fos.close();
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Replaces the file content with value, since append is false; errors are printed and not
     * reported. Closing the BufferedWriter flushes the text into the file.
     */
    public static void writeStringToFile(String path, String value) {
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileWriter = new FileWriter(path, false);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null)
                    bufferedWriter.close();
                if (fileWriter != null)
                    fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
