/*
 * Serializable pair of title and URL for an uploaded image.
 */
package com.ralvadex.msgcenter.model;

import java.io.Serializable;

public class UploadImageModel implements Serializable{

    public String title;
    public String url;

}
