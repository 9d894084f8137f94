/*
 * Four plain fields with accessors: a title, a subtitle, a link and a list of tag Strings, all
 * null until set.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The reduction coupon of the buy-car head.
 */
public class MultiTypeBuyDraroNoCouponBean {
    private String title;
    private String subTitle;
    private String link;
    /**
     * tag holds several Strings despite its singular name; it is stored by reference, not copied.
     */
    private List<String> tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
