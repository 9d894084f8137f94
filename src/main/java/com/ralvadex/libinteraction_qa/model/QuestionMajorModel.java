/*
 * Profile entry with ids, display name, slogan, avatar path and brand; isCheck starts as true.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionMajorModel {
    public int id;
    public long userId;
    public boolean isCheck = true;
    public String showname;
    public String slogan;
    public String avatarpath;
    public int brandId;
    public String brandName;
}
