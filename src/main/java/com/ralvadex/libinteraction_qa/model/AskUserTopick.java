/*
 * Topic entry for user selection that adds only an answered flag to BestAnswerBean.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * Description: 用户选择话题列表
 */
public class AskUserTopick extends BestAnswerBean {

    public boolean isAnswered;
}
