/*
 * Serializable topic reference with a type code, an id and a title.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class QuestionTopickTypeBean implements Serializable{

    public int topicType;
    public int id;
    public String title;
}
