/*
 * Holds one list of News entries.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabColumnInfoFlowModel {
    public List<News> list;
}
