/*
 * Downsamples and re-encodes an image file as JPEG, applying EXIF rotation and optionally lowering
 * quality until the output fits a size limit. The constructors read only the image bounds and, for
 * JPEG paths, the EXIF data. compress() then picks an inSampleSize from those bounds, decodes,
 * rotates, encodes into memory and writes the bytes to the output file. computeSampleSize rounds
 * the stored dimensions to even numbers in place.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    /**
     * Set only when the source path has a JPEG extension; when it is null, rotateByExif returns
     * the bitmap untouched.
     */
    private ExifInterface exif;
    private String sourcePath;
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Limit on the output size in KiB. The two-argument constructor leaves it at 0, and any value
     * of 0 or less skips the quality loop.
     */
    private int maxSizeKb;

    private File outputFile;

    ImageCompressor(String srcPath, File outFile, int maxSizeKi) throws IOException {
        if (ImageFileUtil.isJpeg(srcPath)) {
            exif = new ExifInterface(srcPath);
        }
        outputFile = outFile;
        sourcePath = srcPath;
        maxSizeKb = maxSizeKi;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opt.inJustDecodeBounds = true;
        opt.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, opt);
        sourceWidth = opt.outWidth;
        sourceHeight = opt.outHeight;
    }

    ImageCompressor(String srcPath, File outFile) throws IOException {
        if (ImageFileUtil.isJpeg(srcPath)) {
            exif = new ExifInterface(srcPath);
        }
        outputFile = outFile;
        sourcePath = srcPath;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        opt.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, opt);
        sourceWidth = opt.outWidth;
        sourceHeight = opt.outHeight;
    }

    /**
     * Chooses inSampleSize from the aspect ratio (short side / long side) and the long side.
     */
    private int computeSampleSize() {
        // Keep the dimension even
        sourceWidth = sourceWidth % 2 == 1 ? (sourceWidth + 1) : sourceWidth;
        sourceHeight = sourceHeight % 2 == 1 ? (sourceHeight + 1) : sourceHeight;

        int maxLen = sourceWidth > sourceHeight ? sourceWidth : sourceHeight;
        int minLen = sourceWidth < sourceHeight ? sourceWidth : sourceHeight;

        float ratio = (float) minLen / maxLen;
        // For the large ratio scale-down
        if (ratio <= 1 && ratio > 0.5625) {
            if (maxLen < 1664) {
                return 1;
            } else if (maxLen >= 1664 && maxLen < 4990) {
                return 2;
            } else if (maxLen > 4990 && maxLen < 10240) {
                return 4;
            } else {
                int s = maxLen / 1280;
                return s == 0 ? 1 : s;
            }
        }
        // For the small ratio scale-down
        if (ratio <= 0.5625 && ratio > 0.5) {
            int s = maxLen / 1280;
            return s == 0 ? 1 : s;
        }
        // For elongated images, maxLen / (1280 / ratio) equals minLen / 1280, rounded up. E.g.
        // 1000x5000 has ratio 0.2 and gives ceil(5000 / 6400) = 1.
        return (int)Math.ceil(maxLen / (1280.0 / ratio));
    }

    /**
     * Flip and transpose orientations fall to the default case and keep a 0 degree rotation.
     */
    private Bitmap rotateByExif(Bitmap bitmap) {
        if (exif == null) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                break;
        }

        matrix.postRotate(degree);

        // Passing filter=true smooths the pixels when the bitmap is rotated.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Runs decode, rotate, encode and write, then returns outputFile. An IOException from writing
     * propagates after both streams have been closed.
     */
    File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSampleSize();

        Bitmap bmp = BitmapFactory.decodeFile(sourcePath, options);
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        final int INITIAL_QUALITY = 90;
        try {
            baos = new ByteArrayOutputStream();
            bmp = rotateByExif(bmp);
            int quality = INITIAL_QUALITY;

            // The first encode at quality 90 happens before any size check, so with no limit the
            // output is always quality 90.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (maxSizeKb > 0) {
                // Each pass re-encodes at the current quality and then lowers it by 10, so the
                // qualities tried are 90, 90, 80 and so on down to 0, where the loop breaks.
                // Integer division truncates the size, so 1500 bytes counts as 1 KiB.
                while (((baos.toByteArray().length / 1024) > maxSizeKb)) {
                    baos.reset();
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    if (quality >= 10) {
                        quality -= 10;
                    } else {
                        break;
                    }
                }
            }

            // Recycling after the last encode is possible because baos already holds every byte to
            // be written.
            bmp.recycle();
            fileOutputStream = new FileOutputStream(outputFile);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return outputFile;
    }



}
