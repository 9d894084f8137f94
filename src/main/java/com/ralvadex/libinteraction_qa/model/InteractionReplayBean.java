/*
 * Page of reply detail entries (each one question with one answer) plus a size count.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class InteractionReplayBean extends InteractionBaseBean {

    public int size;
    public List<InteractionRepleyDetailBean> list;

}
