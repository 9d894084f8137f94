/*
 * Response page of SummaryQA entries with a size count.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QASummaryQuestionListResp {

    public int size;
    public List<SummaryQA> list;
}
