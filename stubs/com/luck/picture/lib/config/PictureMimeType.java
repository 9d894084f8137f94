// Stand-in for PictureSelector's media types (com.luck.picture.lib, not served).
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
