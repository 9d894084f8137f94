/*
 * Plain record of an image url and its title.
 */
package com.ralvadex.rongyun.model;

public class UploadImageModel {
    public String url;
    public String title;
}
