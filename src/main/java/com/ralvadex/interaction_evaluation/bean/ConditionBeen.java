/*
 * A flat list row for one entry, mixing topic, video, add-topic, car, purchase and user fields,
 * with getStateType fixed at LIST_ITEM (10). Identity rests on the string id alone: equals and
 * hashCode read only id, so hash-based collections treat two instances with the same id as one
 * entry whatever their other fields. The nested topicInfo and the flat fields are separate public
 * fields, and nothing in the class copies values between them.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.drarono.viewmodel.user.model.User;

import java.util.List;

public class ConditionBeen implements IEvaluationBean {
    public String ad_picture_url;
    public String linkurl;
    public String topic_id;
    public String content;
    public String pic;
    public String viewnum;
    public String category_name;
    public String detailurl;
    public String id;
    public String title;
    public String descs;
    public String catId;
    public int status;//审核状态
    public String guid;
    /**
     * topicId is a long, separate from the String topic_id and the String id; equals and hashCode
     * look only at id.
     */
    public long topicId;
    public long videoId;
    public int cai;
    public int type;
    /*内容审核状态*/
    public int checkStatus;
    public int isDigest;// 是否是精品
    public int isRecommend;
    public String lastOpReason;
    public String shareUrl;
    public String shareImage;
    public int obsID;
    public String topicImages;
    public String videoUrl;
    public String topicImagesPath;
    public String videoImage;
    public int postCount;
    /*口碑*/
    public String DraronoHaoId;//用户id
    public int carType;
    public String carName; //车型名称
    public String purchasePrice; //购车价格
    public String trimId; //车型id
    public String fuelValue; //燃油消耗
    public String purchaseDate; //购车时间
    public String createTime; //创建时间
    public String useTime;
    public String source;
    public String badPoint;
    public String goodPoint;
    public String serialId; //车系id
    public double rating; //车系评分
    public int ding;
    public User user;
    public String purchaseCityId;
    public int haveAddTopic;
    public String addTopicImages;
    public String addContent;
    public String addVideoImage;
    public String addVideoId;
    public String addVideoWholeUrl;
    public String metaUrl;
    public String videoDuration;
    public int videoType;
    public int pictype;
    public int haveVideo;
    public int metaDuration;
    public int informationType;//资讯类型

    public String addPicList;

    /**
     * 文章阅读相关
     */
    public boolean isDing;
    public boolean isPlay; // 视频是否继续播放
    public int position; // 列表所在模块位置
    public int cPos; // 列表所在分模块位置
    public int isAuthen;
    public int from; // 来源
    public int isFromHistory = 0; // 是否是从历史浏览进入（1是，0否）

    public List<TopicInfoListBean> tagInfoList;//话题标签
    public TagInfoBean tagInfo;
    public int addTopicCount;
    public long addTopicId;
    public TopicInfo topicInfo;

    @Override
    public int getStateType() {
        return LIST_ITEM;
    }

    /**
     * True only for the same reference, or an object of exactly this runtime class with a non-null
     * equal id. For example, two beans with id "42" are equal even if their titles differ, while
     * two beans with null ids are unequal unless they are the same object. The getClass check
     * keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass() == this.getClass()) {
            ConditionBeen c = (ConditionBeen) o;
            return this.id != null && this.id.equals(c.id);
        }
        return false;
    }

    /**
     * Hashes only id, matching equals; a null id hashes to 0, which stays consistent because a
     * null-id bean equals only itself.
     */
    @Override
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }
}
