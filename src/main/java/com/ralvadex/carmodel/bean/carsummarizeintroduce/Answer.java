/*
 * Bundles an answer's user, its AnswerInfo and a list of QaPhoto.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class Answer {

    public User user;

    public AnswerInfo info;

    public List<QaPhoto> photos;
}
