/*
 * Question and answer summary item: type starts at 1 (TYPE_NORMAL), and typeInQaItem returns
 * whatever type holds.
 */
package com.ralvadex.libinteraction_qa.model;

public class SummaryQA implements IQaSummaryItem {

    public Question question;
    public Answer answer;
    public int type = 1;

    @Override
    public int typeInQaItem() {
        return type;
    }
}
