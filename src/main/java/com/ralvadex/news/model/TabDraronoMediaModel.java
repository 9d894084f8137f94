/*
 * Response holder that carries only a list of RecommendUserBean entries in recommenduserlist.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Tab频道一车媒体推荐model
 */
public class TabDraronoMediaModel {
    public List<RecommendUserBean> recommenduserlist;
}
