/*
 * Holds one user post of text and photos as a row in publish_dynamic_message, along with its
 * creation, draft-update and publish times and its upload state. Rows are read from a Cursor
 * column by column and written back through getContentValues, which covers the ten annotated
 * columns. photoUriList and message have no column, so they exist only in memory and appear only
 * in toString. PublishResult extends NRI with a feedId field.
 */
package com.ralvadex.news.model.database;

import presenter2.ContentValuesBuilder2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.net.model.NRI;
import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

import java.util.List;

/**
 * 发表动态数据库表结构
 */
@Table(value = PublishDynamicMessageModel.TABLE_NAME)
public class PublishDynamicMessageModel extends CachedModel {

    public static final String TABLE_NAME = "publish_dynamic_message";
    public static final String FEED_ID = "feed_id";
    public static final String USER_ID = "user_id";
    public static final String CONTENT = "content";
    public static final String PHOTOS = "photos";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_DRAFT_TIME = "update_draft_time";
    public static final String PUBLISH_TIME = "publish_time";
    public static final String STATE = "state";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_VIEW_POSITION = "share_view_position";

    /**
     * Limits kept as constants for callers; nothing in this class checks content length or photo
     * count against them.
     */
    public static final int MAX_PHOTOS = 9;
    public static final int COMMON_MESSAGE_MAX_CONTENT_LENGTH = 5000;
    public static final int SHARE_MESSAGE_MAX_CONTENT_LENGTH = 500;

    /**
     * Values stored in the state column; a model built with the no-argument constructor has state
     * 0, which matches none of them.
     */
    public static final int STATE_UPLOADING = 1;//上传中
    public static final int STATE_SUCCESS = 2;//上传成功
    public static final int STATE_FAILED = 3;//上传失败
    public static final int STATE_DRAFT = 4;//草稿

    @Column(value = FEED_ID)
    public int feedId;
    @Column(value = USER_ID)
    public String userId;
    @Column(value = CONTENT)
    public String content;
    /**
     * Every photo shares this one text column, and how the entries are joined is left to the code
     * that fills it.
     */
    @Column(value = PHOTOS)
    public String photos;
    @Column(value = CREATE_TIME)
    public long createTime;
    @Column(value = UPDATE_DRAFT_TIME)
    public long updateDraftTime;
    @Column(value = PUBLISH_TIME)
    public long publishTime;
    @Column(value = STATE)
    public int state;
    @Column(value = SHARE_CONTENT)
    public String shareContent;
    @Column(value = SHARE_VIEW_POSITION)
    public int shareViewPosition;

    public PublishDynamicMessageModel() {
    }

    /**
     * Unlike updateTime in the base class, none of these columns is checked for presence, so the
     * cursor must include all of them.
     */
    public PublishDynamicMessageModel(Cursor cursor) {
        super(cursor);
        feedId = cursor.getInt(cursor.getColumnIndex(FEED_ID));
        userId = cursor.getString(cursor.getColumnIndex(USER_ID));
        content = cursor.getString(cursor.getColumnIndex(CONTENT));
        photos = cursor.getString(cursor.getColumnIndex(PHOTOS));
        createTime = cursor.getLong(cursor.getColumnIndex(CREATE_TIME));
        updateDraftTime = cursor.getLong(cursor.getColumnIndex(UPDATE_DRAFT_TIME));
        publishTime = cursor.getLong(cursor.getColumnIndex(PUBLISH_TIME));
        state = cursor.getInt(cursor.getColumnIndex(STATE));
        shareContent = cursor.getString(cursor.getColumnIndex(SHARE_CONTENT));
        shareViewPosition = cursor.getInt(cursor.getColumnIndex(SHARE_VIEW_POSITION));
    }

    @Override
    public ContentValues getContentValues() {
        // Covers the ten columns declared here; the inherited _id and updateTime are not put into
        // the values.
        ContentValuesBuilder2 cvb = new ContentValuesBuilder2();
        cvb.putInteger(FEED_ID, this.feedId);
        cvb.putString(USER_ID, this.userId);
        cvb.putString(CONTENT, this.content);
        cvb.putString(PHOTOS, this.photos);
        cvb.putLong(CREATE_TIME, this.createTime);
        cvb.putLong(UPDATE_DRAFT_TIME, updateDraftTime);
        cvb.putLong(PUBLISH_TIME, this.publishTime);
        cvb.putInteger(STATE, this.state);
        cvb.putString(SHARE_CONTENT, this.shareContent);
        cvb.putInteger(SHARE_VIEW_POSITION, this.shareViewPosition);
        return cvb.getValues();
    }

    @Override
    public String toString() {
        return "PublishDynamicMessageModel{" +
                "feedId=" + feedId +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", photos='" + photos + '\'' +
                ", createTime=" + createTime +
                ", updateDraftTime=" + updateDraftTime +
                ", publishTime=" + publishTime +
                ", state=" + state +
                ", shareContent='" + shareContent + '\'' +
                ", shareViewPosition=" + shareViewPosition +
                ", photoUriList=" + photoUriList +
                ", message='" + message + '\'' +
                '}';
    }

    public List<String> photoUriList;

    /**
     * Also unannotated, so it is kept only in memory and printed by toString.
     */
    public String message;

    /**
     * Adds a feedId field to everything inherited from NRI.
     */
    public static class PublishResult extends NRI {
        public int feedId;
    }
}
