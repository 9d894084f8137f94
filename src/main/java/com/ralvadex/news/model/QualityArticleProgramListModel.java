/*
 * Feed card wrapping QualityArticleProgramItemModel entries; getViewType always returns 1017.
 */
package com.ralvadex.news.model;

import java.util.List;

public class QualityArticleProgramListModel extends INewsData {

    public List<QualityArticleProgramItemModel> programItemModelList;

    @Override
    public int getViewType() {
        return 1017;
    }
}
