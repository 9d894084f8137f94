/*
 * Holds an activity entry; the constructor sets only image and title, so urlschema stays null and
 * id stays 0.
 */
package com.ralvadex.shortvideo.model;

public class ActivityData {
    public ActivityData(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String image; //\"image\":\"活动图片URL\"
    public String title; //\"title\":\"活动标题\"
    public String urlschema; //\"urlschema\":\"活动URLScheme\"
    public int id;
}
