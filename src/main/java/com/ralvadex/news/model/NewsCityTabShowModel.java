/*
 * Response shape for a city tab: three ItemModel lists and one NewsCarModel list.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsCityTabShowModel {
    public List<ItemModel> focusList;
    public List<ItemModel> areaRecommendList;
    public List<NewsCarModel> carModeList;
    public List<ItemModel> operateList;
}
