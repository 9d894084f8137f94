/*
 * Plain answer details; counts such as uzan and ucomment are ints that stay 0 when unset.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class AnswerInfo {

    public String content;

    public String createTime;
    public boolean isBestAnswer;
    public int questionId;
    public int ucomment;
    public boolean isZan;
    public String updateTime;
    public int uzan;
    public int verfyStatus;

}
