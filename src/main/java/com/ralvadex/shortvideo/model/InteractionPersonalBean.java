/*
 * One entry with support, comment and view counts, title, type, duration, an mp4 link, cover
 * images, author and audit status. It serializes together with its nested user bean.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 个人主页
 */

public class InteractionPersonalBean implements Serializable{
    public int supportCount;
    public String title;
    public int type;
    public int commentCount;
    public int viewNumber;
    public int duration;
    public String mp4link;
    public List<String> coverImgs;
    public InteractionPersonalUserBean user;
    public int id;
    public int auditStatus;
}
