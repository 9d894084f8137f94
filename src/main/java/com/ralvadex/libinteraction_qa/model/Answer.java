/*
 * Serializable answer record that pairs an AnswerInfo body with the answering User and its
 * attached QaPhoto list.
 */
package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

public class Answer implements Serializable {

    public AnswerInfo info;

    public User user;

    public List<QaPhoto> photos;

}
