/*
 * Serializable question aggregate: the asking user, car, price card, topic list, info block, share
 * URL and photos.
 */
package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

    public User user;
    public QuestionDetailClueCardBean serialPrice; //车辆报价信息（车辆id）
    public Car car;
    /**
     * Holds the same Question type, so each nested entry can carry its own similarList.
     */
    public List<Question> similarList;
    public List<QuestionTopickTypeBean> topicList;
    public QuestionInfo info;
    public String shareUrl;
    public List<QaPhoto> photos;
}
