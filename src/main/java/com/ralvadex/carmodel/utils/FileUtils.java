/*
 * File helpers: one copies an input stream into a file after creating any missing parent
 * directories, and the others take the name or extension from a path or URL or read a file's size.
 */
package com.ralvadex.carmodel.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Creates missing parent directories and an empty file if none exists. An IOException is only
     * printed and the File is returned anyway, so a later write to it may still fail.
     */
    private static File ensureFile(String filePath) {
        File file = new File(filePath);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
           e.printStackTrace();
        }
        return file;
    }

    /**
     * Copies in 1024-byte chunks and returns the absolute path; any Throwable during the copy is
     * printed and "" is returned. The input stream is closed only on success, the output stream
     * always.
     */
    public static String writeStreamToFile(InputStream iStream, String filePath) throws IOException {
        byte[] buffer = new byte[1024];
        int size;
        FileOutputStream oStream = null;
        try {
            File file = FileUtils.ensureFile(filePath);
            oStream = new FileOutputStream(file);
            while ((size = iStream.read(buffer)) != -1) {
                oStream.write(buffer, 0, size);
            }
            iStream.close();
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != oStream) {
                oStream.close();
            }
        }
        return "";
    }

    /**
     * The result keeps the dot: "a/b.mp4" gives ".mp4", while "photo" and ".hidden" (dot at index
     * 0) give "".
     */
    public static String getFileExtension(String fileUrl) {
        int lastIndex = fileUrl.lastIndexOf(".");
        if (lastIndex > 0) {
            return fileUrl.substring(lastIndex, fileUrl.length());
        } else {
            return "";
        }

    }

    /**
     * Takes the text after the last "/": "x/y/pic.jpg" gives "pic.jpg". A string with no slash
     * after index 0 gets the current time in milliseconds as its name.
     */
    public static String getFileName(String fileUrl) {
        String time = String.valueOf(System.currentTimeMillis());
        int lastIndex = fileUrl.lastIndexOf("/");
        String fileName;
        if (lastIndex > 0) {
            fileName = fileUrl.substring(lastIndex + 1, fileUrl.length());
        } else {
            fileName = time;
        }
        return fileName;
    }

    /**
     * Returns 0 for a missing path and for a directory.
     */
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        if(file.exists() && file.isFile()) {
            return file.length();
        } else {
            return 0;
        }
    }

}
