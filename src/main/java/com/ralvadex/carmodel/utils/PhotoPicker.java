package com.ralvadex.carmodel.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libgallery.activity.BpGalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking pictures for a publish form and looking at the picked ones. The picked list comes back
 * to the activity's onActivityResult under requestCode (read it with
 * PictureSelector.obtainMultipleResult).
 */
public class PhotoPicker {

    /**
     * @param mimeType      PictureMimeType.ofImage() and the like
     * @param selected      the pictures already picked, shown as picked
     * @param selectionMode 2 for several pictures, 1 for one
     */
    public static void openPicker(Activity activity, int mimeType, boolean camera, List<LocalMedia> selected,
                                  int selectionMode, int maxSelect, int minSelect, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(camera)
                .selectionMedia(selected == null ? new ArrayList<LocalMedia>() : selected)
                .selectionMode(selectionMode)
                .maxSelectNum(maxSelect)
                .minSelectNum(minSelect)
                .forResult(requestCode);
    }

    /**
     * Shows the pictures (paths or addresses) full screen from position; save lets the user keep
     * the shown one.
     */
    public static void openPreview(Activity activity, List<String> paths, int position, boolean save) {
        ArrayList<String> list = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        BpGalleryActivity.start(activity, list, position, save);
    }

    public static void previewPhotos(Activity activity, List<String> paths, int position, boolean save) {
        openPreview(activity, paths, position, save);
    }
}
