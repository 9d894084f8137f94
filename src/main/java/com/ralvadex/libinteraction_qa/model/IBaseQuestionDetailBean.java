/*
 * Contract for question-detail rows: each implementing bean returns one of these constants from
 * getStateType, so a list can pick the layout for each row.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public interface IBaseQuestionDetailBean extends Serializable {

     int contentType = 0;
     int picType = 1;
     int fromType = 2;
     int answerNumType = 3;
     int AnswerListType = 4;
     int answerMoreType = 5;
     int LikeAnserTyep = 6;
     int likeAnserTypeTitle = 7;
     int topicType = 8;
     int CLUE_CARD_TYPE = 9;
     /**
      * The only negative code; QuestionDetailNoAnswerBean returns it.
      */
     int noAnswerType = -1;
    int getStateType();

}
