/*
 * Static shortcuts that build ImageLoaderFacade requests and load the result into an ImageView.
 * Preset light and dark loaders pick an ImageDetaultType and add rounded corners through rounded
 * only for a positive radius. Other variants attach a LoadCallback, a placeholder, or a
 * top-anchored CropTransformation, set cache parameters with a round radius or a circle crop, or
 * request an explicit size. loadResized computes that size from the view or the screen when none
 * is given.
 */
package com.ralvadex.news.comm.util;

import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.ralvadex.libcommon.LibCommonInit;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageRequest;
import com.drarono.root.image.LoadCallback;

/**
 * 图片
 */
public class ImageLoader {
    /**
     * The five preset loaders differ only in the ImageDetaultType they pass.
     */
    public static void loadLightSmall(String url, int radius, ImageView imageView) {
        rounded(ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_LIGHT_SMALL), radius).into(imageView);
    }

    public static void loadLightNormal(String url, int radius, ImageView imageView) {
        rounded(ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL), radius).into(imageView);
    }

    public static void loadLightBig(String url, int radius, ImageView imageView) {
        rounded(ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_LIGHT_BIG), radius).into(imageView);
    }

    public static void loadDarkSmall(String url, int radius, ImageView imageView) {
        rounded(ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_DARK_SMALL), radius).into(imageView);
    }

    public static void loadDarkNormal(String url, int radius, ImageView imageView) {
        rounded(ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_DARK_NORMAL), radius).into(imageView);
    }

    /**
     * The callers above pass the corner radius (in px) of the picture; 0 keeps it square.
     */
    private static ImageRequest rounded(ImageRequest request, int radius) {
        // A negative radius is treated like 0 and the request is returned unchanged.
        return radius > 0 ? request.corners(radius) : request;
    }

    public static void loadLightNormalWithCallback(String url, ImageView imageView, LoadCallback callback){
        ImageLoaderFacade.load(url).type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).listener(callback).into(imageView);
    }

    public static void loadSizedWithCallback(String url, int defaultResId, ImageView imageView, LoadCallback callback){
        // No preset type is set here; the placeholder resource shows until loading finishes.
        ImageLoaderFacade.load(url).placeholder(defaultResId).type((ImageDetaultType) null).listener(callback).into(imageView);
    }
    public static void loadCroppedTop(String url, ImageView imageView, int defaultResId, int width, int height, LoadCallback callback){
        // Crops to width by height anchored at the top edge; a width or height of 0 keeps the
        // source's dimension on that axis.
        ImageLoaderFacade.load(url).placeholder(defaultResId).transform(new CropTransformation(width, height, CropTransformation.CropType.TOP)).type((ImageDetaultType) null).listener(callback).into(imageView);
    }

    public static void loadRounded(String url, ImageView imageView, int radius){
        ImageLoaderFacade.load(url).setCacheParameters(true).roundRadius(radius).into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView){
        ImageLoaderFacade.load(url).circleCrop(true).setCacheParameters(true).into(imageView);
    }

    public static void loadResized(String url, ImageSize imageSize, ImageView imageView) {

        // A null size is derived from the view; otherwise the caller's size is used as given.
        ImageSize targetSize = (imageSize == null) ? computeTargetSize(imageView) : imageSize;
        ImageLoaderFacade.load(url).resize(targetSize.getWidth(), targetSize.getHeight()).type(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(imageView);
    }

    private static ImageSize computeTargetSize(ImageView imageView) {
        // Takes the larger of the measured and laid-out size, since either may still be 0 before
        // layout.
        int height = Math.max(imageView.getMeasuredHeight(), imageView.getHeight()); // Get actual image height
        int width = Math.max(imageView.getMeasuredWidth(), imageView.getWidth()); // Get actual image width
        // With an unmeasured view on a 1080x1920 portrait screen, width becomes the shorter side,
        // 1080, and the target is 1080x1080; a 1920x1080 landscape screen also gives 1080x1080.
        if (width <= 0 && height <= 0) {
            DisplayMetrics metrics = LibCommonInit.getDisplayMetrics();
            if (metrics.heightPixels > metrics.widthPixels) {
                width = metrics.widthPixels;
            } else {
                width = metrics.heightPixels;
            }
            height = width;
        } else if (width > 0 && height <= 0) {
            height = width;
        } else if (width <= 0 && height > 0) {
            width = height;
        }

        return new ImageSize(width, height);
    }
}
