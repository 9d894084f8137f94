/*
 * Keeps a single Bitmap in a lazily created process-wide singleton; each set replaces the previous
 * one, and readers get null until one is set.
 */
package presenter2;

import android.graphics.Bitmap;

public class BitmapCache {

    private static final String TAG = "anw";

    private Bitmap bitmap;

    private BitmapCache() {

    }

    public void setBitmap(Bitmap value) {
        this.bitmap = value;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private static class Holder {
        static final BitmapCache INSTANCE = new BitmapCache();
    }

    public static BitmapCache getInstance() {
        return Holder.INSTANCE;
    }
}
