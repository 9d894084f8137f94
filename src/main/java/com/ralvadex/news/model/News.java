/*
 * Holds one feed item as parsed from the server and picks which list card renders it. getViewType
 * maps the numeric type field to a view-type id. For types that match no case it uses the attached
 * adBean's type instead. For the image-grid types it also pads or trims coverImgs in place, so the
 * card gets the image count it expects. Everything else is public fields with plain accessors,
 * plus a constructor that fills a subset of them.
 */
package com.ralvadex.news.model;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.drarono.ssp.ad.bean.AdBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class News extends INewsData implements Serializable {
    /**
     * Fixed so that serialized News objects stay readable as long as the field layout stays
     * compatible; renaming or retyping fields breaks that.
     */
    private static final long serialVersionUID = -5809782578272943999L;
    /*type 1000 轮播
           1001 选车
           5 是二条新闻模式、2是观点模式、4是图集模式 1是摇摇模式        20 二图模式    6 视频模式
          21     三张右边的图集

          新闻话题列表的类型  33 我来说说
          46  问答详情的问题详情类型
          57  直播
          59  课程
          */
    public static final int type_1000 = 1000;
    /**
     * Each type_ constant is a value of the type field that getViewType switches on; 1000 and 1001
     * are matched there by literal rather than by these names.
     */
    public static final int type_1001 = 1001;
    public static final int type_2 = 2;
    public static final int type_4 = 4;
    public static final int type_5 = 5;
    public static final int type_6 = 6;
    public static final int type_9 = 9;
    public static final int type_20 = 20;
    public static final int type_21 = 21;
    public static final int type_23 = 23;
    public static final int type_30 = 30;

    public static final int type_33 = 33;
    public static final int type_34 = 34;
    public static final int type_36 = 36;
    public static final int type_37 = 37;
    public static final int type_38 = 38;
    public static final int type_39 = 39;
    public static final int type_40 = 40;
    public static final int type_41 = 41;
    public static final int type_42 = 42;
    public static final int type_43 = 43;

    public static final int type_44 = 44;
    public static final int type_45 = 45;
    public static final int type_46 = 46;
    public static final int type_49 = 49;
    public static final int type_51 = 51;
    public static final int type_53 = 53;
    public static final int type_56 = 56;
    public static final int type_57 = 57;
    public static final int type_58 = 58; // 赛事 or 报名
    public static final int type_59 = 59; // 课程
    public static final int type_62 = 62; // 问答回复

    public static final int STATUS_ADVANCE = 1;//预告
    public static final int STATUS_LIVE = 2;//直播
    public static final int STATUS_TRANSFORM = 3;//转码
    public static final int STATUS_PLAY = 4; //回放


    public String createTime; //发布时间
    public int carId;   //车型

    public int serialId;
    public String serialName;
    /**
     * Selects the branch in getViewType; a value with no matching case falls through to the lookup
     * on adBean.
     */
    public int type;
    public String id;
    public String title;
    public String url;

    public String firstFrame;
    public ShareData shareData;
    /**
     * May arrive null. For types 20, 21, 23, 30, 38, 39 and 43, getViewType replaces null with a
     * new empty list and may add "default" placeholders or drop the second image, so the list must
     * be mutable for those types.
     */
    public List<String> coverImgs;
    public int commentCount; // 评论数
    public boolean stick; //是否置顶
    public int sortNum;// 位置
    public AnswerUser answerUser;
    public String content;
    public String purchasePrice; // 申请赠送评论的显示价格
    public int auditStatus;//审核状态
    public String questionContent;  // 回答者的问题信息内容
    public NewsCarModel carModel;
    /**
     * Read only by getViewType's default branch, when type matches none of the listed cases.
     */
    public AdBean adBean;//广告
    public int adBeanIndex;//广告位置
    public int publishMode;//标注来源 11用户上传，12用户录播 13直播转录播，21机构账号直播，22机构账号录播
    public String schema;
    public int supportCount;
    public int supportStatus;
    public int visitCount;
    public String mp4Link;
    public List<VideoQuality> resource;
    public long publishTimestamp;//发布时间时间戳 unix
    public String duration;
    public int imgCount;
    public String newsDetail;
    public String mp3Link;
    public int source;
    public String publishTime;
    public String reducePrice; // 申请赠送降价金额
    public String answerId;
    public int saleState;
    public String vendorName;
    public String minCarPriceText;
    public String price;   //车型的官方指导价
    public long[] shortVideoIdList;// 精编列表

    public int liveStatus; //直播状态
    public int status;
    public int liveScreenType; //1横屏，2竖屏
    public String tabId;// 在栏目多栏目显示时，避免冲突

    public float mCurrentProgress;

    public int carType; //车type（1:新车 2：二手车）
    public int isOfferAReward; //是否可打赏（0：不可 1：可以）
    public int rating;//车评分
    public int haveShortVideo; //是否有短视频
    public int legibility;

    public String beginTime; //直播开始时间
    public String channelName; //直播渠道名

    public String position;

    //服务器推送id
    public String uniqueId;
    //日报
    public int isDaily;
    //下架模型 对象
    public LinkData linkData;


    public int forumId;
    public String forumName;
    public int postType;
    public ProgramInfo program;
    /*****渣土车埋点相关字段*****/
    public Map<String, String> rc_para;//记录分发请求返回的一些字段,点击,曝光调用分发埋点上报的时候需要所有字段
    /**
     * Starts false and nothing in this class changes it.
     */
    public boolean isLocalPrice = false; //是否获取到本地城市报价
    /** end **/
    public NewsHotTopic hotTopic;
    public String urlSchema;
    public boolean isMyDynamic = false;
    public int followType; //关注状态

    public String fuelValue; //水/卡路里
    //邀请点评回答过邀请吗
    public boolean answerSignGood = false;
    public UserInfo user;
    public String latestTime; //新回复时间  问答回复类型

    public long dataCreateTime;
    public int imageWidth;
    public int imageHeight;
    /**
     * Holds child items of the same class, so one News can carry a nested list of News.
     */
    public List<News> dataList;
    public List<TopicListBean>  topicList;
    public String description;
    public int invoiceCount;


    public String rewardCountDesc;

    /**
     * Leaves every field at its default, with null lists and a null adBean; callers must cope with
     * a null coverImgs until getViewType normalises it for the grid types.
     */
    public News() {
    }

    /**
     * Stores each argument directly, so the caller's coverImgs and resource lists are shared, and
     * a later getViewType can change the caller's coverImgs. Fields not listed keep their
     * defaults; adBean stays null, so a type with no case gives 0.
     */
    public News(String id, String title, List<String> coverImgs, int type,
                int publishMode, int imgCount, int commentCount,
                int supportCount, int supportStatus, int visitCount,
                String mp4Link, List<VideoQuality> resource, String duration,
                String newsDetail, String description, ShareData shareData,
                UserInfo user, String tabId, int imageWidth,
                int imageHeight, long dataCreateTime) {
        this.id = id;
        this.title = title;
        this.coverImgs = coverImgs;
        this.type = type;
        this.publishMode = publishMode;
        this.imgCount = imgCount;
        this.commentCount = commentCount;
        this.supportCount = supportCount;
        this.supportStatus = supportStatus;
        this.visitCount = visitCount;
        this.mp4Link = mp4Link;
        this.resource = resource;
        this.duration = duration;
        this.newsDetail = newsDetail;
        this.description = description;
        this.shareData = shareData;
        this.user = user;
        this.tabId = tabId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.dataCreateTime = dataCreateTime;
    }

    /**
     * Returns a view-type id, which is a separate numbering from type: several types share an id,
     * e.g. 2, 4 and 45 all give 2, and 5 gives 14 like the one-image layouts. The call can mutate
     * coverImgs, but repeating it on the same item returns the same id, because the list it leaves
     * behind lands in the same branch again.
     */
    @Override
    public int getViewType() {
        switch (type) {
            // 1000 and 1001 map to themselves.
            case 1000:
                return 1000;
            case 1001:
                return 1001;
            case type_2://观点模式
                return 2;
            case type_4://图集模式
                return 2;
            case type_5://三张大图 二连模式类型
                return 14;
            case type_6: //视频模式
                return 17;
            case type_9: //竖屏视频模式
                return 5;
            case type_20: //二图模式
            case type_21: //三图模式
                // Null becomes an empty list so the size checks below cannot throw; the new list
                // is stored in the field, not just used locally.
                coverImgs = coverImgs == null ? new ArrayList<String>() : coverImgs;
                // An empty list gets one "default" entry and the single-image card, so [] becomes
                // ["default"] and returns 14, and a second call sees size 1 and still returns 14.
                if (coverImgs.size() == 0) {
                    coverImgs.add("default");
                    return 14; //无图
                } else if (coverImgs.size() == 1) {
                    return 14;
                } else if (coverImgs.size() == 2) {
                    coverImgs.remove(1);
                    return 14;
                } else {
                    return 15;
                }
            // Always returns 15 and pads the list to three entries with "default". For example, []
            // becomes three placeholders, [a] becomes [a, default, default] and [a, b] becomes [a,
            // b, default]. Longer lists are left untouched.
            case type_23: //三图模式
                coverImgs = coverImgs == null ? new ArrayList<String>() : coverImgs;
                if (coverImgs.size() == 0) {
                    coverImgs.add("default");
                    coverImgs.add("default");
                    coverImgs.add("default");
                } else if (coverImgs.size() == 1) {
                    coverImgs.add(1, "default");
                    coverImgs.add(2, "default");
                } else if (coverImgs.size() == 2) {
                    coverImgs.add(2, "default");
                }
                return 15; //三图模式
            // Breaking out of the switch leads to the shared tail, which returns 1; type_39 takes
            // the same path.
            case type_30://广告
                break;
            case type_33://我来说说
                return 4;
            case type_36: //车模型
                return 44;
            case type_37://问答问题详情
                return 51;
            // Unlike type_20, two images are padded rather than trimmed: [a, b] becomes [a, b,
            // default] and falls through to return 15. Zero or one image returns 14, and an empty
            // list first gets one "default" entry.
            case type_38: //全文
                coverImgs = coverImgs == null ? new ArrayList<String>() : coverImgs;
                if (coverImgs.size() == 0) {
                    coverImgs.add("default");
                    return 14;
                } else if (coverImgs.size() == 1) {
                    return 14;
                } else if (coverImgs.size() == 2) {
                    coverImgs.add(2, "default");
                }
                return 15;
            case type_39://未关注内容模块
                break;
            case type_40://质量文章
                return 40;
            case type_41: //问答
                // Returns the type value itself, 41.
                return type_41;
            case type_42://车评
                return 45;
            // Same trimming and ids as type_20 and type_21.
            case type_43: //大家买车9图类型
                coverImgs = coverImgs == null ? new ArrayList<String>() : coverImgs;
                if (coverImgs.size() == 0) {
                    coverImgs.add("default");
                    return 14; //无图
                } else if (coverImgs.size() == 1) {
                    return 14;
                } else if (coverImgs.size() == 2) {
                    coverImgs.remove(1);
                    return 14;
                } else {
                    return 15;
                }
            case type_34:  //推广运营位
                return 3;
            case type_44: //车型详情详情
                return 43;
            case type_45://无图
                return 2;
            case type_46://无图
                return 50;
            case type_49: // 以图搜图
                return 52;
            case type_53: //电子票
                return 55;
            case type_51://大家都答
                return 37;
            case type_56://点评
                return 42;
            case type_57://直播
                return 57;
            case type_58://赛事 or 证照
                return 58;
            case type_59://课程
                return 59;
            case type_62://我的等待回复
                return 60;
            // Reached for types with no case, such as 0 or 1. An adBean of type 3, 1, 2, 0 or 50
            // maps to 30, 31, 32, 33 or 34; any other ad type, or a null adBean, gives 0. Type 30
            // never arrives here because it has its own case.
            default:
                if (adBean != null) {
                    if (adBean.getType() == 3) {
                        return 30;
                    } else if (adBean.getType() == 1) {
                        return 31;
                    } else if (adBean.getType() == 2) {
                        return 32;
                    } else if (adBean.getType() == 0) {
                        return 33;
                    } else if (adBean.getType() == 50) {
                        return 34;
                    }
                }
                return 0;
        }
        // Only type_30 and type_39 reach this point; coverImgs is made non-null before id 1 is
        // returned.
        coverImgs = coverImgs == null ? new ArrayList<String>() : coverImgs;
        return 1;//一小图模式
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

    /**
     * Returns the live list, which getViewType may already have padded with "default" entries or
     * trimmed.
     */
    public List<String> getCoverImgs() {
        return coverImgs;
    }

    public void setCoverImgs(List<String> coverImgs) {
        this.coverImgs = coverImgs;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type after getViewType has run leaves in coverImgs any placeholders or trimming
     * made for the old type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getPublishMode() {
        return publishMode;
    }

    public void setPublishMode(int publishMode) {
        this.publishMode = publishMode;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getMp4Link() {
        return mp4Link;
    }

    public void setMp4Link(String mp4Link) {
        this.mp4Link = mp4Link;
    }

    public List<VideoQuality> getResource() {
        return resource;
    }

    public void setResource(List<VideoQuality> resource) {
        this.resource = resource;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }


    public long getDataCreateTime() {
        return dataCreateTime;
    }

    public void setDataCreateTime(long dataCreateTime) {
        this.dataCreateTime = dataCreateTime;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Pairs a topic id with its name; Serializable so it can travel inside a serialized News.
     */
    public static class NewsHotTopic implements Serializable {
        public String topicId;
        public String topicName;
    }

}
