/*
 * Holds one score group's percent, its description and a finished flag.
 */
package com.ralvadex.carmodel.bean.summarize;

/**
 * The score of one evaluation group.
 */
public class SummarizeEvaluateScoreBean {
    private double percent;
    private String scoreDesc;
    private boolean isFinished;

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    /**
     * The class has no setter for this flag, so a bean built with new reports false.
     */
    public boolean isFinished() {
        return isFinished;
    }
}
