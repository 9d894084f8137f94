/*
 * Holds a tag's ID, name and content, plus cTagId and cTagString values.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class TagInfoBean {

    public int tagId;
    public String name;
    public String content;
    public int cTagId;
    public String cTagString;
}
