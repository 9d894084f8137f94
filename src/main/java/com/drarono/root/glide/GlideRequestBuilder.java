package com.drarono.root.glide;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide RequestBuilder whose load returns this type, so that a load can be held as one.
 */
public class GlideRequestBuilder<T> extends RequestBuilder<T> {

    GlideRequestBuilder(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequestBuilder<T> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<T> load(String url) {
        super.load(url);
        return this;
    }
}
