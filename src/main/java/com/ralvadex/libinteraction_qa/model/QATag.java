/*
 * Tag with id, name, value, int percent, question count, a shown-in-graph flag, parent id and sort
 * order.
 */
package com.ralvadex.libinteraction_qa.model;

public class QATag {

    public int id;
    public String name;
    public String value;
    public int percent;
    public int questionCount;
    public boolean shownInGraph;
    public int parentId;
    public int sort;
}
