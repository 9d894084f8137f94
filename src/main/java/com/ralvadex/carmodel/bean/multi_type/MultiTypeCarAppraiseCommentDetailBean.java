/*
 * Wraps a CarModelCommonCommentBean in a field that is public and also has a getter and setter, so
 * direct access and the accessors read and write the same reference.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;

public class MultiTypeCarAppraiseCommentDetailBean {
    public CarModelCommonCommentBean carModelCommonCommentBean;

    public CarModelCommonCommentBean getCarModelCommonCommentBean() {
        return carModelCommonCommentBean;
    }

    public void setCarModelCommonCommentBean(CarModelCommonCommentBean carModelCommonCommentBean) {
        this.carModelCommonCommentBean = carModelCommonCommentBean;
    }
}
