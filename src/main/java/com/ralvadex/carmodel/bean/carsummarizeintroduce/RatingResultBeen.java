/*
 * Rating result for one serial ID, holding rating strings, an author count, review text, two tag
 * lists and list UI state. isOpen starts true, so an entry shows as expanded until changed, and
 * selectedPosition starts at 0.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TagBean;

import java.util.List;

public class RatingResultBeen extends CarmodelBaseBeen {

    public int serialId;
    public String rating;
    public String levelRating;
    public int authorCount;
    public String dianpingcontent;
    public String dianpingtext;
    public int dataType;
    //是否展开
    public boolean isOpen = true;
    //选择第几个
    public int selectedPosition;
    public CarScoreBean mBean;

    /**
     * tagList and cTagList are two separate lists, and either stays null until assigned.
     */
    public List<TagBean> tagList;
    public List<TagBean> cTagList;

}
