// Stand-in for the Baidu map SDK (not served): a plain map that keeps its markers and state and
// draws no tiles; written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * A marker's picture.
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
