/*
 * Holds tag id, name, content, cTagId and cTagString as public fields.
 */
package com.ralvadex.interaction_evaluation.bean;

public class TagInfoBean
{
    public int tagId;
    public String name;
    public String content;
    public int cTagId;
    public String cTagString;
}
