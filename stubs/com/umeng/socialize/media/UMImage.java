// Stand-in for the Umeng share SDK (sharing is an outside service, not served): an image to share,
// given as a bitmap, a url or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final String url;
    private final int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
        this.resId = 0;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
        this.url = null;
        this.resId = resId;
    }

    @Override
    public String toText() {
        return url == null ? "" : url;
    }
}
