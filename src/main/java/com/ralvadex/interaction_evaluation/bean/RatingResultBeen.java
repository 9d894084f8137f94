/*
 * A rating row whose getStateType is fixed at RATING_TYPE (-1). It holds serialId, rating strings,
 * two TagBean lists, text fields, a CarScoreBean and counters.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * 点评车型打分车款实体类
 */
public class RatingResultBeen implements IEvaluationBean {

    /**
     * 点评车型参数
     */
    public int serialId;
    public String levelRating; //车系评分
    public int selectedPosition;
    public List<TagBean> tagList; // 长Vip标签
    public List<TagBean> cTagList; //短VIP标签
    public String dianpingcontent;
    public String dianpingtext;
    public CarScoreBean carScoreBean;
    public int authorCount; // 作者总人数
    public int dataType;
    public boolean isOpen = false;
    /**
     * A String kept separately from levelRating; no code here links the two.
     */
    public String rating;
    public boolean mFlag = false;

    @Override
    public int getStateType() {
        return RATING_TYPE;
    }
}
