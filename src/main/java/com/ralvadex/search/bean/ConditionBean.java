package com.ralvadex.search.bean;

import com.ralvadex.carmodel.bean.TopicInfoListBean;

import java.util.List;

/**
 * An owner's review of a car.
 */
public class ConditionBean {
    public String id;
    public SearchResultUserBean user;
    public String carName;
    public String content;
    public List<TopicInfoListBean> tagInfoList;
    public String metaUrl;
    public int rating;
    public String createTime;
    public int addTopicCount;
    public String purchasePrice;
    public String fuelValue;
    /**
     * 2 for an electric car, whose fuel value is a range.
     */
    public int carType;
    public int isDigest;
    public int isRecommand;
    /**
     * Comma-separated picture urls.
     */
    public String topicImages;
    public int haveVideo;
    /**
     * 1 when the row sits inside a card and takes the short bottom.
     */
    public int from;
    public String shareUrl;
    public String shareImage;
    public int ding;
    public boolean isDing;
    public int commentCount;
}
