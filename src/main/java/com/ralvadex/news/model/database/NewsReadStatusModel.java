/*
 * Records that a news item of a given type has been read, as a row in news_read_status. Instances
 * come from a Cursor or from a newsId and newsType pair, and they convert back to ContentValues
 * with those two columns. Equality and hashing use only those two fields, so the row id and
 * timestamp play no part when instances are compared in sets or lists.
 */
package com.ralvadex.news.model.database;

import presenter2.ContentValuesBuilder2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

@Table(value = "news_read_status")
public class NewsReadStatusModel extends CachedModel {
    public static final String TABLE_NAME = "news_read_status";
    public static final String NEWS_ID = "newsId";
    public static final String NEWS_TYPE = "newsType";

    @Column(value = NEWS_ID)
    private String newsId;
    @Column(value = NEWS_TYPE)
    private int newsType;

    public NewsReadStatusModel() {
    }

    public NewsReadStatusModel(Cursor cursor) {
        super(cursor);
        newsId = cursor.getString(cursor.getColumnIndex(NEWS_ID));
        newsType = cursor.getInt(cursor.getColumnIndex(NEWS_TYPE));
    }

    public NewsReadStatusModel(String newsId, int newsType) {
        this.newsId = newsId;
        this.newsType = newsType;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValuesBuilder2 cvb = new ContentValuesBuilder2();
        cvb.putString(NEWS_ID, newsId);
        cvb.putInteger(NEWS_TYPE, newsType);
        return cvb.getValues();
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * Returns this so setters chain, as in new
     * NewsReadStatusModel().setNewsId(id).setNewsType(type).
     */
    public NewsReadStatusModel setNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    public int getNewsType() {
        return newsType;
    }

    public NewsReadStatusModel setNewsType(int newsType) {
        this.newsType = newsType;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a NewsReadStatusModel.
        if (o == null || getClass() != o.getClass()) return false;

        NewsReadStatusModel that = (NewsReadStatusModel) o;

        if (newsType != that.newsType) return false;
        return newsId != null ? newsId.equals(that.newsId) : that.newsId == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals to stay consistent with it; for example, a null
        // newsId with newsType 2 gives 0 * 31 + 2 = 2.
        int result = newsId != null ? newsId.hashCode() : 0;
        result = 31 * result + newsType;
        return result;
    }
}
