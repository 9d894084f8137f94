/*
 * Starts the PictureSelector picker from an Activity or a Fragment, with or without cropping, and
 * starts BpGalleryActivity to view a list of image URLs. Picker results come back to the caller's
 * onActivityResult under the requestCode passed in. The gallery helpers rewrite each URL in the
 * caller's list before launching.
 */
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
     * Arguments are forwarded by position. maxCount goes to openGallery, previewSize to
     * selectionMode, gridSize to maxSelectNum, and gridSpan to minSelectNum. selectedImages marks
     * items that are already selected.
     */
    public static void openPictureSelector(Activity activity, int maxCount, boolean enableCamera,
                                           List<LocalMedia> selectedImages, int previewSize,
                                           int gridSize, int gridSpan, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(activity)
                .openGallery(maxCount)
                .isCamera(enableCamera)
                .selectionMedia(selectedImages)
                .selectionMode(previewSize)
                .maxSelectNum(gridSize)
                .minSelectNum(gridSpan)
                .forResult(requestCode);
    }

    /**
     * Uses the same argument mapping as the Activity overload. Here the result is delivered to the
     * fragment's onActivityResult.
     */
    public static void openPictureSelector(Fragment fragment, int maxCount, boolean enableCamera,
                                           List<LocalMedia> selectedImages, int previewSize,
                                           int gridSize, int gridSpan, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(fragment)
                .openGallery(maxCount)
                .isCamera(enableCamera)
                .selectionMedia(selectedImages)
                .selectionMode(previewSize)
                .maxSelectNum(gridSize)
                .minSelectNum(gridSpan)
                .forResult(requestCode);
    }

    /**
     * Uses the same mapping as openPictureSelector, and also turns on cropping with its frame and
     * grid shown. cropPath and aspectRatio are passed to aspectRatio together with true.
     */
    public static void openCroppedPictureSelector(Activity activity, int maxCount, boolean enableCamera,
                                                  List<LocalMedia> selectedImages, int previewSize,
                                                  int gridSize, int gridSpan, String cropPath,
                                                  float aspectRatio, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(activity)
                .openGallery(maxCount)
                .isCamera(enableCamera)
                .selectionMedia(selectedImages)
                .selectionMode(previewSize)
                .maxSelectNum(gridSize)
                .minSelectNum(gridSpan)
                .enableCrop(true)
                .aspectRatio(true, cropPath, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

    /**
     * Fragment form of the cropping picker, with identical settings. The result goes to the
     * fragment.
     */
    public static void openCroppedPictureSelector(Fragment fragment, int maxCount, boolean enableCamera,
                                                  List<LocalMedia> selectedImages, int previewSize,
                                                  int gridSize, int gridSpan, String cropPath,
                                                  float aspectRatio, int requestCode) {
        com.luck.picture.lib.PictureSelector.create(fragment)
                .openGallery(maxCount)
                .isCamera(enableCamera)
                .selectionMedia(selectedImages)
                .selectionMode(previewSize)
                .maxSelectNum(gridSize)
                .minSelectNum(gridSpan)
                .enableCrop(true)
                .aspectRatio(true, cropPath, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

    /**
     * Rewrites the caller's list in place, so after the call it holds the rewritten URLs. For
     * example, a list of two URLs becomes buildFullWidthUrl(activity, url) for each entry. A null
     * or empty list skips the loop and is still passed to start.
     */
    public static void openGallery(Activity activity, ArrayList<String> imageUrls, int currentIndex, boolean showDelete) {
        if (!CollectionUtil.isEmpty(imageUrls)) {
            for (int i = 0; i < imageUrls.size(); i++) {
                imageUrls.set(i, ImageUrlUtils.buildFullWidthUrl(activity, imageUrls.get(i)));
            }
        }
        BpGalleryActivity.start(activity, imageUrls, currentIndex, showDelete);
    }

    /**
     * Follows the same in-place rewrite and launch as openGallery, but builds each entry with
     * buildFiveTimesWidthUrl.
     */
    public static void openGalleryAlt(Activity activity, ArrayList<String> imageUrls, int currentIndex, boolean showDelete) {
        if (!CollectionUtil.isEmpty(imageUrls)) {
            for (int i = 0; i < imageUrls.size(); i++) {
                imageUrls.set(i, ImageUrlUtils.buildFiveTimesWidthUrl(activity, imageUrls.get(i)));
            }
        }
        BpGalleryActivity.start(activity, imageUrls, currentIndex, showDelete);
    }
}
