/*
 * Flat question and answer record with ids, titles, contents, creation times, an answer count, and
 * separate User objects for the question and the answer.
 */
package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;

public class QABean {

    public String questionId;
    public String questionTitle;
    public String questionContent;
    public String answerId;
    public String answerContent;
    public String createTime;
    public User questionUser;
    public User answerUser;
    public String answerCreateTime;
    public int answerCount;
}
