/*
 * Serializable chat payload made of two lists: group descriptions in ChatInfoList and chat
 * messages that pair text with a sender avatar path.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

// 聊天群信息
public class ChatInfo implements Serializable {

    /**
     * The nested classes also implement Serializable, because Java serialization of this object
     * has to write every element of these lists too.
     */
    public List<ChatInfoList> groupInfoList;
    public List<ChatMsg> chatList;

    public static class ChatMsg implements Serializable {
        public String msg; // 消息
        public String userLogoPath; // 头像
    }

    public static class ChatInfoList implements Serializable {
        public String groupId; // 群id
        public String groupLogo; // 群头像
        public String shortId; // 车圈id
        public int chatType; // 群类型
        public int userId; // 建群人Id
        public int userCount; // 群成人数
        public String groupName; // 群名
        public int totalCount; // 留言数
        public String createTime; // 时间
        public int status; // 状态（0 正常，4 超级管理员踢出）
        public boolean recommended; // 是否是验证通过过的
        public String notice; // 群公告

        /**
         * Nested type for a group creator; apart from the fields its existing comments describe,
         * it keeps a rongId string.
         */
        public static class Creator {
            public int userId; // 用户id
            public String showName; // 昵称
            public String avatarPath; // 头像
            public String rongId;
        }
    }
}
