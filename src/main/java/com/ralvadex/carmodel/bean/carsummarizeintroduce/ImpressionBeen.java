/*
 * Review summary with rating figures kept as strings, a report flag and lists of good and bad
 * SummarizeBeen entries; it is an IBaseBean item typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class ImpressionBeen implements IBaseBean {

    /**
     * 平均评分
     */
    public String AverageRating;
    /**
     * 口碑数
     */
    public String TopicCount;
    /**
     * 参与评分数
     */
    public String VoteCount;
    /******************
     * 口碑质量
     **************/
    public String CsLevelRating;
    /**
     * 评分离散度
     */
    public String RatingVariance;
    /**
     * A primitive, so it is false unless set.
     */
    public boolean IsExistsReport;
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    /**
     * Both lists start null, not empty.
     */
    public List<SummarizeBeen> ResultGood;
    public List<SummarizeBeen> ResultBad;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
