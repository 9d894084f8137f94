/*
 * Continuous play payload that keeps ad entries and video entries in two separate lists of the
 * same item type.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 连播功能的广告和列表
 */
public class ContinuePlayModel implements Serializable {
    public List<ContinuousPlayListModel> adList;
    public List<ContinuousPlayListModel> videoList;
}
