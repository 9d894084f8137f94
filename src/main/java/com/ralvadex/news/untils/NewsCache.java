/*
 * Stores and reads JSON strings for news, partner news, video and collection detail pages as files
 * under the app cache directory. Each kind has its own subdirectory and file name prefix. The
 * files are accessed through DiskCache, with 100 as its second argument for the normal pair of
 * methods and 300 for the large pair. Failures are printed and reported as null or ignored, never
 * thrown.
 */
package com.ralvadex.news.untils;

import presenter2.DiskCache;

import android.os.Environment;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.LibCommonInit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class NewsCache {
    private static final String TAG = "NewsCacheUtil";
    private static final String NEWS_DETAIL_PREFIX = "news_detail_"; // 资讯详情缓存文件名前缀
    private static final String NEWS_PARTNER_DETAIL_PREFIX = "news_partner_detail_"; // 合作资讯缓存文件名前缀
    private static final String VIDEO_DETAIL_PREFIX = "video_detail_"; // 视频详情页缓存文件名前缀
    private static final String NEWS_DETAIL_DIR = "newsDetailPage"; // 资讯详情缓存目录名
    private static final String VIDEO_DETAIL_DIR = "videoDetailPage"; // 视频详情页缓存目录名
    private static final String NEWS_PARTNER_DIR = "newspartnerDetailPage"; // 合作资讯缓存目录名
    private static final String NEWS_COLLECTION_DIR = "newsCollectionDetailPage"; // 收藏缓存目录名

    private NewsCache() {
    }

    public static NewsCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final NewsCache INSTANCE = new NewsCache();
    }

    public void saveNewsDetail(String key, String jsonData) {
        writeNewsCache(key, jsonData, NEWS_DETAIL_DIR, NEWS_DETAIL_PREFIX);
    }

    public void saveCollectionDetail(String key, String jsonData) {
        // Collections reuse the news detail prefix but live in their own directory, so their files
        // stay apart from plain news details.
        writeLargeCache(key, jsonData, NEWS_COLLECTION_DIR, NEWS_DETAIL_PREFIX);
    }

    public void savePartnerDetail(String key, String jsonData) {
        writeNewsCache(key, jsonData, NEWS_PARTNER_DIR, NEWS_PARTNER_DETAIL_PREFIX);
    }

    public String getPartnerDetail(String key) {
        return readNewsCache(key, NEWS_PARTNER_DIR, NEWS_PARTNER_DETAIL_PREFIX);
    }

    public String getNewsDetail(String key) {
        return readNewsCache(key, NEWS_DETAIL_DIR, NEWS_DETAIL_PREFIX);
    }

    public String getCollectionDetail(String key) {
        return readLargeCache(key, NEWS_COLLECTION_DIR, NEWS_DETAIL_PREFIX);
    }

    public void saveVideoDetail(String key, String jsonData) {
        writeNewsCache(key, jsonData, VIDEO_DETAIL_DIR, VIDEO_DETAIL_PREFIX);
    }

    public String getVideoDetail(String key) {
        return readNewsCache(key, VIDEO_DETAIL_DIR, VIDEO_DETAIL_PREFIX);
    }

    /**
     * 存在获取成功，
     * 不存在和获取异常均返空
     */
    @Nullable
    private String readNewsCache(String key, String rootDir, String prefix) {
        FileInputStream fis = null;
        try {
            // The root is resolved again on every call, so a change in external storage state
            // between write and read can point to a different directory.
            String fileRootPath = getCacheRootDir() + File.separator + rootDir;
            File fileRoot = new File(fileRootPath);
            // Uses the same directory and second argument as writeNewsCache, so a read finds what
            // the matching save wrote.
            DiskCache diskCache = new DiskCache(fileRoot, 100);
            File cacheFile = diskCache.getFile(prefix + key);
            if (!cacheFile.exists()) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            fis = new FileInputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            fis.close();
            byte data[] = bos.toByteArray();
            // Decoded with the platform default charset.
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 存在获取成功，
     * 不存在和获取异常均返空
     */
    @Nullable
    private String readLargeCache(String key, String rootDir, String prefix) {
        FileInputStream fis = null;
        try {
            String fileRootPath = getCacheRootDir() + File.separator + rootDir;
            File fileRoot = new File(fileRootPath);
            // Pairs with writeLargeCache, using the same 300 argument.
            DiskCache diskCache = new DiskCache(fileRoot, 300);
            File cacheFile = diskCache.getFile(prefix + key);
            if (!cacheFile.exists()) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            fis = new FileInputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            fis.close();
            byte data[] = bos.toByteArray();
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any failure is printed and dropped; the caller cannot tell whether the data was stored.
     */
    private void writeNewsCache(String key, String jsonData, String rootDir, String prefix) {
        try {
            String fileRootPath = getCacheRootDir() + File.separator + rootDir;
            File fileRoot = new File(fileRootPath);
            DiskCache diskCache = new DiskCache(fileRoot, 100);
            diskCache.put(prefix + key, jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeLargeCache(String key, String jsonData, String rootDir, String prefix) {
        try {
            String fileRootPath = getCacheRootDir() + File.separator + rootDir;
            File fileRoot = new File(fileRootPath);
            DiskCache diskCache = new DiskCache(fileRoot, 300);
            diskCache.put(prefix + key, jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCacheRootDir() {
        String rootPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 外部缓存目录，失败时退回内部缓存目录
            try {
                // getExternalCacheDir can return null; the resulting exception is caught and the
                // internal cache directory is used instead.
                rootPath = LibCommonInit.getContext().getExternalCacheDir().getAbsolutePath();
            } catch (Exception exception) {
                exception.printStackTrace();
                rootPath = LibCommonInit.getContext().getCacheDir().getAbsolutePath();
            }
        } else {
            rootPath = LibCommonInit.getContext().getCacheDir().getAbsolutePath();
        }
        return rootPath;
    }

    /**
     * 判断资讯详情是否已有缓存
     */
    public boolean hasNewsDetail(String newsId) {
        try {
            String fileRootPath = getCacheRootDir() + File.separator + NEWS_DETAIL_DIR;
            // Builds the path directly from HashUtils.hash of prefix plus id, without going
            // through DiskCache; any exception counts as no cache.
            String filePath = fileRootPath + File.separator + HashUtils.hash(NEWS_DETAIL_PREFIX + newsId);
            File cacheFile = new File(filePath);
            if (!cacheFile.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
