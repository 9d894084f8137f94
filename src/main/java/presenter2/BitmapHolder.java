/*
 * Softly holds a Bitmap and counts it valid only while it is uncollected and not recycled.
 */
package presenter2;

import android.graphics.Bitmap;

public class BitmapHolder extends SoftReferenceHolder<Bitmap>
{
    public BitmapHolder(Bitmap entity)
    {
        super(entity);
    }

    @Override
    public boolean isValid()
    {
        Bitmap entity = get();
        return entity != null && !entity.isRecycled();
    }
}
