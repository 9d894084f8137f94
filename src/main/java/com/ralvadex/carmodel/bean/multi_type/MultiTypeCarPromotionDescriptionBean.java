/*
 * Wraps one NewsInfoBean from PromotionDetailResponseBean behind a getter and setter; the getter
 * returns the stored reference, which is null when unset.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;

public class MultiTypeCarPromotionDescriptionBean {
    private PromotionDetailResponseBean.NewsInfoBean newsInfoBean;

    public PromotionDetailResponseBean.NewsInfoBean getNewsInfoBean() {
        return newsInfoBean;
    }

    public void setNewsInfoBean(PromotionDetailResponseBean.NewsInfoBean newsInfoBean) {
        this.newsInfoBean = newsInfoBean;
    }
}
