/*
 * Topic header fields, with pv and id held as strings and ShareData attached.
 */
package com.ralvadex.news.model;

/**
 * 专题 头部model
 */
public class TopicBaseInfoModel {
    public String name;
    public String pv;
    public String id;
    public String summary;
    public String cover;
    public ShareData shareData;
}
