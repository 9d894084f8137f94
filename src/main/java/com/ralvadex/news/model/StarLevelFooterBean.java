/*
 * Serializable star summary: a chosen StarLevelBean, star counts, the list of levels and a total.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class StarLevelFooterBean implements Serializable {
    public StarLevelBean starResult;
    public int starCount;
    public int starDialogCount;
    public List<StarLevelBean> starList;
    public int totalCount;
}
