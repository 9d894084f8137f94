package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;
import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

public class TopicInfo implements Serializable
{
    /**
     * id, topic_id and topicId are three separate fields; setting one never updates the others.
     */
    public String id;
    public int pictype;//2，图片 3，图片，通过meta_url区分是不是图集
    public String topic_id;
    public String title;
    public String content;
    public String ad_picture_url;
    public String linkurl;
    public String pic;
    public String precontent;
    public String category_name;
    public String descs;
    public String viewnum;
    public int ding;
    public int cai;
    public boolean isDing;
    public String topicImagesPath; // 本地使用
    public String topicImages;
    public int status;//审核状态
    public int checkStatus;
    public int isDigest;
    public int isRecommend;
    public String lastOpReason;
    /**
     * topicId is an int here but a long in ConditionBeen; larger values will not fit.
     */
    public int topicId;
    public int position;
    /**
     * rating is a double here, while TopicInfoListBean keeps an int rating.
     */
    public double rating;

    public String catId;
    public String detailurl;
    public String createTime;
    /**
     * purchaseCityId is an int here but a String in ConditionBeen; convert when copying between
     * them.
     */
    public int purchaseCityId;
    public String purchasePrice;
    public String useTime;
    public String goodPoint;
    public String badPoint;
    public String serialId;
    public int carType;
    public String fuelValue;
    public String trimId;
    public String carName;
    public String guid;
    public String purchaseDate;
    public int type;
    public User user;
    public String shareUrl;//口碑分享链接
    public int postCount;//口碑回复数
    public int obsID;
    public String metaUrl;///图集地址
    public int metaDuration; //视频时长
    public String carYear; // 车型年份
    public List<TopicInfoListBean> tagInfoList;//话题标签
    public int daiTopicId; //采集的话题id
    /**
     * Held as a String, so test against "0" with equals, not ==.
     */
    public String picList;//0--没图   ！0有图
    public String videoWholeUrl; // 小视频地址 拼接上才能播
    public String firstFrame; // 小视频第一帧图地址
    public String videoId; // 小视频的id
    public String videoImage; // 口碑视频封面
    public String carBaseName;//车型本车名称

    public String serialName; //车系名字
    public String serialPicture; // 车系图

    public List<AddTopicList> addTopicList;

    public int isAuthen;

    /**
     * precontent has a setter only; read the field directly.
     */
    public void setPrecontent(String precontent){
        this.precontent = precontent;
    }

    public int getPictype() {
        return pictype;
    }

    public void setPictype(int pictype) {
        this.pictype = pictype;
    }

    /**
     * Accessors cover only some fields; the rest are read and written directly.
     */
    public String getAd_picture_url() {
        return ad_picture_url;
    }

    public void setAd_picture_url(String ad_picture_url) {
        this.ad_picture_url = ad_picture_url;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    /**
     * One entry of addTopicList. addTagsContent is a list of tags while addTags is a single
     * String, and addTopicId is a long while the outer topicId is an int.
     */
    public static class AddTopicList extends CommentBaseBeen{

        public List<TopicInfoListBean> addTagsContent;
        public String addContent;
        public String addVideoImage;
        public String addTopicImages;
        public String addVideoId;
        public String firstFrame;
        public String addCreateTime;
        public long addTopicId;
        public String useTime;
        public String addTags;


    }


}
