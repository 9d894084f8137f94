/*
 * Shrinks a picture for upload. compressPicture copies the source into a picture/ folder in the
 * app cache and reads only its bounds. It picks a target size with computeScaledSize and a decode
 * step with calculateInSampleSize, then decodes, scales to the exact target, applies the EXIF
 * rotation from readExifRotation and overwrites the cached copy as JPEG. The original file is left
 * untouched. Callers get the cached path, or an empty string when copying or decoding fails.
 */
package com.ralvadex.clues.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.FileUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {

    private static final int MAX_DIMENSION = 960;
    private static final int JPEG_QUALITY = 70;

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        // Rotates around the bitmap's centre. On OutOfMemoryError the unrotated input is returned
        // instead.
        if (rotate == 0 || bitmap == null) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees. Mirrored orientations, a missing tag and any read
     * error all give 0.
     */
    public static int readExifRotation(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Starts from the ratio of the shorter source side to its requested side, then doubles while
     * the decoded pixel count exceeds twice the requested area. For 4000x3000 with 1280x960
     * requested: round(3000/960)=3, and 12,000,000/9 ≈ 1,333,333 is at most 2,457,600, so the
     * result is 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }

            final float totalPixels = (float) width * height;
            final float totalReqPixelsCap = (float) reqWidth * reqHeight * 2.0f;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Keeps the aspect ratio and makes the shorter side maxSideLength when it is at least that
     * long; smaller images keep their size. For 4000x3000 with 960: ratio 1.333, height 960, width
     * 1280. A 3000x4000 portrait gives 960x1280, and a square gives maxSideLength on both sides.
     */
    public static int[] computeScaledSize(int imageWidth, int imageHeight, int maxSideLength) {
        int[] size = {imageWidth, imageHeight};

        float ratio = imageWidth / (float) imageHeight;
        if (ratio == 1.0f && size[1] >= maxSideLength) {
            size[1] = maxSideLength;
            size[0] = maxSideLength;
        }
        if (ratio > 1.0f && imageHeight >= maxSideLength) {
            size[1] = maxSideLength;
            size[0] = (int) (size[1] * ratio);
        }
        if (ratio < 1.0f && imageWidth >= maxSideLength) {
            size[0] = maxSideLength;
            size[1] = (int) (size[0] / ratio);
        }
        return size;
    }

    public static String compressPicture(String originFilePath) throws Exception {
        if (StringUtils.isEmpty(originFilePath))
            return "";
        String fileName = FileUtils.getFileName(originFilePath);
        // 文件 copy 至缓存目录
        String cachePath = FileUtils.getCacheDirPath(AppContextHolder.getContext()) + File.separator + "picture/" + fileName;
        if (!FileUtils.copyFile(originFilePath, cachePath)) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight without allocating pixels; those
        // values feed both size calculations.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cachePath, options);

        int[] size = computeScaledSize(options.outWidth, options.outHeight, MAX_DIMENSION);
        options.inSampleSize = calculateInSampleSize(options, size[0], size[1]);
        options.inJustDecodeBounds = false;
        // The second pass decodes at the sample step, so the bitmap can still differ from the
        // target and is resized exactly on the next line.
        Bitmap bitmap = BitmapFactory.decodeFile(cachePath, options);
        if (bitmap == null)
            return "";
        bitmap = Bitmap.createScaledBitmap(bitmap, size[0], size[1], false);
        if (bitmap == null)
            return "";
        // Rotation is read from the cached file before that file is overwritten below. The pixels
        // themselves are then turned, so the written JPEG is upright.
        int rotate = readExifRotation(cachePath);
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Overwrites the cached copy at the same path, which is then returned.
        FileOutputStream out = new FileOutputStream(cachePath);
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        out.flush();
        out.close();
        return cachePath;
    }
}
