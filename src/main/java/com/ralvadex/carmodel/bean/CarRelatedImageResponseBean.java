/*
 * Wraps a list of related image groups together with a count and two panorama URLs. The fields are
 * public, so the accessors and direct field access reach the same data.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarRelatedImageResponseBean {
    public List<CarRelatedImageGroupBean> list;
    public String panoInnerUrl;
    public String panoOutUrl;
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CarRelatedImageGroupBean> getList() {
        return list;
    }

    public void setList(List<CarRelatedImageGroupBean> list) {
        this.list = list;
    }
}
