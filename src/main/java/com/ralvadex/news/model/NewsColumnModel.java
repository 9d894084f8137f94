/*
 * Single-field wrapper around a list of News items for a column.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsColumnModel {

    public List<News> list;

}
