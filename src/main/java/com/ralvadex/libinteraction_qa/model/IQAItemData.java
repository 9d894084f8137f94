package com.ralvadex.libinteraction_qa.model;

public interface IQAItemData {

    /**
     * QAHeaderItemData returns TYPE_HEAD and QAItemData returns TYPE_ITEM.
     */
    int TYPE_HEAD = 0;
    int TYPE_ITEM = 1;

    /**
     * @return 0 head, 1 ask answer
     */
    int typeAskAnswer();
}
