/*
 * Evaluation data with a title, link, score and max score as strings, a ScoreDic and several
 * timing strings; it is also an IBaseBean item typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class EvaluateInfo implements IBaseBean {
    public String title;
    public String h5Url;
    /**
     * Both score and maxScore are Strings; nothing here parses them or checks score against
     * maxScore.
     */
    public String score;
    public String maxScore;
    /**
     * Starts at 0 and is not tied to any list size here.
     */
    public int itemNum = 0;
    public ScoreDic scoreDic;
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;
    public String styleName;
    public String stopZero;
    public String jiaSu0To100;
    public String espOff;
    public String espOn;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
