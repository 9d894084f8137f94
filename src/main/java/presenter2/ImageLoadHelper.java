package presenter2;

import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;

/**
 * Loads an image url into a view through the app's image loader.
 */
public class ImageLoadHelper {

    public static void load(String url, ImageView imageView) {
        ImageLoaderFacade.load(url).into(imageView);
    }

    /**
     * forceRefresh skips the cached copy.
     */
    public static void load(String url, ImageView imageView, boolean forceRefresh) {
        ImageLoaderFacade.load(url).setCacheParameters(!forceRefresh).into(imageView);
    }
}
