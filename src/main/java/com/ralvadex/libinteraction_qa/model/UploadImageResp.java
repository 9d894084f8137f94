/*
 * Image upload response with url, full url, width and height.
 */
package com.ralvadex.libinteraction_qa.model;

public class UploadImageResp {

    public String url;
    public int width;
    public int height;
    public String fullurl;
}
