package com.ralvadex.interaction_evaluation.bean;

/**
 * 降价通知关注全新车型返回实体类
 *
 */
public class CarSdConcernBean {
    /**
     * 关注类型,1：未关注，2：已关注
     */
    public int attentionType;
    /**
     * 关注人数
     */
    public int attentionCount;

}
