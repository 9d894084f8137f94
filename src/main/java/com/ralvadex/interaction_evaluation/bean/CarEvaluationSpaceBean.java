/*
 * A list row with no fields whose getStateType always returns SPACE_TYPE (12).
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 口碑列表Item间的Space
 */

public class CarEvaluationSpaceBean implements IEvaluationBean {
    @Override
    public int getStateType() {
        return SPACE_TYPE;
    }
}
