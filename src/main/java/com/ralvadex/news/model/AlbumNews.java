/*
 * Wraps the list of News items returned for an album.
 */
package com.ralvadex.news.model;

import java.util.List;

public class AlbumNews {
    public List<News> list;
}
