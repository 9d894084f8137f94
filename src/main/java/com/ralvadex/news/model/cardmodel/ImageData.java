package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;

/**
 * The high quality copy of an image card's picture, which the gallery opens.
 */
public class ImageData implements Serializable {
    public String qualityHigh;
}
