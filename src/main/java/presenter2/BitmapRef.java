/*
 * Softly holds a Bitmap, available only while it is still referenced and not yet recycled.
 */
package presenter2;

import android.graphics.Bitmap;

public class BitmapRef extends SoftRef<Bitmap> {

    public BitmapRef(Bitmap object) {
        super(object);
    }

    @Override
    public boolean isAvailable() {
        Bitmap bitmap = get();
        return bitmap != null && !bitmap.isRecycled();
    }
}
