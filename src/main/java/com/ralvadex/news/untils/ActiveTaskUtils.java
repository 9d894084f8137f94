/*
 * Tracks how many articles a logged-out reader opens, and which ones, so the app can drive a "read
 * three articles" task; everything lives in NewsPrefs. tryShowActiveTask checks the show flag and
 * the login state first. It then records each read as a running count and a comma-terminated id
 * list, and returns true once two reads were already on record. On the first read it shows the
 * reward toast instead. getRecentNewsIds reads back the last three ids, and showReadThreeTaskDone
 * clears the show flag so tryShowActiveTask returns false from then on.
 */
package com.ralvadex.news.untils;

import presenter2.NewsPrefs;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.libcommon.task.TaskToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 活动任务管理utils
 */

public class ActiveTaskUtils {
    /**
     * Preference keys shared by the read counter, the id list and the show flag; the counter and
     * the id list are always written together in recordNewsRead.
     */
    private static final String SHOW_FLAG_KEY = "news_active_task_show_boolean";
    private static final String NEWS_COUNT_KEY = "news_active_task_news_count_int";
    private static final String NEWS_IDS_KEY = "news_active_task_news_ids_string";


    /**
     * The count is read before this read is recorded, so stored counts 0, 1 and 2 give the first,
     * second and third read. The first read toasts and returns false, the second returns false,
     * and the third and later return true until the flag is reset.
     */
    public static boolean tryShowActiveTask(String newsId, Context context) {
        //是否需要展示活动任务相关信息
        boolean isShowTask = shouldShowTask();
        if (!isShowTask || UserSession.getInstance().isLogin()) {
            //不展示或已经登录，返回假
            return false;
        } else {
            //读取是否是第三次阅读
            int newsCount = getNewsCount();
            if (newsCount >= 2) {
                //记录本次阅读记录
                recordNewsRead(newsId);
                //未登录下第三篇，点击展示阅读三篇的完成态
                return true;
            } else if (newsCount == 0) {
                //记录本次阅读记录
                recordNewsRead(newsId);
                //是第一次点击资讯吐丝统计。
                showReadTaskReward(context);
                return false;
            } else {
                //第二次
                recordNewsRead(newsId);
                return false;
            }
        }
    }

    /**
     * Returns at most the three most recent ids with no trailing comma. For example, stored
     * "a,b,c,d," splits to [a,b,c,d] because split drops the trailing empty entry; that is more
     * than three, so the result becomes "b,c,d," and is returned as "b,c,d".
     */
    public static String getRecentNewsIds() {
        //从缓存中拿出id，并组装
        String ids = NewsPrefs.getString(NEWS_IDS_KEY, "");
        if (!TextUtils.isEmpty(ids)) {
            List<String> idList = Arrays.asList(ids.split(","));
            String result = "";
            if (idList.size() > 3) {
                for (int i = idList.size() - 3; i < idList.size(); i++) {
                    result += idList.get(i);
                    result += ",";
                }
                ids = result;
            }
            // Each stored or rebuilt string ends with a comma, which is cut off here.
            return ids.substring(0, ids.length() - 1);
        }
        return "";
    }


    public static void showReadTaskReward(Context context) {
        TaskToastUtils.show(context, true, "再浏览2篇文章即可获得", "10");
    }

    public static void showReadThreeTaskDone(Context context) {
        TaskToastUtils.show(context, false, "完成阅读3篇文章", "10");
        resetShowFlag();
    }

    /**
     * 重置flag标识位
     */
    public static void resetShowFlag() {
        NewsPrefs.putBoolean(SHOW_FLAG_KEY, false);
        NewsPrefs.clear();
    }

    //private internal funcs
    private static boolean shouldShowTask() {
        return NewsPrefs.getBoolean(SHOW_FLAG_KEY, true);
    }

    private static int getNewsCount() {
        return NewsPrefs.getInt(NEWS_COUNT_KEY, 0);
    }

    /**
     * The count and the id list grow together, and each id is stored with a trailing comma;
     * getRecentNewsIds relies on that comma.
     */
    private static void recordNewsRead(String newsId) {
        int count = NewsPrefs.getInt(NEWS_COUNT_KEY, 0);
        String ids = NewsPrefs.getString(NEWS_IDS_KEY, "");
        NewsPrefs.putInt(NEWS_COUNT_KEY, ++count);
        NewsPrefs.putString(NEWS_IDS_KEY, ids + newsId + ",");
        NewsPrefs.clear();
    }
}
