/*
 * Row with view type 2 that carries a news item's counters, vote, favorite and follow flags, its
 * topics and an optional chat block. The nested Chat and Msg classes shape that chat block: a Chat
 * holds a list of Msg entries plus group data and counts. ChatModel reuses the Chat type for its
 * own row.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.NewsTopic;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class NewsDynamicModel implements INewDetailData {
    public long id;
    public int type;
    public int ups;//int(点赞数)
    public int downs;//int(踩数)
    public int pvs;//int(浏览量)
    public int comments;//int(评论数)
    public boolean voteUp;//boolean(是否赞)
    public boolean voteDown;
    public boolean favorited;
    public boolean followed;
    public boolean programSubscribed;
    public List<NewsTopic> topics;
    /**
     * Stays null until a caller assigns it; nothing in this class builds it.
     */
    public Chat chat;
    @Override
    public int getViewType() {
        // PariseAndShareModel returns the same code 2.
        return 2;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }

    /**
     * Group chat summary: chatList holds the messages, and the other fields carry group id, logo,
     * name and counts.
     */
    public static class Chat {
        public List<Msg> chatList;
        public String groupId;
        public String groupLogo;
        public String groupName;
        public String cookedNumber;
        /**
         * Both counts are ints and read 0 until set.
         */
        public int totalCount;
        public int userCount;
    }

    /**
     * One chat line: the sender's logo path and the message text.
     */
    public static class Msg {
        public String userLogoPath;
        public String msg;
    }
}
