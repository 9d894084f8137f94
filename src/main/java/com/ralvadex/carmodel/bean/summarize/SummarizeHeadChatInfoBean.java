/*
 * Holds the chat lines of the series head as a list of nested ChatListBean entries, each a message
 * and the path of the user's logo.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

/**
 * The chat lines of the series head.
 */
public class SummarizeHeadChatInfoBean {
    /**
     * Null until set; the getter returns the stored list itself, so the lines keep the order they
     * were supplied in.
     */
    private List<ChatListBean> chatList;

    public List<ChatListBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatListBean> chatList) {
        this.chatList = chatList;
    }

    /**
     * One chat line.
     */
    public static class ChatListBean {
        private String msg;
        private String userLogoPath;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUserLogoPath() {
            return userLogoPath;
        }

        public void setUserLogoPath(String userLogoPath) {
            this.userLogoPath = userLogoPath;
        }
    }
}
