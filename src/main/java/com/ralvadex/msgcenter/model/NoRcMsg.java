/*
 * Message-group list entry wrapped as MsgChatWrapper, reporting view type 3 and itself as data,
 * with an unread count and a top-message preview.
 */
package com.ralvadex.msgcenter.model;

import com.ralvadex.rongyun.model.MsgChatWrapper;

public class NoRcMsg implements MsgChatWrapper<NoRcMsg> {
    public int msgGroup;
    public int unreadCount;
    public String msgGroupName;
    public TopMessage topMsg;

    @Override
    public int viewtype() {
        return 3;
    }

    @Override
    public NoRcMsg data() {
        return this;
    }

    public static class TopMessage {
        public String content;
        public long createTime;
    }
}
