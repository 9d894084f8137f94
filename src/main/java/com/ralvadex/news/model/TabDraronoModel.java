/*
 * Response holder with two separate News lists: the main list and focusList.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Tab频道一车内容model
 */
public class TabDraronoModel {
    public List<News> list;
    public List<News> focusList;
}
