/*
 * Groups one question's info with its related Car and User objects.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class Question {

    public QuestionInfo info;
    public Car car;
    public User user;
}
