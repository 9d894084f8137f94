/*
 * Wraps the PictureSelector builder to open the gallery picker from an Activity or a Fragment,
 * with or without cropping. Each method feeds its arguments straight into one builder chain that
 * ends with forResult, so the selection comes back to the host under the given request code. The
 * crop variants add the same fixed crop settings on top of the plain chain.
 */
package com.ralvadex.clues.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorHelper {

    public static void openPictureSelector(Activity activity,int mimeType, boolean showWhiteStyleCamera,
                                           List<LocalMedia> list, int max, int min, int spanCount , int requestCode){
        // mimeType chooses what the gallery opens with, showWhiteStyleCamera goes to isCamera, and
        // list is handed to selectionMedia; max, min and spanCount set the selection limits and
        // the grid span.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(showWhiteStyleCamera)
                .selectionMedia(list)
                .maxSelectNum(max)
                .minSelectNum(min)
                .imageSpanCount(spanCount)
                .forResult(requestCode);
    }

    public static void openPictureSelectorFragment(Fragment fragment,int mimeType, boolean showWhiteStyleCamera, List<LocalMedia> list,
                                                   int max, int min, int spanCount , int requestCode){
        // Same chain as openPictureSelector, but created from a Fragment, so the result is
        // delivered to that fragment.
        PictureSelector.create(fragment)
                .openGallery(mimeType)
                .isCamera(showWhiteStyleCamera)
                .selectionMedia(list)
                .maxSelectNum(max)
                .minSelectNum(min)
                .imageSpanCount(spanCount)
                .forResult(requestCode);
    }

    public static void openPictureSelectorWithCrop(Activity activity, int mimeType, boolean showWhiteStyleCamera,
                                           List<LocalMedia> list, int max, int min, int spanCount, String aspectRatioName, float aspectRatio, int requestCode){
        // Cropping is always on in this variant: aspectRatioName and aspectRatio are forwarded
        // together with a true flag, and the crop frame and grid are always shown.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(showWhiteStyleCamera)
                .selectionMedia(list)
                .maxSelectNum(max)
                .minSelectNum(min)
                .imageSpanCount(spanCount)
                .enableCrop(true)
                .aspectRatio(true, aspectRatioName, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

    public static void openPictureSelectorWithCropFragment(Fragment fragment, int mimeType, boolean showWhiteStyleCamera,
                                                   List<LocalMedia> list, int max, int min, int spanCount, String aspectRatioName, float aspectRatio, int requestCode){
        // Fragment counterpart of openPictureSelectorWithCrop, with identical crop settings.
        PictureSelector.create(fragment)
                .openGallery(mimeType)
                .isCamera(showWhiteStyleCamera)
                .selectionMedia(list)
                .maxSelectNum(max)
                .minSelectNum(min)
                .imageSpanCount(spanCount)
                .enableCrop(true)
                .aspectRatio(true, aspectRatioName, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

}
