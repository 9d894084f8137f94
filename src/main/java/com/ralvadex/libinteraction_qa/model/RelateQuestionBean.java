/*
 * Related-question wrapper whose info is a non-static inner class holding the title, question id
 * and answer count.
 */
package com.ralvadex.libinteraction_qa.model;

public class RelateQuestionBean {

    public RelateQuestionInfo info;

    public class RelateQuestionInfo {
        public String title;
        public String questionId;
        public int answersCount;
    }
}
