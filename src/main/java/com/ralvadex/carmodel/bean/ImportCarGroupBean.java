/*
 * Pairs a list of ImportCarBean entries with an isMore flag; getList returns the field as stored,
 * so it is null until setList runs.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ImportCarGroupBean {
    private boolean isMore;

    public boolean isIsMore() {
        return isMore;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    public List<ImportCarBean> getList() {
        return list;
    }

    public void setList(List<ImportCarBean> list) {
        this.list = list;
    }

    private List<ImportCarBean> list;
}
