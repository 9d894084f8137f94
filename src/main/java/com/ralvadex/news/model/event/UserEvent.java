/*
 * A generic user event identified by an integer code from the constants below, with an optional
 * name. Codes are not checked against the constants. The data holder has no fields, and
 * RecommendEvent is an empty marker.
 */
package com.ralvadex.news.model.event;

/**
 * 用户事件
 */

public class UserEvent {
    public int eventCode;
    public String eventName;
    public UserEventData data;
    //成功签到
    public static final int CODE_SIGN_SUCCESS = 10;
    //更新VIP
    public static final int CODE_UPDATE_VIP = 1;
    //添加车系到买新车计划
    public static final int CODE_ADD_CAR = 2;
    //认证车主成功
    public static final int VERTIFY_CAR_OWNER = 4;
    //修改昵称成功
    public static final int CODE_CHANGE_NICK_SUCCESS = 11;
    //更改用户资料
    public static final int CODE_CHANGE_USER_INFO = 12;
    //修改推荐内容开关
    public static final int CODE_CHANGE_RECOMMEND_SWITCH = 13;

    /**
     * A non-static inner class, so creating one requires an enclosing UserEvent instance.
     */
    public class UserEventData {

    }


    public UserEvent() {
    }

    public UserEvent(int code, String event) {
        eventCode = code;
        eventName = event;
    }


    public static class RecommendEvent {
    }
}
