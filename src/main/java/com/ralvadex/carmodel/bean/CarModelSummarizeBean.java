/*
 * Collects the pieces of a car model summary, each behind its own getter and setter: question,
 * used-car, kobei, video instruction, evaluation, like-car and car style summary data. Every field
 * except carListInfoNew is returned as stored and may be null; getCarListInfoNew alone substitutes
 * an empty list.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.ArrayList;
import java.util.List;

public class CarModelSummarizeBean {
    private QuestionListBean questionInfo;//问答信息
    private UsedCarListBean usedCarListBean;//二手车
    private KobeiListBean kobeiListBean;//口碑信息

    public VideoInstrutionListBean getVideoInstrutionListBean() {
        return videoInstrutionListBean;
    }

    public void setVideoInstrutionListBean(VideoInstrutionListBean videoInstrutionListBean) {
        this.videoInstrutionListBean = videoInstrutionListBean;
    }

    /**
     * Declared after its accessors, but where a field is declared has no effect on behaviour here.
     */
    private VideoInstrutionListBean videoInstrutionListBean;

    private SummarizeEvaluateTotalBean evaluateInfo;//评测信息

    public SummarizeEvaluateTotalBean getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(SummarizeEvaluateTotalBean evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    /**
     * The list reference is kept as passed in, not copied, so later changes the caller makes show
     * through getLikeInfo.
     */
    private List<SummarizeLikeCarBean> likeInfo;//看过也看过相关信息

    public List<SummarizeLikeCarBean> getLikeInfo() {
        return likeInfo;
    }

    public void setLikeInfo(List<SummarizeLikeCarBean> likeInfo) {
        this.likeInfo = likeInfo;
    }

    public KobeiListBean getKobeiListBean() {
        return kobeiListBean;
    }

    public void setKobeiListBean(KobeiListBean kobeiListBean) {
        this.kobeiListBean = kobeiListBean;
    }

    public QuestionListBean getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(QuestionListBean questionInfo) {
        this.questionInfo = questionInfo;
    }

    public UsedCarListBean getUsedCarListBean() {
        return usedCarListBean;
    }

    public void setUsedCarListBean(UsedCarListBean usedCarListBean) {
        this.usedCarListBean = usedCarListBean;
    }
    private List<CarStyleSummaryBean> carListInfoNew;

    /**
     * When the field is null, each call returns a new empty ArrayList that is never stored, so
     * adding to it changes nothing: getCarListInfoNew().add(x) followed by getCarListInfoNew()
     * still gives an empty list.
     */
    public List<CarStyleSummaryBean> getCarListInfoNew() {
        if (null == carListInfoNew) {
            return new ArrayList<CarStyleSummaryBean>();
        }
        return carListInfoNew;
    }

    public void setCarListInfoNew(List<CarStyleSummaryBean> carListInfoNew) {
        this.carListInfoNew = carListInfoNew;
    }
}
