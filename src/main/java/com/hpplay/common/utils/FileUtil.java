/*
 * Small file helpers on java.io: whole-file reads and writes, free-space queries, zipping a file
 * or directory tree, copying, and recursive deletion. The read, write and zip methods log failures
 * through HpplayLog and return an empty or partial result rather than throwing. copyFile instead
 * lets IOException reach the caller. zipFile and addToZip share one ZipOutputStream and a
 * BufferedOutputStream wrapped around it, so entry headers and entry bytes travel through
 * different streams and must stay in step.
 */
package com.hpplay.common.utils;

import android.os.Build;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Sizes the buffer from available() and fills it with a single read; a missing file, or a
     * failure before the bytes are read, gives an empty array.
     */
    public static byte[] readFileBytes(String path) {
        HpplayLog.info(TAG, "file2String");
        byte[] value = new byte[0];
        File configFile = new File(path);
        if (!configFile.exists()) {
            HpplayLog.warn(TAG, path + " is not exist: ");
            return value;
        }

        try {
            FileInputStream in = new FileInputStream(configFile);
            byte[] b = new byte[in.available()];
            in.read(b);
            value = b;
            in.close();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return value;
    }

    /**
     * read the file as a UTF-8 string
     *
     * @param path the path of file
     * @return file content
     */
    public static String readFileString(String path) {
        // Same single-read approach as readFileBytes, decoded as UTF-8; the result is empty when
        // the file is missing or reading fails.
        HpplayLog.info(TAG, "file2String");
        String value = "";
        File configFile = new File(path);
        if (!configFile.exists()) {
            HpplayLog.warn(TAG, path + " is not exist: ");
            return value;
        }

        try {
            FileInputStream in = new FileInputStream(configFile);
            byte[] b = new byte[in.available()];
            in.read(b);
            value = new String(b, "UTF-8");
            in.close();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return value;
    }

    /**
     * write the data to file
     *
     * @param data the data which will be written into file
     * @param path file path
     */
    public static void writeFileString(String data, String path) {
        // Replaces any existing file with a new one holding data encoded in the platform default
        // charset; failures are only logged.
        try {
            File configFile = new File(path);
            if (configFile.exists()) {
                configFile.delete();
            }
            configFile.createNewFile();
            FileOutputStream out = new FileOutputStream(configFile);
            out.write(data.getBytes());
            out.flush();
            out.close();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
    }


    /**
     * get available space
     *
     * @param path path
     */
    public static long getAvailableSpace(String path) {
        // Free bytes on the filesystem holding path, computed as available blocks times block
        // size: 1000 blocks of 4096 bytes give 4,096,000. The long variants exist from
        // JELLY_BEAN_MR2 on, and older releases use the int ones.
        StatFs statFs = new StatFs(path);
        long availableBlocks = 0;
        long blockSize = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSize();
        } else {
            blockSize = statFs.getBlockSizeLong();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = statFs.getAvailableBlocks();
        } else {
            availableBlocks = statFs.getAvailableBlocksLong();
        }

        return availableBlocks * blockSize;
    }

    /**
     * zip file
     *
     * @param srcFile  Origin file
     * @param destFile Destination file
     */
    public static void zipFile(String srcFile, String destFile) {
        ZipOutputStream out = null;
        BufferedOutputStream bos = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(new File(destFile)));
            bos = new BufferedOutputStream(out);

            File srcFles = new File(srcFile);
            // The root entry takes the source's own name, so zipping a directory "logs" yields
            // entries such as "logs/a.txt".
            addToZip(out, bos, srcFles, srcFles.getName());

            bos.close();
            out.close();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    HpplayLog.warnException(TAG, e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    HpplayLog.warnException(TAG, e);
                }
            }
        }
    }

    /**
     * add file to zip
     */
    public static void addToZip(ZipOutputStream out, BufferedOutputStream bos, File srcFile, String name) {
        // Recurses through directories and names each entry by its path from the root name; an
        // empty directory gets a single "name/" entry so it still appears in the archive. For a
        // file, putNextEntry goes to out while the bytes go to bos, which wraps out.
        try {
            if (srcFile.isDirectory()) {
                File subFile[] = srcFile.listFiles();
                if (subFile.length == 0) {
                    out.putNextEntry(new ZipEntry(name + "/"));
                } else {
                    for (int i = 0; i < subFile.length; i++) {
                        addToZip(out, bos, subFile[i], name + "/" + subFile[i].getName());
                    }
                }
            } else {
                out.putNextEntry(new ZipEntry(name));
                FileInputStream fis = new FileInputStream(srcFile);
                BufferedInputStream bis = new BufferedInputStream(fis);
                int data = 0;
                // Copies one byte at a time; the buffered streams collect these into larger
                // writes.
                while ((data = bis.read()) != -1) {
                    bos.write(data);
                }
                // Pushes the buffered bytes into the current entry before the next putNextEntry
                // opens another; without it, bytes would land in the wrong entry.
                bos.flush();

                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e) {
                        HpplayLog.warnException(TAG, e);
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        HpplayLog.warnException(TAG, e);
                    }
                }
            }
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
    }


    /**
     * copy file from srcFile to destFile
     *
     * @param srcFile  The source file
     * @param destFile The destination file
     * @throws IOException
     */
    public static void copyFile(File srcFile, File destFile) throws IOException {
        // Overwrites destFile, since FileOutputStream truncates it, and copies byte by byte
        // through buffered streams. IOExceptions propagate; the nested finally blocks close the
        // output before the input, and the input still closes if opening the output fails.
        InputStream oInStream = new FileInputStream(srcFile);
        BufferedInputStream bufIn = new BufferedInputStream(oInStream);
        try {
            OutputStream oOutStream = new FileOutputStream(destFile);
            BufferedOutputStream bufOut = new BufferedOutputStream(oOutStream);
            try {
                int data = 0;
                while ((data = bufIn.read()) != -1) {
                    bufOut.write(data);
                }
                bufOut.flush();
            } finally {
                bufOut.close();
                oOutStream.close();
            }
        } finally {
            bufIn.close();
            oInStream.close();
        }
    }

    public static boolean deleteDirByPath(String path) {
        return deleteDir(new File(path));

    }

    /**
     * Deletes a directory recursively.
     *
     * @return true if and only if all files and subdirectories are successfully
     * removed.
     */
    public static boolean deleteDir(File dir) {
        // Empties a directory first because File.delete removes only empty directories. The return
        // value is the deletion of dir itself, which fails if any child could not be removed; a
        // path that does not exist returns false.
        HpplayLog.info(TAG, "delete dir: " + dir.getAbsolutePath());
        if (dir.isDirectory()) {
            deleteDirContents(dir);
        }
        return dir.delete();
    }

    /**
     * Delete the contents of the given directory
     *
     * @param dir directory to empty
     */
    public static void deleteDirContents(File dir) {
        if (dir.isDirectory()) {

            // list() returns null on an I/O error, and nothing is deleted in that case.
            String[] children = dir.list();
            if (children != null) {
                // recursively delete contents
                for (int i = 0; i < children.length; i++) {
                    deleteDir(new File(dir, children[i]));
                }
            }

        }
    }
}
