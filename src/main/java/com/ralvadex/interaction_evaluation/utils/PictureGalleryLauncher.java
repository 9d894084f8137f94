package com.ralvadex.interaction_evaluation.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ralvadex.libgallery.activity.BpGalleryActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片相册与图片选择启动器
 */
public class PictureGalleryLauncher {

    /**
     * Forwards every argument into the PictureSelector chain in a fixed order that ends with the
     * requestCode call. The Fragment overload repeats the same order.
     */
    public static void openPictureSelector(Activity activity, int maxCount, boolean enableCamera,
                                           List<LocalMedia> selectedImages, int previewSize,
                                           int gridSize, int gridSpan, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(activity)
                .O000000o(maxCount)
                .O0000o0(enableCamera)
                .O000000o(selectedImages)
                .O00000Oo(previewSize)
                .O00000o0(gridSize)
                .O00000o(gridSpan)
                .O0000Ooo(requestCode);
    }

    public static void openPictureSelector(Fragment fragment, int maxCount, boolean enableCamera,
                                           List<LocalMedia> selectedImages, int previewSize,
                                           int gridSize, int gridSpan, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(fragment)
                .O000000o(maxCount)
                .O0000o0(enableCamera)
                .O000000o(selectedImages)
                .O00000Oo(previewSize)
                .O00000o0(gridSize)
                .O00000o(gridSpan)
                .O0000Ooo(requestCode);
    }

    /**
     * Same chain as openPictureSelector, plus fixed true values and the crop path and aspect
     * ratio, all placed before the closing requestCode call.
     */
    public static void openCroppedPictureSelector(Activity activity, int maxCount, boolean enableCamera,
                                                  List<LocalMedia> selectedImages, int previewSize,
                                                  int gridSize, int gridSpan, String cropPath,
                                                  float aspectRatio, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(activity)
                .O000000o(maxCount)
                .O0000o0(enableCamera)
                .O000000o(selectedImages)
                .O00000Oo(previewSize)
                .O00000o0(gridSize)
                .O00000o(gridSpan)
                .O000000o(true)
                .O000000o(true, cropPath, aspectRatio)
                .O0000O0o(true)
                .O0000OOo(true)
                .O0000Ooo(requestCode);
    }

    /**
     * Mirrors the Activity overload call for call, only created from a Fragment.
     */
    public static void openCroppedPictureSelector(Fragment fragment, int maxCount, boolean enableCamera,
                                                  List<LocalMedia> selectedImages, int previewSize,
                                                  int gridSize, int gridSpan, String cropPath,
                                                  float aspectRatio, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(fragment)
                .O000000o(maxCount)
                .O0000o0(enableCamera)
                .O000000o(selectedImages)
                .O00000Oo(previewSize)
                .O00000o0(gridSize)
                .O00000o(gridSpan)
                .O000000o(true)
                .O000000o(true, cropPath, aspectRatio)
                .O0000O0o(true)
                .O0000OOo(true)
                .O0000Ooo(requestCode);
    }

    /**
     * Rewrites the caller's list in place. Each entry is replaced by the result of
     * buildFullWidthUrl, so passing the same list twice converts it twice.
     */
    public static void openGallery(Activity activity, ArrayList<String> imageUrls, int currentIndex, boolean showDelete) {
        // A null or empty list skips conversion and is still passed on to BpGalleryActivity.
        if (!CollectionUtil.isEmpty(imageUrls)) {
            for (int i = 0; i < imageUrls.size(); i++) {
                imageUrls.set(i, ImageUrlUtils.buildFullWidthUrl(activity, imageUrls.get(i)));
            }
        }
        BpGalleryActivity.O000000o(activity, imageUrls, currentIndex, showDelete);
    }

    /**
     * Same as openGallery but converts with buildFiveTimesWidthUrl, and likewise overwrites the
     * caller's list.
     */
    public static void openGalleryAlt(Activity activity, ArrayList<String> imageUrls, int currentIndex, boolean showDelete) {
        if (!CollectionUtil.isEmpty(imageUrls)) {
            for (int i = 0; i < imageUrls.size(); i++) {
                imageUrls.set(i, ImageUrlUtils.buildFiveTimesWidthUrl(activity, imageUrls.get(i)));
            }
        }
        BpGalleryActivity.O000000o(activity, imageUrls, currentIndex, showDelete);
    }
}
