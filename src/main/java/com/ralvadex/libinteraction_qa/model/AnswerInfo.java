/*
 * Serializable body of one answer: text, string ids for this answer, its question and the next and
 * previous answers, string timestamps, a verification status and message, best and good flags, and
 * int like and comment counters.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class AnswerInfo implements Serializable{

    public String content;
    public String guid;
    public String nextAnswerId;
    public String createTime;
    public String preAnswerId;
    public String answerId;
    public boolean isBestAnswer;
    public boolean signGood;//好评好答标志
    public String updateTime;
    public String questionId;

    public int veryfyStatus;
    public String veryfyMessage;

    public boolean isZan;
    public int uzan;
    public int ucomment;
}
