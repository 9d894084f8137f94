/*
 * Turns time values into short display strings relative to the current clock, using the device's
 * default time zone. formatDateString normalises text, picks a parse pattern from its length alone
 * and passes the Date to formatRelativeTime. formatTimestamp handles epoch milliseconds through
 * formatWithPattern.
 */
package com.ralvadex.msgcenter.utils;

import com.drarono.library.ylog.YLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: SUNDAY is 1, so index 0 holds the Sunday name.
     */
    static String[] WEEK_DAY_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatDateString(String source) {
        if (source == null) {
            return source;
        }
        String formatDateStr = "";
        SimpleDateFormat sdf = null;
        // Runs before measuring length: space runs collapse, non-breaking spaces become spaces and
        // slashes become dashes, so a yyyy/MM/dd HH:mm value measures 16.
        source = source.replaceAll("  +", " ");
        source = source.replaceAll("\u00A0", " ");
        source = source.replaceAll("/", "-");
        int len = source.length();

        // Length 19 selects seconds, 16 minutes, 10 date-only. Any other length, or a parse
        // failure, returns an empty string, while null input returns null.
        if (len == "yyyy-MM-dd HH:mm:ss".length()) {
            YLog.d("msgcenter", "" + source);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (len == "yyyy-MM-dd HH:mm".length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }

        if (len == "yyyy-MM-dd".length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        if (sdf != null) {
            try {
                formatDateStr = formatRelativeTime(sdf.parse(source));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return formatDateStr;
    }


    @SuppressWarnings({"unused", "UnusedAssignment"})
    public static String formatRelativeTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        Calendar calDateCreate = Calendar.getInstance();
        calDateCreate.setTime(date);
        int day = calDateCreate.get(Calendar.DAY_OF_MONTH);
        //calendar 从0 开始
        int month = calDateCreate.get(Calendar.MONTH) + 1;
        int year = calDateCreate.get(Calendar.YEAR);

        String ret = null;
        // now minus the given time in milliseconds; a future time is negative and gets the
        // just-now label in the final else.
        long diff = calendar.getTime().getTime() - date.getTime();
        if (diff >= 0) {
            long half = 1000;
            // half is multiplied inside each condition, so order matters: 1000, then 60000, then
            // 3600000. Example: diff 90000 fails 90 < 60, then 90000 / 60000 = 1 gives one minute
            // ago.
            if (diff / half < 1) {
                String justnow = "刚刚";
                ret = justnow;
            } else if (diff / (half *= 1) < 60) {
                String second = "秒前";
                ret = diff / half + second;
            } else if (diff / (half *= 60) < 60) {
                String minute = "分钟前";
                ret = diff / half + minute;
            } else if (diff / (half *= 60) < 24) {
                String hour = "小时前";
                ret = diff / half + hour;
            } else if (curYear == year) { // 大于1天
                //显示为 12-16
                ret = padTwoDigits(month) + "-" + padTwoDigits(day);
            } else if (curYear != year) {
                //显示为 2015-12-16
                int iYear = year;
                ret = iYear + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
            }

        } else {
            String justnow = "刚刚";
            ret = justnow;
        }
        return ret;
    }

    public static String formatTimestamp(long timestamp) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDay = now.get(Calendar.DAY_OF_MONTH);

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        int targetYear = date.get(Calendar.YEAR);
        int targetMonth = date.get(Calendar.MONTH);
        int targetDay = date.get(Calendar.DAY_OF_MONTH);

        boolean isSameYear = (nowYear == targetYear);
        if (isSameYear) {
            if (nowMonth == targetMonth) {
                // Compared only within the same month: 0 gives hour:minute, 1 yesterday, 2 to 6 a
                // weekday name. Negative or 7+ gives month-day, so the previous month's last day
                // is month-day.
                int diff = nowDay - targetDay;
                switch (diff) {
                    case 0:
                        return formatWithPattern(timestamp, "HH:mm");
                    case 1:
                        return "昨天";
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return WEEK_DAY_NAMES[date.get(Calendar.DAY_OF_WEEK) - 1];
                    default:
                        return formatWithPattern(timestamp, "MM-dd");
                }
            } else {
                return formatWithPattern(timestamp, "MM-dd");
            }
        } else {
            return formatWithPattern(timestamp, "yyyy-MM-dd");
        }
    }

    public static String formatWithPattern(long timestamp, String pattern) {
        // A fresh formatter per call shares no SimpleDateFormat instance between threads.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern);
        return dateFormatter.format(new Date(timestamp));
    }

    private static String padTwoDigits(int value) {
        // 5 becomes 05; 12 stays 12.
        return new StringBuilder().append(value < 10 ? "0" : "").append(value).toString();
    }

}
