/*
 * Loads an image through the shared AdImageCache, then decodes a region of the returned file at
 * the requested decode size and sets it on the ImageView. load keeps the view weakly and registers
 * this object with the cache. The cache later calls onBitmapLoaded with the file, and cancel
 * withdraws the registration. setSize supplies the size that getOwner reports.
 */
package presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.ralvadex.news.comm.util.ImageSize;
import com.ralvadex.news.newstruct.CardImages;
import com.ralvadex.news.untils.AdImageCache;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageFileTarget implements ImageTarget2, AdImageCache.PausableImageCallback {
    private String url;
    private Context context;
    private boolean loaded = false;
    private int decodeMode;
    private WeakReference<ImageView> imageViewRef;
    private int decodeWidth;
    private int decodeHeight;
    private int width;
    private int height;

    public ImageFileTarget(Context context, String url, int decodeWidth, int decodeHeight, int decodeMode) {
        this.context = context;
        this.url = url;
        this.decodeWidth = decodeWidth;
        this.decodeHeight = decodeHeight;
        this.decodeMode = decodeMode;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {

    }

    @Override
    public void load(ImageView view) {
        // The reference is weak so a pending load does not keep a discarded view alive;
        // onBitmapLoaded drops the result if the view is gone.
        this.imageViewRef = new WeakReference<ImageView>(view);
        AdImageCache.getInstance().setContext(context);
        AdImageCache.getInstance().load(this);
    }

    @Override
    public void cancel() {
        AdImageCache.getInstance().cancel(this);
    }


    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public ImageSize getOwner() {
        // Both dimensions must be positive, so the zero defaults before setSize give null.
        if (width > 0 && height > 0) {
            return new ImageSize(width, height);
        }
        return null;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, File file) {
        // Set before any early return, so isCancelled reports true even when nothing is drawn.
        loaded = true;
        // A negative decode width turns off decoding and display, and only the loaded flag
        // changes.
        if (decodeWidth < 0) {
            return;
        }
        if (file == null) {
            return;
        }
        Bitmap bm = CardImages.loadRegionBitmap(file.getAbsolutePath(), decodeWidth, decodeHeight, decodeMode);
        if (bm == null) {
            return;
        }
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(bm);
        dispatchEvent("onBitmapLoaded");
    }

    @Override
    public boolean isCancelled() {
        return loaded;
    }

    @Override
    public void pauseLoad() {
        dispatchEvent("onLoadFailed");
    }

    @Override
    public void resumeLoad() {
        dispatchEvent("onLoadCanceled");
    }

    public ImageFileTarget setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    // Event hook; currently does nothing.
    private void dispatchEvent(String func) {
    }
}
