/*
 * Holds string constants used as parameter names, several of them explained by Chinese comments.
 * Many pairs differ only by letter case, such as deviceId and deviceid, or pageSize and pagesize.
 * Since Java string comparison is case-sensitive, each is a separate key. The final fields are
 * compile-time constants that javac copies into each class that reads them, so a changed value
 * takes effect only after those classes are recompiled.
 */
package com.ralvadex.news.constant;

/**
 * Desc: 接口请求参数
 */
public class RequestParams2 {

    /* ---------------- Public parameters ------------------- */
    public static final String PAGE_SIZE = "pagesize";
    /**
     * Lower-case twin of DEVICE_ID_CAMEL; DEV_ID and DV_ID are further device keys, and all four
     * strings differ.
     */
    public static final String DEVICE_ID = "deviceid";
    /**
     * 移动操作系统
     */
    public static final String OS = "os";
    /**
     * 设备号
     */
    public static final String DEVICE_ID_CAMEL = "deviceId";
    /**
     * 纬度
     */
    public static final String LAT = "lat";
    /**
     * 经度
     */
    public static final String LNG = "lng";
    /**
     * 城市编号
     */
    public static final String CITY_ID_LOWER = "cityid";
    /**
     * 型号
     */
    public static final String MODEL = "model";
    /**
     * 尺寸
     */
    public static final String SIZE = "size";
    /**
     * 品牌
     */
    public static final String BRAND = "brand";
    /**
     * 是否首次
     */
    public static final String IS_FIRST = "isFirst";
    /**
     * 页码
     */
    public static final String PAGE = "page";
    /**
     * 时间戳
     */
    public static final String TS = "ts";
    /**
     * Differs from NET_TYPE_LOWER only in the capital T, so the two are separate keys.
     */
    public static final String NET_TYPE = "netType";
    public static final String NET_TYPE_LOWER = "nettype";

    /**
     * ID
     */
    public static final String ID = "id";
    /**
     * App版本号
     */
    public static final String APP_VER = "appver";

    /**
     * 黑名单用户ID
     */
    public static final String BLACK_USER_ID = "blackUserId";

    /**
     * 平台
     */
    public static final String PLAT = "plat";

    public static final String OBJECT_ID = "objectId";
    /**
     * 分页
     */
    public static final String PAGE_INDEX = "pageIndex";
    /**
     * ID
     */
    public static final String PRODUCT_ID = "productId";
    /**
     * 分页
     */
    public static final String PAGE_SIZE_CAMEL = "pageSize";
    /**
     * Lower-case twin of PRODUCT_ID; the two strings are not equal.
     */
    public static final String PRODUCT_ID_LOWER = "productid";

    public static final String CONTENT = "content";

    public static final String CAR_NO = "carno";
    /**
     * 城市ID
     */
    public static final String CITY_ID = "cityId";
    /**
     * 车辆类型
     */
    public static final String CAR_TYPE = "cartype";

    /**
     * 手机号
     */
    public static final String MOBILE = "mobile";
    /**
     * 验证码
     */
    public static final String V_CODE = "vcode";
    /**
     * 车型ID
     */
    public static final String CAR_STYLE_ID = "carstyleid";
    /**
     * 友盟Token
     */
    public static final String UMENG_TOKEN = "umengtoken";
    /**
     * 客户端
     */
    public static final String CLIENT = "client";
    /**
     * SOURCE_TYPE_CAMEL holds the camel-case sourceType for the same words.
     */
    public static final String SOURCE_TYPE = "sourcetype";
    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * Holds the lower-case uuid; OBJECT_UUID, PARENT_UUID and COMMENT_UUID are separate keys built
     * on it.
     */
    public static final String UUID = "uuid";
    /**
     * 直播ID
     */
    public static final String LIVE_ID = "liveId";
    /**
     * Lower-case twin of LIVE_ID.
     */
    public static final String LIVE_ID_LOWER = "liveid";
    /**
     * 分页开始ID
     */
    public static final String MIN_ID = "minid";
    public static final String LENGTH = "length";
    /**
     * 来源
     */
    public static final String SOURCE = "source";

    /**
     * 时间点
     */
    public static final String TIME_POINT = "timePoint";
    /**
     * 视频类型
     */
    public static final String VIDEO_TYPE = "videoType";
    /**
     * 车系ID列表
     */
    public static final String CS_IDS = "csIds";
    /**
     * BIZ_ID_LOWER holds the all-lower-case bizid.
     */
    public static final String BIZ_ID = "bizId";

