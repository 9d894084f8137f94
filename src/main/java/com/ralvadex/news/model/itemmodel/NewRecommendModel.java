/*
 * Holds a list of NewsRecommend items; this class does not implement INewDetailData.
 */
package com.ralvadex.news.model.itemmodel;

import java.util.List;

public class NewRecommendModel {
    
    public List <NewsRecommend> mList;
}
