package com.drarono.viewmodel.interaction.zone;

import java.io.Serializable;

/**
 * One change of a PageSynModel: the action tells which value it carries.
 */
public class PageSynActionModel implements Serializable {
    public static final int ACTION_TYPE_PRAISE = 1;
    public static final int ACTION_TYPE_PRAISE_STATUS = 2;
    public static final int ACTION_TYPE_COMMENT = 3;

    public int action;
    public int value;

    public int getPraiseCount() {
        return value;
    }

    /**
     * 1: the user has praised the item.
     */
    public boolean getPraiseStatus() {
        return value == 1;
    }

    public int getCommentCount() {
        return value;
    }
}
