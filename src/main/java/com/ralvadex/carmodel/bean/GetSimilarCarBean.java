/*
 * Wraps a list of similar-car entries typed by InquiryAddBean's nested SimilarCarsBean. getList
 * returns null until a list is set.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.bean.InquiryAddBean;

import java.util.List;

public class GetSimilarCarBean {


    private List<InquiryAddBean.SimilarCarsBean> list;

    public List<InquiryAddBean.SimilarCarsBean> getList() {
        return list;
    }

    public void setList(List<InquiryAddBean.SimilarCarsBean> list) {
        this.list = list;
    }
}
