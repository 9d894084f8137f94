/*
 * Holds a comment list, a hot list and three count fields.
 */
package com.ralvadex.shortvideo.model;

import java.util.List;

public class VideoCommentsModel {
    public List<VideoComment> list;
    public List<VideoComment> hotList;
    public int totalCount;
    public int pageCount;
    public int total;
}
