/*
 * A large CarmodelBaseBeen describing one post or review entry, with user, content, media, rating
 * and status fields. Its identity is its id string: equals and hashCode read only id, so two beans
 * with the same id count as equal however their other fields differ, and a bean with a null id
 * equals only itself.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

import java.util.List;

public class ConditionBeen extends CarmodelBaseBeen {
    public String guid;
    public int postCount;
    public int type;
    public String badPoint;
    /**
     * Starts false; isFromHistory likewise starts at 0.
     */
    public boolean isPlay = false;
    public int carType;
    public int cPos;
    public String goodPoint;
    public String fuelValue;
    public String pic;
    public String videoUrl;
    public String videoImage;
    public String topicImages;
    public String topicImagesPath;
    public List<TopicInfoListBean> tagInfoList;
    public TagInfoBean tagInfo;
    public double rating;
    public String carName;
    public int isDigest;
    public int from;
    public String DraronoHaoId;
    public int position;
    public String addContent;
    public String addPicList;
    public String addVideoId;

    public int addTopicCount;
    public long addTopicId;
    public String addVideoWholeUrl;
    public String addVideoImage;
    public String addTopicImages;
    public int haveAddTopic;
    public int haveVideo;

    public String source;
    public String category_name;
    public long topicId;
    public CarCommonUserBean user;
    public String title;
    public String content;
    public int pictype;
    public int cai;
    public int ding;
    public boolean isDing;
    public int isFromHistory = 0;
    public String detailurl;
    public String purchaseDate;
    public String serialId;
    public int isRecommend;
    public String lastOpReason;
    public String linkurl;
    public String ad_picture_url;
    public String shareUrl;
    public String shareImage;
    public int obsID;
    public String descs;
    public int isAuthen;
    public String topic_id;
    /**
     * The only field equals and hashCode use; keep it unchanged while the bean sits in a
     * hash-based collection, since its hash follows it.
     */
    public String id;
    public String purchasePrice;
    public String purchaseCityId;
    public String useTime;
    public String trimId;
    public String catId;
    public String createTime;
    public String viewnum;
    public long videoId;
    public String metaUrl;


    public int metaDuration;


    public TopicInfo topicInfo;
    public int status;
    public int checkStatus;


    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a ConditionBeen even with the
        // same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Example: ids "12" and "12" give true; a null id here gives false, even when the other id
        // is also null.
        return id == null ? false : id.equals(((ConditionBeen) obj).id) ? true : false;
    }

    @Override
    public int hashCode() {

        // A null id hashes to 0; beans with null ids share that hash yet stay unequal, which the
        // hash contract allows.
        return id == null ? 0 : id.hashCode();
    }
}
