/*
 * A serializable holder of an unfinished entry: text, tags, media, chosen car, city and price
 * fields, with no behavior. Pictures are kept in the single picList string while tags are lists,
 * and the video is split across id, URL and cover fields. Unset fields keep Java defaults, so
 * isSave and isAddToTopic are false and topicId and addTopicId are 0 until assigned.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 口碑草稿箱的实体类
 */

public class KobeiDraftbean implements Serializable {

    public String buyCarDate;
    public String kobeiContent;//描述口碑内容
    public List<TagBean> mTagBeans;
    public List<TopicInfoListBean> tagInfoList;//话题标签
    public long topicId;
    public boolean isAddToTopic;
    public String picList;//图片url+','拼接在一起到字符串
    public String carName;//车型
    public String serialId;//车系id
    public String trimId;//车型id
    public String videoId;//小视频id
    public String videoUrl;//小视频地址
    public String videoCoverUrl;//小视频封面URL
    public String chooseCarTime;//选择车型的时间
    public int carType; //0--轿车 1--suv 2--mpv
    public String carPrice;//官方指导价
    public String carFuel;
    public String resourceText;//转采
    public long addTopicId;//点评对应的话题id
    public String cityId;
    public String cityName;
    public String guid;
    public String fuelUnit;
    public int tipStore;

    public boolean isSave;//进入发布页时判断是否保存到草稿箱



}
