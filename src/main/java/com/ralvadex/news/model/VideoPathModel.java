/*
 * Plain holder pairing an int video id and type with a file path.
 */
package com.ralvadex.news.model;

public class VideoPathModel {
    public int type;
    public int videoId;
    public String filePath;
}
