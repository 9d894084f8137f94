/*
 * Collects a debug flag and a placeholder resource in a builder, then copies them into a new
 * ImageConfig.
 */
package com.drarono.root.image;

/**
 * Builds the ImageConfig handed to ImageLoaderFacade.init.
 */
public class ImageOptions {

    public static class ImageOptionsBuilder {

        private boolean debug;
        private int placeholder;

        /**
         * LibCommonInit passes its debug flag here.
         */
        public ImageOptionsBuilder setCacheable(boolean debug) {
            // The value goes to the debug field; this setter changes nothing about caching.
            this.debug = debug;
            return this;
        }

        public ImageOptionsBuilder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Each build returns a fresh ImageConfig, so later setter calls leave configs already
         * built unchanged.
         */
        public ImageConfig build() {
            ImageConfig config = new ImageConfig();
            config.debug = debug;
            config.placeholder = placeholder;
            return config;
        }
    }
}
