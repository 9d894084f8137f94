package com.ralvadex.news.database.dao;

import android.database.Cursor;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.news.model.database.NewsReadStatusModel;

import java.util.HashSet;

import presenter2.NewsDbHelper;
import presenter2.SqliteDbManager;

/**
 * The local table of the articles the user has read (news_read_status): one row per article id
 * and type, which the lists use to grey out what was read.
 */
public class NewsReadStatusDao {
    private static NewsReadStatusDao instance;

    private final SqliteDbManager db;

    NewsReadStatusDao(SqliteDbManager db) {
        this.db = db;
    }

    public static synchronized NewsReadStatusDao getInstance() {
        if (instance == null) {
            instance = new NewsReadStatusDao(new SqliteDbManager(new NewsDbHelper(LibCommonInit.getContext())));
        }
        return instance;
    }

    /**
     * Every read mark of the table.
     */
    public HashSet<NewsReadStatusModel> queryAllModel() {
        HashSet<NewsReadStatusModel> result = new HashSet<>();
        Cursor cursor = db.query(NewsReadStatusModel.TABLE_NAME, null, null, null, null, null, null, null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.add(new NewsReadStatusModel(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Marks the article read; an article already marked gets no second row.
     */
    public void insert(String newsId, int newsType) {
        Cursor cursor = db.query(NewsReadStatusModel.TABLE_NAME, new String[]{NewsReadStatusModel.NEWS_ID},
                NewsReadStatusModel.NEWS_ID + "=? and " + NewsReadStatusModel.NEWS_TYPE + "=?",
                new String[]{newsId, String.valueOf(newsType)}, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.insert(NewsReadStatusModel.TABLE_NAME, new NewsReadStatusModel(newsId, newsType).getContentValues());
    }
}
