/*
 * Feed entry of fixed view type 1018 holding a list of TradeCarFlagshipItemBean ads, plus
 * pidToIndexMap, an int-to-int SparseIntArray.
 */
package com.ralvadex.news.model;

import android.util.SparseIntArray;

import java.util.List;

/**
 * 车展旗舰店RecyclerView嵌套广告
 */

public class TradeCarFlagshipAdBean extends INewsData {

    public SparseIntArray pidToIndexMap;
    /**
     * 当前交易车展旗舰店list
     */
    public List<TradeCarFlagshipItemBean> list;


    @Override
    public int getViewType() {
        return 1018;
    }
}
