package com.drarono.root.image;

/**
 * Defaults that ImageLoaderFacade gives every request; built with ImageOptions.ImageOptionsBuilder.
 */
public class ImageConfig {

    public boolean debug;

    /**
     * Drawable resource shown while loading; 0 shows none.
     */
    public int placeholder;
}
