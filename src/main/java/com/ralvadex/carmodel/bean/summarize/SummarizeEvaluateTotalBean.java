/*
 * Groups a series' evaluation: total and top score as text, the web page link and a
 * SummarizeEvaluateScoreGroupBean holding the score groups.
 */
package com.ralvadex.carmodel.bean.summarize;

/**
 * The evaluation of a series: total and top score, score groups and its web page.
 */
public class SummarizeEvaluateTotalBean {
    private String score;
    /**
     * Both scores are strings, so nothing here compares score to maxScore or derives a ratio.
     */
    private String maxScore;
    private String h5Url;
    /**
     * Null until setScoreDic runs.
     */
    private SummarizeEvaluateScoreGroupBean scoreDic;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public SummarizeEvaluateScoreGroupBean getScoreDic() {
        return scoreDic;
    }

    public void setScoreDic(SummarizeEvaluateScoreGroupBean scoreDic) {
        this.scoreDic = scoreDic;
    }
}
