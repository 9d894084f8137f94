/*
 * Holds the app-wide image loader, default config and logger as static state shared by all
 * callers. init must run first: it installs a GlideImageLoader and the config that load and
 * loadCacheable copy into each new ImageRequest.
 */
package com.drarono.root.image;

import android.app.Application;
import android.content.Context;

import com.drarono.root.Logger;

public class ImageLoaderFacade {
    static ImageLoader loader;
    private static ImageConfig config;
    /**
     * Starts as a no-op logger; ImageLoadListener writes load failures to whatever logger is set
     * here.
     */
    static Logger logger = Logger.NO_OP;

    /**
     * this method is necessary
     */
    public static void init(Context context, ImageConfig config) {
        if (null == config) {
            ImageDebugLog.error("you need to config default imageloader");
        }
        ImageLoaderFacade.config = config;
        ImageLoaderFacade.loader = new GlideImageLoader();
        ImageLoaderFacade.loader.trimMemory(context);
        ImageDebugLog.log(config.debug);
    }


    /**
     * you can log imageload info
     */
    public static void setLogger(Logger logger) {
        ImageLoaderFacade.logger = logger;
    }


    public static ImageRequest load(String url) {
        return ImageRequest.create(config).url(url);
    }

    public static ImageRequest loadCacheable(String url,boolean isCacheParameters) {
        return ImageRequest.create(config).url(url).setCacheParameters(isCacheParameters);
    }

    public static void pauseRequests(Context context) {
        // Application contexts are ignored, so only requests tied to narrower contexts are paused
        // and resumed; errors from the loader are printed, not thrown.
        if (context instanceof  Application)
            return;
        if (null != loader) {
            try {
                loader.pauseRequests(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void resumeRequests(Context context) {
        if (context instanceof  Application)
            return;
        if (null != loader) {
            try {
                loader.resumeRequests(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearMemory(Application app) {
        loader.clearMemory(app);
    }

}
