/*
 * Unread-message group entry wrapped as MsgChatWrapper, reporting view type 0 and itself as data.
 * It holds the group number, unread count, group name and a top-message preview, and the constants
 * name the four group numbers.
 */
package com.ralvadex.msgcenter.model;

import com.ralvadex.rongyun.model.MsgChatWrapper;

public class UserUnreadMsg implements MsgChatWrapper<UserUnreadMsg> {

    public int msgGroup;
    public int unreadCount;
    public String msgGroupName;
    public TopMessage topMsg;

    /*
     * 枚举消息分组
     * */
    public static final int SYSTEM_MSG = 1;
    public static final int INTERACTION_MSG = 2;
    public static final int SUBSCRIBE_NOTIFY_MSG = 3;
    public static final int ACTIVE_NOTIFY_MSG = 4;

    @Override
    public int viewtype() {
        // Returns 0, while NoRcMsg returns 3 through the same wrapper.
        return 0;
    }

    @Override
    public UserUnreadMsg data() {
        return this;
    }

    public static class TopMessage {
        public String content;
        public long createTime;
    }
}
