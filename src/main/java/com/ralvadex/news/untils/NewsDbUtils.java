/*
 * Caches selected news items in a greenDAO table and pages them back out. saveNews runs only while
 * the "activateDB" preference is non-zero, which is the default. On a background thread it trims
 * the table to its newest rows, keeps only certain item types tagged with the tab id, and stamps
 * each one with a creation time before insert-or-replace. The queryNews overloads all end in the
 * four-argument form. It reads rows newest first, optionally filtered by any of several types and
 * by tab, and returns a page of at most ten in reverse order.
 */
package com.ralvadex.news.untils;

import presenter2.NewsPrefs;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.database.green.DaoSession;
import com.ralvadex.news.database.green.NewsDao;
import com.ralvadex.news.model.News;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewsDbUtils {
    /**
     * Returns at once; the work runs on a background thread, and any exception there is caught and
     * logged rather than reported to the caller.
     */
    public static void saveNews(@Nullable final List<News> newsList, final String tabId) {
        //开关默认开启
        int flag = NewsPrefs.getInt("activateDB", 1);
        if (flag == 0) {
            return;
        }
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    trimOldNews();
                    List<News> saveList = filterNewsForTab(newsList, tabId);
                    if (saveList == null || saveList.isEmpty()) {
                        return;
                    }
                    DaoSession daoSession = NewsBundle.getDaoSession();
                    if (daoSession != null) {
                        // Adding the index gives each item in the batch a distinct, rising stamp:
                        // three items saved at t get t, t+1 and t+2. When queried newest first,
                        // the last item of the list therefore comes first.
                        Long currentTime = System.currentTimeMillis();
                        for (int i = 0; i < saveList.size(); i++) {
                            News news = saveList.get(i);
                            news.dataCreateTime = currentTime + i;
                        }
                        daoSession.getNewsDao().insertOrReplaceInTx(saveList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //插入前过滤需要入库的新闻
    private static List<News> filterNewsForTab(@Nullable final List<News> newsList, String tabId) {
        List<News> filterList = new ArrayList<>();
        if (newsList == null || newsList.isEmpty()) {
            return filterList;
        }
        for (News news : newsList) {
            // Only these type values are stored; every other item is dropped, and kept items have
            // their tabId overwritten.
            if (news.type == 2 ||
                    news.type == 4 ||
                    news.type == 20 ||
                    news.type == 21 ||
                    news.type == 23 ||
                    news.type == 37) {
                news.tabId = tabId;
                filterList.add(news);
            }
        }
        return filterList;
    }

    /**
     * In newest-first order, offset 3999 picks the 4000th newest row, and every row strictly older
     * than it is deleted, so about 4000 remain (more if stamps tie). With fewer rows the query is
     * empty and nothing is deleted. This runs before the new batch is inserted, so the table can
     * briefly exceed that size by the batch length.
     */
    public static void trimOldNews() {
        DaoSession daoSession = NewsBundle.getDaoSession();
        if (daoSession != null) {
            List<News> cutoffRows = daoSession.getNewsDao().queryBuilder()
                    .offset(3999)
                    .orderDesc(new Property[]{NewsDao.Properties.dataCreateTime})
                    .limit(1)
                    .list();
            if (!CollectionUtils.isEmpty(cutoffRows)) {
                Long deleteTime = cutoffRows.get(0).dataCreateTime;
                daoSession.getNewsDao().queryBuilder().where(NewsDao.Properties.dataCreateTime.lt(deleteTime), new WhereCondition[0])
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    @Nullable
    public static List<News> queryNews(int offset) {
        return queryNews(offset, "");
    }

    @Nullable
    public static List<News> queryNews(int offset, String tabId) {
        // Passing a single -1 as the types list means no type filter.
        return queryNews(offset, tabId, -1);
    }

    @Nullable
    public static List<News> queryNews(int offset, int... types) {
        return queryNews(offset, "", types);
    }

    @Nullable
    public static List<News> queryNews(int offset, String tabId, int... types) {
        try {
            DaoSession daoSession = NewsBundle.getDaoSession();
            if (daoSession == null) {
                return null;
            }
            QueryBuilder<News> queryBuilder = daoSession.getNewsDao().queryBuilder();
            queryBuilder.orderDesc(new Property[]{NewsDao.Properties.dataCreateTime});
            // Types are combined with OR. For example {2, 4} becomes whereOr(type=2, type=4) with
            // an empty rest array, and a single type uses a plain where. An empty types list
            // builds no condition and so does not filter.
            WhereCondition[] whereConditions = new WhereCondition[types.length];
            if (types.length != 1 || types[0] != -1) {
                for (int i = 0; i < types.length; i++) {
                    whereConditions[i] = NewsDao.Properties.type.eq(Integer.valueOf(types[i]));
                }
                if (whereConditions.length == 1) {
                    queryBuilder.where(whereConditions[0], new WhereCondition[0]);
                } else if (whereConditions.length >= 2) {
                    queryBuilder.whereOr(whereConditions[0], whereConditions[1],
                            Arrays.copyOfRange(whereConditions, 2, whereConditions.length));
                }
            }
            // The tab filter is ANDed with the type condition; an empty or null tabId matches all
            // tabs.
            if (!TextUtils.isEmpty(tabId)) {
                queryBuilder.where(NewsDao.Properties.tabId.eq((Object) tabId), new WhereCondition[0]);
            }
            // offset counts rows in newest-first order, so offset 10 returns the 11th to 20th
            // newest rows. Reversing puts the oldest of that page first. The method returns null
            // when there is no DAO session or a query fails.
            queryBuilder.offset(offset);
            List<News> list = queryBuilder.limit(10).list();
            Collections.reverse(list);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
