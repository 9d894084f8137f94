/*
 * Home row holding a question and answer that always reports QA_TYPE; groupType goes with GROUP_1
 * or GROUP_2.
 */
package com.ralvadex.libinteraction_qa.model;

public class QaHomeQaModel implements IQaHomeModel {
    public static final int GROUP_1 = 1;
    public static final int GROUP_2 = 2;

    public int groupType;
    public Question question;
    public Answer answer;
    @Override
    public int getStateType() {
        return QA_TYPE;
    }
}
