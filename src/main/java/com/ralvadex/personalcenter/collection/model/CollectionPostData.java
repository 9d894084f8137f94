package com.ralvadex.personalcenter.collection.model;

/**
 * One answer of the collection guide: the question and the chosen answer.
 */
public class CollectionPostData {
    public String question;
    public String answer;

    public CollectionPostData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
