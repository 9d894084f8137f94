/*
 * An empty-state row whose getStateType is fixed at EMPTY_TYPE (-2). The three GET_REVIEW_LIST
 * constants (0, 1, 2) sit beside the int state field, and isShowButton starts false.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 点评列表空数据Item
 */

public class EmptyEvaluationBean implements IEvaluationBean {

    public static final int GET_REVIEW_LIST_ERROR = 0;
    public static final int GET_REVIEW_LIST_FAIL = 1;
    public static final int GET_REVIEW_LIST_EMPTY = 2;

    public String content;
    public String buttonTips;
    public boolean isShowButton = false;
    public int state;

    @Override
    public int getStateType() {
        return IEvaluationBean.EMPTY_TYPE;
    }
}
