/*
 * Response to submitting an answer, carrying an answer id.
 */
package com.ralvadex.libinteraction_qa.model;

public class SubmitAnswerResp {

    public String answerId;
}
