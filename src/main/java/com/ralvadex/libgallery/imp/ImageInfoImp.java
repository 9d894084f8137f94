package com.ralvadex.libgallery.imp;

import java.io.Serializable;
import java.util.List;

/**
 * A picture of a gallery: its url and the lines that describe it.
 */
public class ImageInfoImp implements Serializable {
    private final String url;
    private final List<String> descs;

    public ImageInfoImp(String url, List<String> descs) {
        this.url = url;
        this.descs = descs;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getDescs() {
        return descs;
    }
}
