/*
 * Serializable wrapper around a single AdBean for one list item.
 */
package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

import java.io.Serializable;

/**
 * 车展旗舰店嵌套广告item
 */

public class TradeCarFlagshipItemBean implements Serializable {
    public AdBean adBean;
}
