/*
 * Serializable pair of a title and answer text, both set together through the single constructor.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class CacheAnswer implements Serializable {

    public String title;
    public String answerContent;

    public CacheAnswer(String title, String answerContent) {
        this.title = title;
        this.answerContent = answerContent;
    }
}
