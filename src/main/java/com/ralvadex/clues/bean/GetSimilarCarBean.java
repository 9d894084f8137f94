/*
 * Wraps a list of InquiryAddBean.SimilarCarsBean entries; getList returns the raw field, so it is
 * null until setList is called.
 */
package com.ralvadex.clues.bean;

import java.util.List;

public class GetSimilarCarBean {

    /**
     * id : 4624
     * serialName : 斯柯达·法比亚
     * precede : 2.15-2.79万
     */

    private List<InquiryAddBean.SimilarCarsBean> list;

    public List<InquiryAddBean.SimilarCarsBean> getList() {
        return list;
    }

    public void setList(List<InquiryAddBean.SimilarCarsBean> list) {
        this.list = list;
    }
}
