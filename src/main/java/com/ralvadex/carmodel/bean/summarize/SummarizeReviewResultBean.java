/*
 * Pairs a SummarizeTopicInfo with a CarCommonUserBean user; both fields start null and are set
 * independently.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class SummarizeReviewResultBean {
    private SummarizeTopicInfo  topicInfo;
    private CarCommonUserBean   user      ;

    public SummarizeTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(SummarizeTopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    public void setUser(CarCommonUserBean user) {
        this.user = user;
    }

}
