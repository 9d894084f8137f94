/*
 * Extracts, creates and inspects zip archives with the java.util.zip streams. unzipFile and
 * unzipEntry walk a ZipInputStream entry by entry and copy each entry's bytes to a file under the
 * output directory; unzipFile uses isInsideDir to skip any entry whose resolved path lands outside
 * that directory. zipFile starts the recursive addToZip, which names entries relative to the
 * parent of the source path. getZipEntryStream and listZipEntries read an archive without writing
 * to disk. Error handling differs by method: some print the error and return, one rethrows it
 * unchecked, and others declare Exception.
 */
package com.ralvadex.carmodel.utils;

import com.drarono.library.ylog.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * ZipUtils:用于解压,读取/保存zip文件等
 */
public class ZipUtils {

    public static final String TAG = "ZIP";

    /**
     * 解压zip文件
     *
     * @param zipFileString
     * @param outPathString
     */
    public static void unzipFile(String zipFileString, String outPathString) {
        // The stream is closed by try-with-resources; an IOException on any entry stops the walk
        // and leaves the files already written in place.
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry zipEntry;
            String szName;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    // Entries whose canonical path falls outside outPathString, such as "../x",
                    // are skipped instead of created.
                    if (!isInsideDir(outPathString, folder)) {
                        continue;
                    }
                    folder.mkdirs();
                } else {
                    LogUtils.i(TAG, outPathString + File.separator + szName);
                    //获取文件的输出流
                    File file = new File(outPathString + File.separator + szName);
                    if (!isInsideDir(outPathString, file)) {
                        continue;
                    }
                    // Failures creating parent folders or the file are only printed; the
                    // FileOutputStream below then opens the file or fails, and its IOException
                    // ends the whole extraction.
                    if (!file.exists()) {
                        LogUtils.i(TAG, "Create the file:" + outPathString + File.separator + szName);

                        try {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An existing file is truncated and overwritten. inZip.read returns -1 at the
                    // end of the current entry, not the end of the archive, so each loop copies
                    // exactly one entry.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        int len;
                        byte[] buffer = new byte[1024];
                        //读取zipEntry中的数据写到OutputStream
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(String outPathString, File file) throws IOException {
        // Both sides are canonical, so ".." segments and symbolic links are resolved before the
        // comparison.
        String base = new File(outPathString + File.separator).getCanonicalPath();
        String target = file.getCanonicalPath();
        if (target.equals(base)) {
            return true;
        }
        // A trailing separator is added so that a sibling such as "/out2/a" does not match base
        // "/out"; the equality check above covers the directory itself.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base);
    }

    /**
     * 解压该zip文件, 并且只解压这一个zip文件
     *
     * @param zipFileString 解压的文件路径名
     * @param outPathString 解压后的文件路径
     * @param zipEntryPath  文件路径名
     */
    public static void unzipEntry(String zipFileString, String outPathString, String zipEntryPath) {
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry zipEntry;
            String szName;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // Only an entry named exactly zipEntryPath is handled, and the scan still
                // continues to the end of the archive.
                if (!szName.equals(zipEntryPath)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    // After a directory match, the target becomes the name without its slash;
                    // entries inside the folder carry longer names and are not matched, so only
                    // the folder itself is created.
                    zipEntryPath = szName;
                    File folder = new File(outPathString + File.separator + szName);
                    folder.mkdirs();
                } else {
                    LogUtils.i(TAG, outPathString + File.separator + szName);
                    //获取文件的输出流
                    File file = new File(outPathString + File.separator + szName);
                    if (!file.exists()) {
                        LogUtils.i(TAG, "Create the file:" + outPathString + File.separator + szName);
                        // Unlike in unzipFile, failures here are not caught locally and reach the
                        // handler below.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }

                    try (FileOutputStream out = new FileOutputStream(file)) {
                        int len;
                        byte[] buffer = new byte[1024];
                        //读取zipEntry中的数据写到OutputStream
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including from createNewFile, is printed and rethrown unchecked.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 压缩文件
     *
     * @param filePath 待压缩文件路径
     * @param zipPath  压缩后的文件路径
     * @throws Exception 抛出异常
     */
    public static void zipFile(String filePath, String zipPath) throws Exception {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
        File file = new File(filePath);
        // Entry names are relative to the source's parent: for "/data/logs" the base is "/data/"
        // and the first entry name is "logs".
        addToZip(file.getParent() + File.separator, file.getName(), zos);

        // finish writes the remaining archive data, including the central directory, before the
        // stream closes.
        zos.finish();
        zos.close();
        }
    }

    /**
     * 添加到压缩文件
     *
     * @param zos      压缩输出流
     * @param path     文件所在目录路径
     * @param fileName 添加到压缩文件的文件名
     * @throws Exception 抛出异常
     */
    private static void addToZip(String path, String fileName, ZipOutputStream zos) throws Exception {
        // A null stream is ignored without an error.
        if (zos == null) {
            return;
        }
        File file = new File(path + fileName);
        if (file.isFile()) {
            // The entry name is the path relative to the base, so nested files keep their folder
            // prefix inside the archive.
            ZipEntry zipEntry = new ZipEntry(fileName);
            try (FileInputStream fis = new FileInputStream(file)) {
                zos.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];

                while ((len = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
            }
            zos.closeEntry();
        } else {
            // A null list means the path is neither a regular file nor a listable directory, for
            // example because it does not exist; this aborts the whole zip.
            String fileList[] = file.list();
            if (fileList == null) {
                throw new IOException("Cannot list " + file.getPath());
            }
            // 没有子文件，并且是空目录
            if (fileList.length <= 0) {
                // Empty folders get their own entry ending in a separator so they survive in the
                // archive; non-empty folders get no entry of their own and appear only through
                // their children's paths.
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zos.putNextEntry(zipEntry);
                zos.closeEntry();
            }

            // 有子文件
            for (int i = 0; i < fileList.length; i++) {
                // Recursion keeps the same base path and extends fileName, giving names such as
                // "logs/sub/a.txt" for a file two levels down.
                addToZip(path, fileName + File.separator + fileList[i], zos);
            }
        }
    }

    /**
     * 获取zip文件中的数据,并不需要将数据存入file中
     *
     * @param zipFilePath 解压文件所在路径
     * @param zipEntryPath  zip文件中的路径
     */
    public static InputStream getZipEntryStream(String zipFilePath, String zipEntryPath) throws Exception {
        try (ZipFile zipFile = new ZipFile(zipFilePath);) {
            // Throws when the archive cannot be opened; the whole entry is then copied into
            // memory, so a large entry costs its full size in heap.
            ZipEntry entry = zipFile.getEntry(zipEntryPath);
            //根据zipFile获得Entry输入流
            InputStream entryIn = zipFile.getInputStream(entry);
            // zipFile关闭后Entry输入流不可再读,先读入内存
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int len;
            byte[] buffer = new byte[4096];
            while ((len = entryIn.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The returned stream reads from a byte array, so it stays usable after the archive is
            // closed.
            return new ByteArrayInputStream(out.toByteArray());
        }
    }

    /**
     * @param zipFilePath 解压文件所在路径
     * @param isDir       是否需要遍历文件夹
     * @param isFile      是否需要遍历文件，和isDir配合使用,使用时不可都为false
     * @return zipFile文件中的entry,去除了文件夹分层处理
     */
    public static List<File> listZipEntries(String zipFilePath, boolean isDir, boolean isFile) {
        // Files are built from entry names only, as relative paths that are not checked on disk;
        // with both flags false the list stays empty.
        List<File> list = new ArrayList<>();
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry zipEntry;
            String szName;
            // Any failure while reading returns the entries collected so far instead of throwing.
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(szName);
                    if (isDir) {
                        list.add(folder);
                    }
                } else {
                    File file = new File(szName);
                    if (isFile) {
                        list.add(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
