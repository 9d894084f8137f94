/*
 * Plain fields describing a question: IDs, title and content, create and update times kept as
 * strings, an answer count and status flags. The boolean fields default to false and the int
 * fields to 0 when never set.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QuestionInfo {

    public long questionId;
    public String title;
    public String content;
    public boolean hasBestAnswer;
    public String createTime;
    public String updateTime;
    public int answersCount;
    public boolean isAnswered;
    public int userId;
    public boolean hasCar;
    public boolean signGood;
    public int veryfyStatus;
    public String veryfyMessage;
}
