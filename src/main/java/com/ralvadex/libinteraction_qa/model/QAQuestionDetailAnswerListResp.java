/*
 * Response page of answers with a size, a total and the Answer list.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QAQuestionDetailAnswerListResp {

    public int size;
    public int total;

    public List<Answer> list;
}
