/*
 * Response to submitting a question, carrying a question id.
 */
package com.ralvadex.libinteraction_qa.model;

public class SubmitQuestionResp {

    public String questionId;
}
