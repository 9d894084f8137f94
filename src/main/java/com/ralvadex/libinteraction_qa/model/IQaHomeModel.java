/*
 * Contract for home-list rows: implementers report a row kind from getStateType, using the codes
 * 100 to 104 declared here.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public interface IQaHomeModel extends Serializable {

    int TOPIC_TYPE = 100;
    int TITLE_TYPE = 101;
    int CAR_TYPE = 102;
    int QA_TYPE = 103;
    int EMPTY_VIEW = 104;


    int getStateType();
}