    /**
     * Plain type key; CAR_TYPE, VIDEO_TYPE, SOURCE_TYPE and TYPE_ID each hold a different string.
     */
    public static final String TYPE = "type";
    public static final String BIZ_ID_LOWER = "bizid";
    public static final String BIZ_TYPE = "bizType";
    /**
     * Equal to IntentKeys.USER_ID_LOWER; USER_ID holds the camel-case userId and UID the short
     * uid.
     */
    public static final String USER_ID_LOWER = "userid";
    public static final String USER_ID = "userId";
    /**
     * Plural of USER_ID, camel-case like it.
     */
    public static final String USER_IDS = "userIds";
    /**
     * USERNAME holds username, which differs from this value only by the capital N.
     */
    public static final String USER_NAME = "userName";
    public static final String OBJECT_UUID = "objectuuId";
    public static final String REPORT_TYPE = "reportType";
    public static final String ESTIMATE = "estimate";
    public static final String USERNAME = "username";
    public static final String OCCUR_TIME = "occurTime";
    public static final String GUID = "guid";
    public static final String LINK = "link";
    public static final String REPORT_URL = "reportUrl";
    public static final String THUMB_LINK = "thumbLink";
    public static final String PUBLISH_TIME = "publishTime";
    public static final String IS_HOT = "isHot";
    public static final String STATUS = "status";
    public static final String HOT_SIZE = "hotSize";
    /**
     * All-lower-case twin of CREATE_TIME.
     */
    public static final String CREATE_TIME_LOWER = "createtime";
    public static final String PARENT_UUID = "parentuuId";
    public static final String COMMENT_UUID = "commentuuId";
    /**
     * Same value as IntentKeys.URL.
     */
    public static final String URL = "url";
    /**
     * Contains an underscore, unlike the other keys here.
     */
    public static final String URL_M = "url_m";
    /**
     * Camel-case and distinct from PARENT_UUID.
     */
    public static final String PARENT_ID = "parentId";
    public static final String CREATE_TIME = "createTime";
    public static final String IP = "ip";
    public static final String PLATFORM = "platform";
    public static final String REPORT_SOURCE = "reportSource";
    /**
     * PLATFORM and PLAT are separate keys; this one keeps the capital F.
     */
    public static final String PLAT_FORM_ID = "platFormId";
    public static final String REPORTER_ID = "reporterId";
    public static final String CATEGORY = "category";
    public static final String FRIEND_ID = "friendId";
    /**
     * Spelled out, while TS holds the short form; OCCUR_TIME and TIME_POINT are other time keys.
     */
    public static final String TIMESTAMP = "timestamp";
    /**
     * Separate from SIGN and TOKEN, though its value joins their words.
     */
    public static final String SIGN_TOKEN = "signToken";
    public static final String GROUPS = "groups";
    public static final String HAO_UID = "haoUid";
    public static final String ACTION_TYPE = "actionType";
    public static final String MEDIA_UID = "mediaUid";
    /**
     * One of five paging keys here, with PAGE, PAGE_INDEX, PAGE_INDEX_LOWER and CURRENT_PAGE; each
     * is a different string.
     */
    public static final String PAGE_NUM = "pageNum";
    public static final String OTHER_USER_ID = "otherUserId";
    public static final String STATE = "state";
    public static final String SHOW_NAME = "showname";
    public static final String OPTIONS_ID = "optionsId";
    /**
     * Camel-case twin of APP_VER.
     */
    public static final String APP_VER_CAMEL = "appVer";
    public static final String LIKES = "likes";
    public static final String SIGN = "sign";
    /**
     * ACTION_TYPE holds actionType as a separate key.
     */
    public static final String ACTION = "action";
    /**
     * ID
     */
    public static final String GID = "gid";
    /**
     * 分页
     */
    public static final String PAGE_INDEX_LOWER = "pageindex";

