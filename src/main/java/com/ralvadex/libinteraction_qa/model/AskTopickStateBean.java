/*
 * Topic state view that pairs one topic header bean with its list of SummaryQA entries.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.ArrayList;

/**
 * Description: 话题中问题状态视图
 */
public class AskTopickStateBean extends BestAnswerBean {

    public AskTopictTitleBean topic;
    public ArrayList<SummaryQA> list;
}
