/*
 * Describes a video detail header row with view type 7: title, publish time, summary, author,
 * visit count and follow flags. Each setter returns the same instance, so a caller can fill it in
 * one chain. For example, new VideoDetailDescribeBean().setTitle(t).setTotalVisit(5) yields one
 * object with both fields set. The follow state lives in the private mFollowStatus, which is
 * reachable only through getFollowStatus and setFollowStatus.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class VideoDetailDescribeBean implements INewDetailData {
    /**
     * The follow-state codes are 0, 1 and 3; no 2 is defined.
     */
    public static final int UNFOLLOW = 0;// 未关注 - 初始
    public static final int FOLLOW = 1;// 已关注
    public static final int PROCESS_FOLLOW = 3;// 正在处理关注
    public String title;
    public String publishTime;
    public String summary;
    public UserInfo userInfo;
    public int totalVisit;
    public boolean isFocusing;
    public boolean mIsCache;
    public boolean isFollowed;

    /**
     * Starts at 0, which equals UNFOLLOW, until setFollowStatus changes it. The setter stores any
     * int without checking it against the three codes.
     */
    private int mFollowStatus;

    public VideoDetailDescribeBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public VideoDetailDescribeBean setPublishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public VideoDetailDescribeBean setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public VideoDetailDescribeBean setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public int getTotalVisit() {
        return totalVisit;
    }

    public VideoDetailDescribeBean setTotalVisit(int totalVisit) {
        this.totalVisit = totalVisit;
        return this;
    }

    /**
     * Changes only isFollowed. mFollowStatus is separate, and neither setter updates the other.
     */
    public VideoDetailDescribeBean setFollowed(boolean followed) {
        isFollowed = followed;
        return this;
    }

    public int getFollowStatus() {
        return mFollowStatus;
    }

    /**
     * Returns this so the call can sit inside a setter chain.
     */
    public VideoDetailDescribeBean setFollowStatus(int followStatus) {
        mFollowStatus = followStatus;
        return this;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }

}
