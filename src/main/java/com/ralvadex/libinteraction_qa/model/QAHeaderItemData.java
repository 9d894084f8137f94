/*
 * Header item for QA lists that always reports TYPE_HEAD and wraps the summary head data.
 */
package com.ralvadex.libinteraction_qa.model;

public class QAHeaderItemData implements IQAItemData {

    public QASummaryHeadResp summaryHeadResp;

    @Override
    public int typeAskAnswer() {
        return TYPE_HEAD;
    }
}
