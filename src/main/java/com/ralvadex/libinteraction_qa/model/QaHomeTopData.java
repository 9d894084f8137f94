/*
 * Home top payload: the list of section entries and a list of QA rows.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QaHomeTopData {

    public List<QaHomeTopSortData> list;

    public List<QaHomeQaModel> likeList;
}
