/*
 * Serializable feed entry holding RecommendUserBean items; getViewType always returns the fixed
 * code 1003 for it.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一车推荐用户
 */
public class TabDraronoUserViewModel extends INewsData implements Serializable {

    public List<RecommendUserBean> list;

    @Override
    public int getViewType() {
        return 1003;
    }
}
