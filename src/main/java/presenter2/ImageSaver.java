/*
 * Downloads a picture by url through the app's image loader, using the application context. It
 * reports the saved file's path, or an IOException, to the caller's callback, each together with
 * the url.
 */
package presenter2;

import com.drarono.root.image.DownloadCallback;
import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.AppContextHolder;

import java.io.IOException;

/**
 * Saves a picture from its url into the phone's pictures folder.
 */
public class ImageSaver {

    public static void saveImage(final String url, final SaveImageCallback callback) {
        ImageLoaderFacade.load(url).download(AppContextHolder.get(), new DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(url, path);
            }

            @Override
            public void onFailed() {
                // The loader's failure carries no cause, so an IOException naming the url is built
                // for the callback.
                callback.onError(url, new IOException("cannot save " + url));
            }
        });
    }
}
