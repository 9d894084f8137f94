/*
 * Holds a list of RecommNews items; this class does not implement INewDetailData.
 */
package com.ralvadex.news.model.itemmodel;

import java.util.List;

public class NewsRecommModel {
    
    public List <RecommNews> list;
}
