/*
 * Classifies image paths by the text after the last dot and compares file sizes with a KiB limit.
 * ImageCompressor uses isJpeg to decide whether to read EXIF data.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFileUtil {
    private static final String JPG_EXT = "jpg";
    private static final String PNG_EXT = "png";
    private static final String JPEG_EXT = "jpeg";
    private static final String WEBP_EXT = "webp";
    private static final String GIF_EXT = "gif";
    private static final String BMP_EXT = "bmp";

    private static List<String> SUPPORTED_EXTENSIONS = new ArrayList<String>();
    static {
        SUPPORTED_EXTENSIONS.add(JPG_EXT);
        SUPPORTED_EXTENSIONS.add(JPEG_EXT);
        SUPPORTED_EXTENSIONS.add(PNG_EXT);
        SUPPORTED_EXTENSIONS.add(WEBP_EXT);
        SUPPORTED_EXTENSIONS.add(GIF_EXT);
        SUPPORTED_EXTENSIONS.add(BMP_EXT);
    }

    static boolean isSupportedImage(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }

        // With no dot, lastIndexOf returns -1 and the whole path is treated as the extension. The
        // match ignores case, e.g. "a/B.JPG" gives "jpg".
        String ext = srcPath.substring(srcPath.lastIndexOf(".") + 1, srcPath.length());

        return SUPPORTED_EXTENSIONS.contains(ext.toLowerCase());
    }

    static boolean isJpeg(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }

        if (srcPath.lastIndexOf(".") < 0) {
            return false;
        }

        String ext = srcPath.substring(srcPath.lastIndexOf("."), srcPath.length()).toLowerCase();
        // The extension tested here still includes its dot, and contains accepts ".jpg", ".JPG"
        // and ".jpeg".
        return ext.contains(JPG_EXT) || ext.contains(JPEG_EXT);
    }

    static String getExtension(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            // A null or empty path defaults to ".jpg".
            return ".jpg";
        } else {
            // The result keeps the leading dot. A path with no dot calls substring(-1, ...), which
            // throws StringIndexOutOfBoundsException.
            return srcPath.substring(srcPath.lastIndexOf("."), srcPath.length());
        }
    }

    static boolean isFileOversized(int limit, String filePath) {
        if (limit > 0) {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
            // limit << 10 converts KiB to bytes, e.g. 200 becomes 204800. A missing file counts as
            // not oversized, while a limit of 0 or less always reports oversized.
            return file.length() > (limit << 10);
        }
        return true;
    }
}
