/*
 * Serializable question body: title, content, string ids and timestamps, a verification status and
 * message, reward fields (coin and reward id), an answer count, and flags for car, answered,
 * reward request, best answer and good rating.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class QuestionInfo implements Serializable{

    public boolean hasCar;
    public int veryfyStatus;
    public String veryfyMessage;
    public boolean isAnswered;
    public boolean askReward;
    public String guid;
    public String title;
    public String content;
    public int coin;
    public int answersCount;
    public int rewardId;
    public String createTime;
    public String questionId;
    public String updateTime;
    public String userId;

    public boolean hasBestAnswer;

    public boolean signGood;//好评好答标志


}
