/*
 * Placeholder summary item that holds text and always reports TYPE_EMPTY.
 */
package com.ralvadex.libinteraction_qa.model;

public class QaEmptyItem implements IQaSummaryItem {

    public String emptyContent;

    @Override
    public int typeInQaItem() {
        return TYPE_EMPTY;
    }
}
