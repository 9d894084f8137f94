/*
 * Turns an image card into one or more LImage items for the detail list, and decodes a single band
 * of an image from a local file. Images taller than MAX_SPLIT_HEIGHT are cut into horizontal bands
 * that all point at the same source URL. splitCardImages also appends the card's image to a
 * caller-owned allImages list and records its position in each item, so calling it card by card in
 * order builds one shared gallery list. loadRegionBitmap takes a band's vertical offset and height
 * and reads only those rows.
 */
package com.ralvadex.news.newstruct;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardStyle;
import com.ralvadex.news.model.conetentmodel.LImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardImages {

    public static final int INDEX_NONE = 0;

    // 分割图片的第一张
    public static final int INDEX_FIRST = 1;

    // 分割图片的中间张
    public static final int INDEX_MIDDLE = 2;

    // 分割图片的最后一张
    public static final int INDEX_LAST = 3;

    /**
     * Tallest image, in CardStyle height units, that is shown as one piece; taller non-GIF images
     * are cut into bands of at most this height.
     */
    private static final int MAX_SPLIT_HEIGHT = 2800;

    public static List<LImage> splitCardImages(Card card, ArrayList<String> allImages) {
        return splitCardImages(card, allImages, "", "");
    }

    /**
     * A null card returns an empty list without touching allImages; otherwise the result is one
     * item, or one per band. A null card.content throws a NullPointerException at the GIF check.
     */
    public static List<LImage> splitCardImages(Card card, ArrayList<String> allImages, String newsId, String newsType) {

        List<LImage> splitImages = new ArrayList<>();
        if (card == null) {
            return splitImages;
        }
        // Index the card's image gets in allImages; every band of this card shares it. allImages
        // grows by one on each call.
        int myIndexInAll = allImages.size();
        // The gallery entry prefers the high-quality URL, while the displayed imageUrl below is
        // always card.content.
        if (card.imgData != null && !TextUtils.isEmpty(card.imgData.qualityHigh)) {
            allImages.add(card.imgData.qualityHigh);
        } else {
            allImages.add(card.content);
        }
        boolean isGif = card.content.toLowerCase().endsWith(".gif");

        String imgSrc = card.content;
        LImage myContentImage = new LImage();
        myContentImage.refid = newsId;
        myContentImage.reftype = newsType;
        myContentImage.setAllImages(allImages).setMyIndexInAllImages(myIndexInAll);
        myContentImage.imageUrl = imgSrc;
        myContentImage.originUrl = card.content;
        List<CardStyle> styles = card.style;
        // Without a style no size is known, so the image is returned whole, and width, height and
        // schema are not set here.
        if (styles == null || styles.isEmpty()) {
            splitImages.add(myContentImage);
            return splitImages;
        }

        CardStyle style = styles.get(0);
        myContentImage.schema = style.link;
        int width = style.width;
        int height = style.height;
        // 不切图
        if (height <= MAX_SPLIT_HEIGHT) {
            myContentImage.width = width;
            myContentImage.height = height;
            splitImages.add(myContentImage);
            return splitImages;
        }
        // 不用切gif图
        if (isGif) {
            // A GIF taller than MAX_SPLIT_HEIGHT is kept whole as a single item.
            myContentImage.width = width;
            myContentImage.height = height;
            splitImages.add(myContentImage);
            return splitImages;
        }
        // Trace for height 7000: bands of 2800 (FIRST, residue 4200), 2800 (MIDDLE, residue 1400)
        // and 1400 (LAST). For exactly 5600, the second 2800 band leaves residue 0 and is marked
        // LAST, so no empty tail band is made.
        int startY = 0;
        int residueHeight = height;
        int index = 0;
        do {
            LImage imageSplit = new LImage();
            index++;
            int curH;
            if (residueHeight >= MAX_SPLIT_HEIGHT) {
                curH = MAX_SPLIT_HEIGHT;
                residueHeight = residueHeight - curH;
                if (index == 1) {
                    imageSplit.index = INDEX_FIRST;
                } else if (index > 1 && residueHeight > 0) {
                    imageSplit.index = INDEX_MIDDLE;
                } else if (index > 1 && residueHeight == 0) {
                    imageSplit.index = INDEX_LAST;
                }
            } else {
                curH = residueHeight;
                residueHeight = 0;
                imageSplit.index = INDEX_LAST;
            }

            imageSplit.setAllImages(allImages).setMyIndexInAllImages(myIndexInAll);
            imageSplit.imageUrl = imgSrc;
            imageSplit.originUrl = card.content;
            imageSplit.width = width;
            imageSplit.height = curH;
            // The band's top offset within the full image goes into startX, which loadRegionBitmap
            // reads as the top row.
            imageSplit.startX = startY;
            imageSplit.schema = style.link;
            imageSplit.setSpiltOriginWH(style.width, style.height);
            splitImages.add(imageSplit);
            startY += curH;
        } while (residueHeight > 0);
        return splitImages;
    }

    /**
     * Decodes rows startX to startX + height, columns 0 to width. Returns null when the path is
     * empty, missing or unreadable, or when decoding throws anything, out-of-memory errors
     * included. The decoder is recycled in every case; the returned bitmap belongs to the caller.
     */
    public static Bitmap loadRegionBitmap(String pathName, int startX, int width, int height) {
        if (!isReadableFile(pathName)) {
            return null;
        }
        BitmapRegionDecoder decoder = null;
        Bitmap bmp = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(pathName, true);
            bmp = decoder.decodeRegion(new Rect(0, startX, width, startX + height), null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (decoder != null) {
                decoder.recycle();
            }
        }
        return bmp;
    }

    private static boolean isReadableFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file != null && file.exists() && file.canRead();
    }
}
