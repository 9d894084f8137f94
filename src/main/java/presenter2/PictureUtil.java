/*
 * Loads images as bitmaps that are bounded for display and turned upright, and stores raw bytes to
 * files. loadBitmap and decodeUri are the entry points. Both read the image bounds first, take a
 * sample size from computeSampleSize or a width table, decode, shrink anything wider than 1280
 * with scaleBitmap, then apply the EXIF rotation through getExifRotation, orientationToDegrees and
 * rotateBitmap. File paths are first sniffed by their leading bytes through getFileType,
 * bytesToHex and MAGIC_TYPES, and non-JPEG files are re-encoded to a JPEG temp file by
 * compressToFile before decoding. Failures come back as null or false with a log entry rather than
 * as exceptions.
 */
package presenter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;


import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PictureUtil {
    private static final String TAG = "PictureUtil";
    private final static String PNG_EXT = "png";
    private final static String JPEG_EXT = "jpeg";
    private final static String JPG_EXT = "jpg";
    private final static String BMP_EXT = "bmp";

    private static final int MAX_WIDTH = 1280;
    private static final int MAX_HEIGHT = 720;

    /**
     * Keys use the format bytesToHex produces for a file's first four bytes: uppercase hex, two
     * digits per byte, eight characters in all. Values are extension tags, and isJpegPath is the
     * only reader.
     */
    private final static Map<String, String> MAGIC_TYPES = new HashMap<String, String>();

    static {
        MAGIC_TYPES.put("FFD8FFE0", JPG_EXT);
        MAGIC_TYPES.put("89504E47", PNG_EXT);
        MAGIC_TYPES.put("424D5A52", BMP_EXT);
    }

    /**
     * 计算图片的取样因子
     */
    public static int computeSampleSize(BitmapFactory.Options options, int viewWidth, int viewHeight) {
        // Raw height and width of image
        int scaleSize = 1; // inSampleSize为1，原始大小

        // 只有分辨率大于视图，才进行压缩

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int outWidthTmp;
        int outHeightTmp;

        // Orients the target box to the image. A landscape or square image (height ≤ width) has
        // its height checked against viewHeight and its width against viewWidth, while a portrait
        // image is checked against the box turned sideways. Example: a portrait 1080x1920 into
        // 1280x720 compares 1920 with 1280 and 1080 with 720.
        if (outHeight <= outWidth) {
            outWidthTmp = viewHeight;
            outHeightTmp = viewWidth;
        } else {
            outWidthTmp = viewWidth;
            outHeightTmp = viewHeight;
        }
        // Ratios are computed only when a side exceeds its limit. Each ratio is rounded to nearest
        // by Math.round, and the smaller one is kept. Example: landscape 4000x3000 into 1280x720
        // gives round(3000/720)=4 and round(4000/1280)=3, so the result is 3, and the portrait
        // 1080x1920 above gives round(1.5)=2 for both. The smaller ratio can round to 0, which
        // BitmapFactory treats like 1.
        if ((outHeight > outWidthTmp) || (outWidth > outHeightTmp)) {
            // 带小数进一取近似整数
            int halfHeight = Math.round((float) outHeight / (float) outWidthTmp);
            int halfWidth = Math.round((float) outWidth / (float) outHeightTmp);
            // Choose the smaller ratio as the sample size.
            scaleSize = (halfHeight < halfWidth) ? halfHeight : halfWidth;
        }

        return scaleSize;
    }


    /**
     * Returns null when the file is missing or the conversion fails. A file whose header marks it
     * as non-JPEG goes through compressToFile, which samples it and re-encodes it as JPEG into a
     * fixed temp file under the path deviceInfo returns for "cache_data_av". That temp file is
     * then decoded without further sampling, and each such call overwrites it. Every other file,
     * including one with an unrecognised header, goes straight to decodeSampledFile.
     */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        if (!isJpegPath(path)) {
            String tempPath = SessionManager.getInstance().deviceInfo.getPath("cache_data_av")
                    + File.separator + "localtemp.jpg";
            if (!compressToFile(path, tempPath, maxWidth, maxHeight)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(tempPath, options);
        }
        return decodeSampledFile(path, maxWidth, maxHeight);
    }

    /**
     * Decodes in two passes. A bounds-only pass fills outWidth and outHeight without allocating
     * pixels, then the real decode uses a sample size. computeSampleSize supplies that size first,
     * but when the source has more pixels than maxWidth*maxHeight, the width table below replaces
     * it. The bitmap is then narrowed to MAX_WIDTH by scaleBitmap and turned upright from the
     * file's EXIF tag. An exception after decoding, or an OutOfMemoryError, yields null.
     */
    private static Bitmap decodeSampledFile(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        long start = System.currentTimeMillis();
        int resizelong = 3000;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int relWidth = options.outWidth;
        int relHight = options.outHeight;
        Logger.info(TAG, " relWidth : " + relWidth + " relHight : " + relHight);
        options.inSampleSize = computeSampleSize(options, maxWidth, maxHeight);
        Logger.debug(TAG, options.outWidth + "  " + options.outHeight + "  " + options.inSampleSize);
        options.inJustDecodeBounds = false;

        try {
            // Assumes 4 bytes per pixel. Both sides of the comparison carry the same factor 4, so
            // it amounts to comparing pixel counts. Example: 3500x2000 gives 28,000,000 against
            // 3,686,400 for 1280x720, so the table applies, and since 3500 lies between 3000 and
            // 4000 the sample size becomes 3.
            long totalMemory = (4 * relWidth * relHight);
            Logger.debug(TAG, " -totalMemory---> " + totalMemory + "  options.inSampleSize " + options.inSampleSize);
            if (totalMemory > 4 * maxWidth * maxHeight) {
                // The table keys on width alone and ignores the height and the value from
                // computeSampleSize. Any image over the pixel limit that is at most 3000 wide gets
                // 2.
                if (relWidth <= resizelong) {
                    options.inSampleSize = 2;
                } else if (relWidth > resizelong && relWidth < 4000) {
                    options.inSampleSize = 3;
                } else if (relWidth > 4000 && relWidth < 5000) {
                    options.inSampleSize = 4;
                } else if (relWidth > 5000 && relWidth < 6000) {
                    options.inSampleSize = 5;

                } else if (relWidth > 6000 && relWidth < 7000) {
                    options.inSampleSize = 6;

                } else if (relWidth > 7000 && relWidth < 8000) {
                    options.inSampleSize = 7;

                } else if (relWidth > 8000) {
                    options.inSampleSize = 8;

                }
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Logger.debug(TAG, " start zoom agin ");
            }
            long startTemp = System.currentTimeMillis();
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }

            try {
                Logger.debug(TAG, " handle post size  " + bitmap.getWidth() + "   " + bitmap.getHeight() + "---------------" + (System.currentTimeMillis() - startTemp));
                if (bitmap.getWidth() > MAX_WIDTH) {
                    long matrixResizeTime = System.currentTimeMillis();
                    // Only bitmaps wider than MAX_WIDTH are rescaled here, so scaleBitmap always
                    // enters its too-wide branch from this path and returns a width of 1280.
                    bitmap = scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                    Logger.info(TAG, " matrixResize post size  " + bitmap.getWidth() + "   " + bitmap.getHeight() + "  haoshi  " + (System.currentTimeMillis() - matrixResizeTime));

                }
                // Rotation is read from the original file because BitmapFactory does not apply the
                // orientation tag. A 0 covers no tag, an unrotated or mirrored orientation, and a
                // read failure, and in those cases the bitmap is returned as is.
                int rotaste = getExifRotation(path);
                if (bitmap == null || rotaste == 0) {
                    return bitmap; //0不需要处理
                }
                Logger.info(TAG, "  getWidth---> " + bitmap.getWidth() + "  getHeight " + bitmap.getHeight());
                // rotateBitmap returns a new bitmap, so the pre-rotation one is recycled before
                // returning to free its pixels.
                Bitmap bitmapTemp = rotateBitmap(rotaste, bitmap);
                bitmap.recycle();
                return bitmapTemp;
            } catch (Exception e) {
                Logger.w(TAG, e);
            }

        } catch (OutOfMemoryError e) {
            Logger.w(TAG, e);
        }
        return null;
    }

    /**
     * Runs the same pipeline as decodeSampledFile for a content Uri. A content stream is used up
     * by reading, so the Uri is opened three times, for bounds, pixels and EXIF, and each stream
     * is closed after use. A FileNotFoundException from any of the opens returns null. Below API
     * level 24 the EXIF read yields 0, so images come back unrotated.
     */
    public static Bitmap decodeUri(Uri uri, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        long start = System.currentTimeMillis();
        int resizelong = 3000;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream;
        try {
            inputStream = AppContext.getContext().getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        BitmapFactory.decodeStream(inputStream, null, options);
        IoUtils.closeQuietly(inputStream);
        int relWidth = options.outWidth;
        int relHight = options.outHeight;
        Logger.info(TAG, " relWidth : " + relWidth + " relHight : " + relHight);
        options.inSampleSize = computeSampleSize(options, maxWidth, maxHeight);
        Logger.debug(TAG, options.outWidth + "  " + options.outHeight + "  " + options.inSampleSize);
        options.inJustDecodeBounds = false;

        try {
            long totalMemory = (4 * relWidth * relHight);
            Logger.debug(TAG, " -totalMemory---> " + totalMemory + "  options.inSampleSize " + options.inSampleSize);
            if (totalMemory > 4 * maxWidth * maxHeight) {
                if (relWidth <= resizelong) {
                    options.inSampleSize = 2;
                } else if (relWidth > resizelong && relWidth < 4000) {
                    options.inSampleSize = 3;
                } else if (relWidth > 4000 && relWidth < 5000) {
                    options.inSampleSize = 4;
                } else if (relWidth > 5000 && relWidth < 6000) {
                    options.inSampleSize = 5;

                } else if (relWidth > 6000 && relWidth < 7000) {
                    options.inSampleSize = 6;

                } else if (relWidth > 7000 && relWidth < 8000) {
                    options.inSampleSize = 7;

                } else if (relWidth > 8000) {
                    options.inSampleSize = 8;

                }
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Logger.debug(TAG, " start zoom agin ");
            }
            long startTemp = System.currentTimeMillis();
            try {
                inputStream = AppContext.getContext().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            IoUtils.closeQuietly(inputStream);

            if (bitmap == null) {
                return null;
            }

            try {
                Logger.debug(TAG, " handle post size  " + bitmap.getWidth() + "   " + bitmap.getHeight() + "---------------" + (System.currentTimeMillis() - startTemp));
                if (bitmap.getWidth() > MAX_WIDTH) {
                    long matrixResizeTime = System.currentTimeMillis();
                    bitmap = scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                    Logger.info(TAG, " matrixResize post size  " + bitmap.getWidth() + "   " + bitmap.getHeight() + "  haoshi  " + (System.currentTimeMillis() - matrixResizeTime));

                }
                try {
                    inputStream = AppContext.getContext().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    return null;
                }

                // ExifInterface needs a fresh stream positioned at the start, because the decode
                // stream has already been read to its end.
                int rotaste = getExifRotation(inputStream);
                IoUtils.closeQuietly(inputStream);
                if (bitmap == null || rotaste == 0) {
                    return bitmap; //0不需要处理
                }
                Logger.info(TAG, "  getWidth---> " + bitmap.getWidth() + "  getHeight " + bitmap.getHeight());
                Bitmap bitmapTemp = rotateBitmap(rotaste, bitmap);
                bitmap.recycle();
                return bitmapTemp;
            } catch (Exception e) {
                Logger.w(TAG, e);
            }

        } catch (OutOfMemoryError e) {
            Logger.w(TAG, e);
        }
        return null;
    }


    /**
     * Computes a target size and scales src to it with a filtering matrix. w and h measure the
     * source in units of 1/16 of MAX_WIDTH and 1/9 of MAX_HEIGHT, truncated to int. When both
     * sides already fit, each is rounded down to a multiple of 16, so 1000x700 becomes 992x688.
     */
    public static Bitmap scaleBitmap(Bitmap src, int oldw, int oldh) {
        int newh;
        int neww;
        int w = (int) (16 * ((float) oldw / (float) MAX_WIDTH)); // 16
        int h = (int) (9 * ((float) oldh / (float) MAX_HEIGHT)); // 9
        if (oldw <= MAX_WIDTH && oldh <= MAX_HEIGHT)  // 16:9
        {
            newh = (int) (((float) oldh / 16) / 1) * 16;
            neww = (int) (((float) oldw / 16) / 1) * 16;
        } else {
            if (oldw > MAX_WIDTH) // 16:9
            {
                // Too wide: the width is pinned to 1280 and the height follows the w:h ratio in
                // integer steps. Example: 2560x1440 gives w=32 and h=18, so 1280/32*18=720 and the
                // result is 1280x720. For 1920x1080, w=24 and h=13 give 53*13=689, which rounds
                // down to 688.
                newh = ((MAX_WIDTH / w * h / 16) / 1) * 16;
                neww = MAX_WIDTH;
            } else {
                newh = MAX_HEIGHT;
                // Fits in width but too tall: the height is pinned to 720 and the width follows.
                // Example: 640x1440 gives w=8 and h=18, so 720/18*8=320 and the result is 320x720.
                neww = ((MAX_HEIGHT / h * w / 16) / 1) * 16;
            }
        }
        // The scale factor is taken per axis, so the aspect ratio can shift slightly where a side
        // was rounded down.
        float scalew = (float) neww / oldw;
        float scaleh = (float) newh / oldh;
        Matrix matrix = new Matrix();
        matrix.postScale(scalew, scaleh);

        return Bitmap.createBitmap(src, 0, 0, oldw, oldh, matrix, true);
    }


    public static int getExifRotation(String imgPath) {
        try {
            ExifInterface ei = new ExifInterface(imgPath);
            return orientationToDegrees(ei);
        } catch (IOException e) {
            Logger.w(TAG, e);
        }
        return 0;
    }

    /**
     * Returns 0 without touching the stream below API level 24, which lacks the InputStream
     * constructor of ExifInterface. The caller keeps the stream and closes it.
     */
    public static int getExifRotation(InputStream inputStream) {
        int orientation = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ExifInterface transform = new ExifInterface(inputStream);
                orientation = orientationToDegrees(transform);
            }
        } catch (IOException e) {
            Logger.w(TAG, e);
        }
        return orientation;
    }


    /**
     * Converts EXIF orientation header attributes to clockwise rotation
     * degrees.
     */
    public static int orientationToDegrees(ExifInterface ei) {
        int degrees = 0;
        try {
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }

        } catch (Exception e) {
            Logger.w(TAG, e);
        }

        return degrees;
    }

    /**
     * Returns a new bitmap and leaves the source alive, so the caller recycles the source. For 90
     * or 270 degrees the width and height swap.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

    }

    /**
     * Returns false only when the first four bytes match a non-JPEG entry in MAGIC_TYPES. For an
     * unreadable file the key is null, the HashMap lookup returns null, and the answer is true, as
     * it is for any unrecognised header.
     */
    public static boolean isJpegPath(String path) {
        String suffix = getFileType(path);
        String type = MAGIC_TYPES.get(suffix);
        if (TextUtils.isEmpty(type) || type.equals(JPG_EXT)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes a sampled, upright decode of imagePath to tempPath as JPEG at quality 90, replacing
     * any earlier content. Returns true only when decoding gave a bitmap and compress reported
     * success, and only in that case is the bitmap recycled. An IOException while creating or
     * opening the file is logged and gives false.
     */
    private static boolean compressToFile(String imagePath, String tempPath, int maxWidth, int maxHeight) {
        boolean result = false;
        try {
            Bitmap bitmap = decodeSampledFile(imagePath, maxWidth, maxHeight);
            File file = new File(tempPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempPath));
            try {
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                    bos.flush();
                    bitmap.recycle();
                    bos.close();
                    result = true;
                }
            } finally {
                IoUtils.closeQuietly(bos);
            }
        } catch (IOException e) {
            Logger.w(TAG, e);
        }
        return result;
    }

    /**
     * Reads up to four leading bytes and returns them as eight hex characters. In a file shorter
     * than four bytes the unread array slots stay zero and appear as "00". Any failure returns
     * null.
     */
    private static String getFileType(String path) {
        FileInputStream fis = null;
        String value = null;
        try {
            fis = new FileInputStream(path);
            byte[] b = new byte[4];
            fis.read(b, 0, b.length);
            value = bytesToHex(b);
            fis.close();
        } catch (Exception e) {
            Logger.w(TAG, e);
        }
        return value;
    }

    /**
     * Works like getFileType on a stream the caller owns. It neither closes nor rewinds that
     * stream, so the stream is left up to four bytes further along.
     */
    private static String getStreamType(InputStream inputStream) {
        String value = null;
        try {
            byte[] b = new byte[4];
            inputStream.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
            Logger.w(TAG, e);
        }
        return value;
    }

    /**
     * Each byte is masked to 0–255 before formatting, so negative bytes give no sign-extended
     * output, and single-digit values get a leading 0. Example: bytes 0x0A and 0xFF give "0AFF".
     * Null or empty input gives an empty string.
     */
    private static String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Writes bytes to filePath, replacing any existing content. The returned File names the target
     * path whether or not the write succeeded, because errors are only logged, so a non-null
     * return does not show that the data reached disk.
     */
    public static File saveBytes(byte[] bytes, String filePath) {
        File file = null;
        BufferedOutputStream bos = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            Logger.info(TAG, "picture save success path: " + filePath);
        } catch (Exception e) {
            Logger.w(TAG, e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    Logger.w(TAG, e);
                }
            }
        }
        return file;
    }
}
