/*
 * Holds a News list together with an integer focusNum from the same response.
 */
package com.ralvadex.news.model;

import java.util.List;

public class AutoShowModel {

    public List<News> list;
    public int focusNum;
}
