/*
 * Wraps one page of description list items as a single list with a getter and a setter.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of descriptions.
 */
public class CarDescriptionResponseBean {
    /**
     * Null until set; the list is returned as stored, not copied.
     */
    private List<com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean> list;

    public List<com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean> getList() {
        return list;
    }

    public void setList(List<com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean> list) {
        this.list = list;
    }
}
