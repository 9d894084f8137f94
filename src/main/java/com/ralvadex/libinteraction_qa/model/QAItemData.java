/*
 * Normal QA list item that reports TYPE_ITEM while holding the same head response type.
 */
package com.ralvadex.libinteraction_qa.model;

public class QAItemData implements IQAItemData {

    public QASummaryHeadResp summaryHeadResp;

    @Override
    public int typeAskAnswer() {
        return TYPE_ITEM;
    }

}
