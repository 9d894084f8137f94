// Stand-in for PictureSelector's picked picture (com.luck.picture.lib, not served): its path or
// content uri.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
