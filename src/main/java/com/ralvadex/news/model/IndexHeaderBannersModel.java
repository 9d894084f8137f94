/*
 * Feed card of header banners using view type 1012, with pidToIndexMap mapping int pid keys to int
 * index values.
 */
package com.ralvadex.news.model;

import android.util.SparseIntArray;

import java.util.List;

public class IndexHeaderBannersModel extends INewsData {

    public List<IndexHeaderBannerBean> list;
    public SparseIntArray pidToIndexMap;

    @Override
    public int getViewType() {
        return 1012;
    }
}
