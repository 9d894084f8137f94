/*
 * Plain data holder for one comment row in the news detail list. Its public fields carry the
 * comment text, author details, counts, time strings and nested replies. getViewType reports 5 so
 * the list can tell this row kind apart. generateView returns null and onLayoutParams changes
 * nothing.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.news.model.CommentFullRepliesBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class CommentBean implements INewDetailData {
    public String appSource;
    public String avatarPath;
    public String content;
    public String createTime;
    /**
     * Nested replies for this comment, holding whatever list the caller assigns; it stays null
     * until set.
     */
    public List <CommentFullRepliesBean> commentFullReplies;
    public String head;
    public String id;
    public String idCode;
    /**
     * Like every int field here, this reads 0 until something assigns it.
     */
    public int likeCount;
    public String newsId;
    public String newsTitle;
    public String publishTime;
    public int productId;
    public int rankAuto;
    public String showName;
    public UserInfo user;
    public int userId;
    public int userRole;
    public String userName;
    public String uuid;
    /**
     * Reads false until set.
     */
    public boolean isAgreed;
    public String floor;
    public String introUrl;
    public CommonCommentBean commonCommentBean;
    
    @Override
    public int getViewType () {
        return 5;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
