package com.ralvadex.interaction_evaluation.bean;

/**
 * 是否限制发布点评接口返回实体类
 *
 */
public class PubCheckBean {

    /**
     * 是否可以发布
     * 1: 可以 0：不可以
     */
    public int canPub;

    /**
     * 口碑类型
     * 2:原创点评 3:小视频
     */
    public int reviewType;

    /**
     * 车型类型,0--轿车 1--suv 2--mpv
     */
    public int carType;

    /**
     * 最近一条原创点评/小视频点评id
     */
    public long firstReviewId;
}
