/*
 * Share payload of id, link, title, content, image, type and duration, all public and unset by
 * default.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

/**
 * Description:分享实体bean
 */

public class InteractionPersonalShareBean implements Serializable {
    public int id;
    public String link;
    public String title;
    public String content;
    public String img;
    public int type;
    public int duration;
}
