/*
 * One question and answer pair, used as the item type of InteractionReplayBean lists.
 */
package com.ralvadex.libinteraction_qa.model;

public class InteractionRepleyDetailBean extends InteractionBaseBean {
    public Question question;
    public  Answer answer;
}
