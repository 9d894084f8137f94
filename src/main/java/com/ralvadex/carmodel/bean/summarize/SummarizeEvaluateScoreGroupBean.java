/*
 * Holds six SummarizeEvaluateScoreBean values, one for each score group named in the class
 * comment, such as body and space or safety. Each field has a plain getter and setter with no
 * defaulting. A group missing from the payload therefore reads back as null, and every caller must
 * check before use.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeEvaluateScoreGroupBean {
    /**
     * bodyAndSpaceGroup : 车身/空间
     * safetyGroup : 安全性
     * ridingComfortGroup : 舒适性
     * dynamicPerformanceGroup : 动力性能
     * jsBaseGroup : 技术/基础
     * yhBaseGroup : 用户评分
     */

    private SummarizeEvaluateScoreBean bodyAndSpaceGroup;
    private SummarizeEvaluateScoreBean safetyGroup;
    private SummarizeEvaluateScoreBean ridingComfortGroup;
    private SummarizeEvaluateScoreBean dynamicPerformanceGroup;
    private SummarizeEvaluateScoreBean jsBaseGroup;
    /**
     * The class comment lists yhBaseGroup against user scoring, while the other five cover
     * evaluated categories; all six share the same bean type.
     */
    private SummarizeEvaluateScoreBean yhBaseGroup;

    public SummarizeEvaluateScoreBean getBodyAndSpaceGroup() {
        return bodyAndSpaceGroup;
    }

    public void setBodyAndSpaceGroup(SummarizeEvaluateScoreBean bodyAndSpaceGroup) {
        this.bodyAndSpaceGroup = bodyAndSpaceGroup;
    }

    public SummarizeEvaluateScoreBean getSafetyGroup() {
        return safetyGroup;
    }

    public void setSafetyGroup(SummarizeEvaluateScoreBean safetyGroup) {
        this.safetyGroup = safetyGroup;
    }

    public SummarizeEvaluateScoreBean getRidingComfortGroup() {
        return ridingComfortGroup;
    }

    public void setRidingComfortGroup(SummarizeEvaluateScoreBean ridingComfortGroup) {
        this.ridingComfortGroup = ridingComfortGroup;
    }

    public SummarizeEvaluateScoreBean getDynamicPerformanceGroup() {
        return dynamicPerformanceGroup;
    }

    public void setDynamicPerformanceGroup(SummarizeEvaluateScoreBean dynamicPerformanceGroup) {
        this.dynamicPerformanceGroup = dynamicPerformanceGroup;
    }

    public SummarizeEvaluateScoreBean getJsBaseGroup() {
        return jsBaseGroup;
    }

    public void setJsBaseGroup(SummarizeEvaluateScoreBean jsBaseGroup) {
        this.jsBaseGroup = jsBaseGroup;
    }

    public SummarizeEvaluateScoreBean getYhBaseGroup() {
        return yhBaseGroup;
    }

    public void setYhBaseGroup(SummarizeEvaluateScoreBean yhBaseGroup) {
        this.yhBaseGroup = yhBaseGroup;
    }
}
