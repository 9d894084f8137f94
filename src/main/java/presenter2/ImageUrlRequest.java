/*
 * Starts one URL image load into an ImageView through ImageLoader, and uses the given width and
 * height for resizing.
 */
package presenter2;

import android.graphics.Canvas;
import android.widget.ImageView;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.comm.util.ImageSize;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageUrlRequest implements ImageTarget2 {
    private int height;
    private int width;
    /**
     * Lets load start the request only once; compareAndSet keeps this true even with concurrent
     * callers.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    private String url;


    public ImageUrlRequest(String url, int getWidth, int getHeight) {
        this.url = url;
        this.width = getWidth;
        this.height = getHeight;
    }

    public ImageUrlRequest into(ImageView view) {
        load(view);
        return this;
    }

    @Override
    public void load(ImageView view) {
        if (started.compareAndSet(false, true)) {
            // A width or height of exactly 1 selects loadLightBig instead of a resize to the given
            // size.
            if (width == 1 || height == 1) {
                ImageLoader.loadLightBig(url, 0, view);
            } else {
                ImageLoader.loadResized(url, new ImageSize(width, height), view);
            }
        } else {
            // Later calls only redraw the view.
            view.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
    }

    @Override
    public void cancel() {
    }
}
