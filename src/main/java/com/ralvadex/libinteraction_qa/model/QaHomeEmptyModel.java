/*
 * Empty-view home row: getStateType always returns EMPTY_VIEW, while buttonState goes with the
 * EMPTY and ERROR constants.
 */
package com.ralvadex.libinteraction_qa.model;

public class QaHomeEmptyModel implements IQaHomeModel {

    public static final int EMPTY = 0;
    public static final int ERROR = 1;

    public int buttonState;

    @Override
    public int getStateType() {
        return EMPTY_VIEW;
    }

}
