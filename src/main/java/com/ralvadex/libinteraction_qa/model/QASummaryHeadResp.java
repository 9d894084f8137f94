/*
 * Summary header data: flags for whether QA and graph data exist, the ring chart entries and the
 * QATag list.
 */
package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.libinteraction_qa.widgets.RingDataBean;

import java.util.List;

public class QASummaryHeadResp {

    public boolean hasQA;
    public boolean hasGraph;
    public List<RingDataBean> ringDataBeanList;
    public List<QATag> tagList;


}
