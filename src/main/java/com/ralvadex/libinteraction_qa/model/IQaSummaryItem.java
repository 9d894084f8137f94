package com.ralvadex.libinteraction_qa.model;

public interface IQaSummaryItem {

    /**
     * SummaryQA returns its own type field, so it can report either value.
     */
    int TYPE_EMPTY = 0;
    int TYPE_NORMAL = 1;

    /**
     * @return 0 empty item, 1 normal item
     */
    int typeInQaItem();
}
