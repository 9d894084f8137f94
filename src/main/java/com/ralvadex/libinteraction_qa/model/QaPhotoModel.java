/*
 * Photo entry that holds either a locally picked LocalMedia or a network QaPhoto. Each constructor
 * sets just one of the two and leaves the other null, and isFromNet is stored as passed without
 * any check against which one is set.
 */
package com.ralvadex.libinteraction_qa.model;

import com.luck.picture.lib.entity.LocalMedia;

public class QaPhotoModel {
    public boolean isFromNet;
    public LocalMedia localMedia;
    public QaPhoto qaPhoto;

    public QaPhotoModel(boolean isFromNet, LocalMedia localMedia) {
        this.isFromNet = isFromNet;
        this.localMedia = localMedia;
    }

    public QaPhotoModel(boolean isFromNet, QaPhoto qaPhoto) {
        this.isFromNet = isFromNet;
        this.qaPhoto = qaPhoto;
    }
}
