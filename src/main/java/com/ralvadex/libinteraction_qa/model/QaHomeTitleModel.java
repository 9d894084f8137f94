/*
 * Home section title row with its text, a show-more flag and a titleId that goes with the TITLE_ID
 * constants; it always reports TITLE_TYPE.
 */
package com.ralvadex.libinteraction_qa.model;

public class QaHomeTitleModel implements IQaHomeModel {
    public static final int TITLE_ID_1 = 1;
    public static final int TITLE_ID_2 = 2;
    public static final int TITLE_ID_3 = 3;
    public String title;
    public boolean isShowMore;
    public int titleId;

    @Override
    public int getStateType() {
        return TITLE_TYPE;
    }

}
