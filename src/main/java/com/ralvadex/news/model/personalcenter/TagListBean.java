/*
 * Plain holder that pairs a tag name with a flag saying whether that tag is selected.
 */
package com.ralvadex.news.model.personalcenter;

/**
 * @description:tag 列表
 */

public class TagListBean {
    public String name;
    public boolean isSelect;
}
