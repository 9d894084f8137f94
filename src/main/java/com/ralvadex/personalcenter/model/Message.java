package com.ralvadex.personalcenter.model;

import com.ralvadex.news.model.ChatInfo;

import java.util.Map;

/**
 * What a personal home page shows, gathered from its three requests: the user's chat id, the
 * user's group chats and the user's info.
 */
public class Message {
    public Map<String, String> mMap;
    public ChatInfo mChatInfo;
    public PersonalInfo mPersonalInfo;
}
