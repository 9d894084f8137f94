/*
 * One question with its answer, under the interaction base type.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * Description:问题 回答bean
 */

public class InteractionReplayOneBean extends InteractionBaseBean{
    public Question question;
    public Answer answer;
}
