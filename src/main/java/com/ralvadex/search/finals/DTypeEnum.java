/*
 * Pairs each numeric content type code from DTypeKeys with a string label. Static helpers scan
 * values() in declaration order to resolve a key to its constant or label, and to list every
 * constant or key. Unknown keys give null from getEnumByKey and "-" from getValueByKey.
 */
package com.ralvadex.search.finals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum DTypeEnum {

    VIDEO(DTypeKeys.VIDEO, "video"),  //视频
    YICHEHAO_VIDEO(DTypeKeys.YICHEHAO_VIDEO, "yichehao_video"),  //一车号视频
    NEWS(DTypeKeys.NEWS, "news"),    //新闻海报
    YICHEHAO_NEWS(DTypeKeys.YICHEHAO_NEWS, "yichehao_news"),    //一车号新闻
    YICHEHAO_IMAGE(DTypeKeys.YICHEHAO_IMAGE, "yichehao_image"),   //一车号图集
    SMALL_VIDEO(DTypeKeys.SMALL_VIDEO, "small_video"),  //小视频
    VR(DTypeKeys.VR, "vr"),   //vr
    CAR_IMAGE(DTypeKeys.CAR_IMAGE, "car_album"),  //图集
    ANSWER(DTypeKeys.ANSWER, "answer"),  //问答
    COMMENT(DTypeKeys.COMMENT, "koubei"),  //媒体口碑
    /**
     * Labels are not unique: COMMENT and COMMENTMETA share "koubei", and RELATE_CAR and CAR_MODEL
     * share "car_model", so a label cannot map back to one constant.
     */
    COMMENTMETA(DTypeKeys.COMMENT_META, "koubei"),  //媒体口碑
    COMMUNITY(DTypeKeys.COMMUNITY, "post"),  //车友论坛帖子
    RELATE_CAR(DTypeKeys.RELATE_CAR, "car_model"),  //相关车型
    YICHEHAO_AUTHOR(DTypeKeys.YICHEHAO_AUTHOR, "yichehao"), //一车号专辑
    CAR_MODEL(DTypeKeys.CAR_MODEL, "car_model"),//车型
    CAR_STYLE(DTypeKeys.CAR_STYLE, "car_style"), //车款
    DEALER(DTypeKeys.DEALER, "dealer"),    //经销商
    SECOND(DTypeKeys.SECOND, "second"),  //二手车
    FORUM(DTypeKeys.FORUM, "forum"),  //车友圈
    INSTRUCTION(DTypeKeys.INSTRUCTION, "video_manual"),
    BRAND(DTypeKeys.BRAND, "brand"),  //品牌
    AD(DTypeKeys.AD, "ad_default"),  //广告
    ;
    private Integer key;
    private String value;

    DTypeEnum(Integer k, String v) {
        key = k;
        value = v;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * 根据key返回相应的v
     */
    public static String getValueByKey(Integer key) {
        // A null key and a key with no constant both yield "-"; for example 39 gives "koubei" and
        // 999 gives "-".
        if (key == null) {
            return "-";
        }
        DTypeEnum enumByKey = getEnumByKey(key);
        if (enumByKey == null) {
            return "-";
        }
        return enumByKey.getValue();
    }

    /**
     * 根据key返回相应的enum
     */
    public static DTypeEnum getEnumByKey(Integer key) {
        DTypeEnum[] enumArray = DTypeEnum.values();
        for (DTypeEnum enumItem : enumArray) {
            // equals is needed because keys are boxed Integers, and codes like 10002 lie outside
            // the Integer cache, so == would compare distinct objects. A null key matches nothing
            // and the method returns null.
            if (enumItem.getKey().equals(key)) {
                return enumItem;
            }
        }
        return null;
    }

    /**
     * 获取所有的enum
     */
    public static List<DTypeEnum> getAllEnum() {
        // Returns a new mutable list on each call, so callers may change it without touching the
        // enum.
        List<DTypeEnum> allList = new ArrayList<>(DTypeEnum.values().length);
        Collections.addAll(allList, DTypeEnum.values());
        return allList;
    }

    /**
     * 获取所有的enum key
     */
    public static List<Integer> getAllEnumKey() {
        List<Integer> allList = new ArrayList<>(DTypeEnum.values().length);
        for (DTypeEnum enumItem : DTypeEnum.values()) {
            allList.add(enumItem.key);
        }
        return allList;
    }
}
