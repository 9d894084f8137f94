/*
 * A row whose getStateType always returns SELECT_CAR_TYPE (0), holding a car name, int id and
 * isShow flag.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 发布点评选择车系车型列表实体类
 */
public class ChooseCarBean implements IEvaluationBean {

    public String carName;
    public int carId;
    public boolean isShow; // 是否显示车系

    @Override
    public int getStateType() {
        return SELECT_CAR_TYPE;
    }
}
