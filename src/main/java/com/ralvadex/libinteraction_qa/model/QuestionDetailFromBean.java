/*
 * Row holding a car with a hasCar flag and a size; it always reports fromType.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailFromBean implements IBaseQuestionDetailBean {
    public int size;
    public boolean hasCar;
    public Car car;

    @Override
    public int getStateType() {
        return fromType;
    }
}
