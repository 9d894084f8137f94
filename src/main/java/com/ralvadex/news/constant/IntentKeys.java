/*
 * Holds only string keys, each implicitly public static final as interface fields are. Several
 * differ from others only by letter case, such as videoType and videotype. Java compares strings
 * case-sensitively, so a value stored under one is not found under the other. Readers and writers
 * of a value must use the same constant.
 */
package com.ralvadex.news.constant;

/**
 * Intent的key列表
 */
public interface IntentKeys {

    String ID = "id";
    String TS = "ts";
    String CITY = "city";
    /**
     * Same string as RequestParams2.CITY_ID, not its lower-case cityid variant.
     */
    String CITY_ID = "cityId";
    String OPEN_FROM = "openFrom";
    String SHORT_NAME = "shortName";
    String SERIES = "series";
    String VIDEO_ID = "videoId";
    String TYPE = "type";
    String VIDEO_TYPE = "videoType";
    String VIDEO_TYPE_LOWER = "videotype";
    String CLICK_TYPE = "clickType";
    String SOURCE = "source";
    String USER_MSG = "usermsg";
    String URL = "url";
    String CONTENT = "content";
    String TITLE = "title";
    /**
     * Same value as RequestParams2.USER_ID_LOWER; the camel-case userId is not defined here.
     */
    String USER_ID_LOWER = "userid";
    String TAG = "tag";
    String FROM_WHERE = "fromwhere";
    String NAME = "name";
    String MODEL = "model";
    String POSITION = "position";
    String IMAGE_URL = "imageurl";
    String MODEL_INFO = "modelinfo";
    String VIDEO_SEEK = "videoSeek";


    String FOLLOW_TYPE = "followtype";
    String REFRESH = "refresh";
    String COLUMN_ID = "columnId";
    String CID = "cid";
    String TAB = "tab";
    String TAB_INDEX = "tabIndex";
    String VIDEO_URL = "videoUrl";
    String NEWS_DETAIL="newsdetial";
    String LONG_TIME="longTime";
    String COLLECTION_ID="collectionId";
    String IDS="ids";
    String SERIAL_ID="serialId";
    /**
     * Same string as ChannelKey.NEWS.
     */
    String NEWS = "news";
    String TAB_ID ="tabId";
    String OFFSET="offset";
    String PAGE_INDEX="pageIndex";
    String NORMAL_VIDEO="normalVideo";
    String VISIBLE_EVENT="visibleevent";
    String PARAMS_KEY="paramsKey";
    String BUNDLE_KEY="bundlekey";
    String SHOW_COMMENT="showcomment";
    String TAB_CONFIG="tabConfig";
    String SELECT_POSITION="selectPosition";
    String CURRENT_POSITION="currentPosition";
    String MY_CHANNEL="myChannel";
    String OTHER_CHANNEL="otherChannel";
    String RESULT="result";
    String AB_TEST="abTest";
    String FLAG="flag";
    String FROM="from";
    String VIDEO="video";
}
