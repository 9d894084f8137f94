package com.ralvadex.search.finals;

/**
 * Integer codes for result types, read by DTypeEnum. Codes must stay unique, since lookup returns
 * the first match.
 */
public interface DTypeKeys {

    int VIDEO = 2;  //视频
    int YICHEHAO_VIDEO = 4;  //一车号视频
    int COMMUNITY = 56;  //车友论坛
    /**
     * The RESERVED_KEY codes have no DTypeEnum entry, so DTypeEnum.getValueByKey returns "-" for
     * them.
     */
    int RESERVED_KEY_9 = 9;
    int NEWS = 20;    //新闻海报
    int YICHEHAO_NEWS = 21;    //一车号新闻
    int YICHEHAO_IMAGE = 23;   //一车号图集
    int COMMENT = 30;  //媒体口碑
    int VR = 35;   //vr
    int SMALL_VIDEO = 33;  //小视频
    int CAR_IMAGE = 36;  //图集
    int RESERVED_KEY_38 = 38;
    int RESERVED_KEY_55 = 55;
    int ANSWER = 40;  //问答
    int COMMENT_META = 39;  //媒体口碑
    int INSTRUCTION = 42;
    int RELATE_CAR = 48;  //相关车型
    int CAR_MODEL = 10002;//车型
    int YICHEHAO_AUTHOR = 10001; //一车号专辑
    int CAR_STYLE = 10003; //车款
    int DEALER = 10004;    //经销商
    int AD = 10006;    //广告
    int SECOND = 10005;  //二手车
    int FORUM = 10007;  //车友圈
    int BRAND = 10008;  //品牌
}