    /**
     * Plural of NEWS_ID.
     */
    public static final String NEWS_IDS = "newsIds";
    /**
     * 设备ID
     */
    public static final String DEV_ID = "devid";
    public static final String TOKEN = "token";
    /**
     * 视频ID
     */
    public static final String VIDEO_ID = "videoId";
    /**
     * All lower case, unlike the singular GROUP_NAME, which holds groupName; GROUP_NAME_LOWER
     * holds groupname.
     */
    public static final String GROUP_NAMES = "groupnames";
    public static final String DV_ID = "dvid";
    /**
     * 文章Id
     */
    public static final String NEWS_ID = "newsId";
    /**
     * All-lower-case twin of PUBLISH_TIME; END_PUBLISH_TIME is a separate key.
     */
    public static final String PUBLISH_TIME_LOWER = "publishtime";
    public static final String WX_NEWS_PATH = "wxNewsPath";
    /**
     * 提醒开关
     */
    public static final String REMIND = "remind";
    /**
     * 封面
     */
    public static final String COVER = "cover";
    /**
     * 文章摘要
     */
    public static final String SUMMARY = "summary";
    public static String AD_PARAM = "adparam";
    public static final String PARAM = "param";
    /**
     * Same value as IntentKeys.CID.
     */
    public static final String CID = "cid";
    public static final String SERIAL_IDS_LOWER = "serialids";
    /**
     * Camel-case twin of SERIAL_IDS_LOWER; SERIAL_ID and CS_IDS are separate keys.
     */
    public static final String SERIAL_IDS = "serialIds";
    /**
     * 内容类型
     */
    public static final String CONTENT_TYPE="contentType";
    /**
     * 场景
     */
    public static final String SCENE="scene";
    public static final String PROGRAM_ID="programId";
    /**
     * 当前页
     */
    public static final String CURRENT_PAGE="currentPage";
    /**
     * 频道ID
     */
    public static final String CHANNEL_ID="channelId";
    public static final String REASON="reason";
    public static final String CHANNEL="channel";
    public static final String AUTHOR_ID="authorId";
    public static final String PAGE_TITLE="pageTitle";
    public static final String CLUE_TYPE_ID="clueTypeId";
    /**
     * Same value as IntentKeys.COLLECTION_ID.
     */
    public static final String COLLECTION_ID="collectionId";
    public static final String SUBJECT_TYPE="subjectType";
    public static final String SUBJECT_ID="subjectId";
    /**
     * Same value as IntentKeys.SERIAL_ID.
     */
    public static final String SERIAL_ID = "serialId";
    /**
     * Distinct from BIZ_TYPE, which holds bizType.
     */
    public static final String BUSINESS_TYPE = "businessType";
    public static final String SOURCE_TYPE_CAMEL = "sourceType";
    public static final String DURATION="duration";
    /**
     * 召回场景
     */
    public static final String RECALL_SCENE="recallScene";
    /**
     * All lower case, unlike camel-case keys such as carId.
     */
    public static final String TYPE_ID="typeid";
    public static final String SOURCE_URL="sourceUrl";
    /**
     * Singular of CS_IDS.
     */
    public static final String CS_ID="csId";
    public static final String NAME="name";
    /**
     * Separate from CAR_STYLE_ID, which holds carstyleid, and from CAR_NO.
     */
    public static final String CAR_ID="carId";
    public static final String C_TITLE = "ctitle";
    /**
     * userId
     */
    public static final String UID = "uid";
    public static final String CRGN = "crgn";
    public static final String P_TITLE = "ptitle";
    public static final String PFROM = "pfrom";
    /**
     * 经度
     */
    public static final String LONGITUDE = "longitude";
    public static final String DEALER_IDS = "dealerIds";
    /**
     * 定位城市id
     */
    public static final String LOCATED_CITY_ID = "locatedCityId";
    /**
     * LATITUDE and LONGITUDE spell out the names, while LAT and LNG hold the short forms; the four
     * strings are all distinct.
     */
    public static final String LATITUDE = "latitude";
    public static final String CODE = "code";
    public static final String DEALER_NAMES = "dealerNames";
    public static final String CRD_ID = "crdId";
    public static final String NEED_CODE = "needCode";
    public static final String REQUEST_TRIGGER = "requestTrigger";
    public static final String REFRESH_TIMES = "refreshTimes";
    public static final String TAB_CODE = "tabCode";
    public static final String GUEST_UID = "guestUid";
    public static final String CLIENT_TYPE = "clientType";
    public static final String GROUP_NAME = "groupName";
    public static final String LAST_IMPR_TIME = "lastImprTime";
    public static final String TRACELESS = "traceless";
    /**
     * 版本号
     */
    public static final String VERSION = "version";
    public static final String END_PUBLISH_TIME = "endPublishTime";
    public static final String GROUP_TYPE = "groupType";
    public static final String DTYPE = "dtype";
    public static final String TOPIC_INFO_TYPE = "topicInfoType";
    /**
     * STAR_TYPE and STAR_TYPE_ALT extend this key with Type.
     */
    public static final String STAR="star";
    public static final String LABELS="labels";
    public static final String STAR_TYPE = "starType";
    /**
     * Holds the same string as STAR_TYPE, so equals treats them as one key and a switch cannot
     * list both as cases.
     */
    public static final String STAR_TYPE_ALT = "starType";
    public static final String DETAIL_ID = "detailId";
    public static final String CLASSICAL_TYPE = "classicalType";
    /**
     * All-lower-case twin of GROUP_NAME.
     */
    public static final String GROUP_NAME_LOWER = "groupname";
    public static final String ECODE = "ecode";
    /**
     * IntentKeys.IMAGE_URL holds imageurl, a different spelling, so the two keys do not match.
     */
    public static final String IMG_URL = "imgurl";
    public static final String MODEL_ID = "modelId";
    public static final String ACTIVITY_ID = "activityId";



}
