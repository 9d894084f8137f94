/*
 * Static date and time helpers that format and parse strings with SimpleDateFormat, mostly in the
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" patterns, and derive values from the current Calendar.
 * getTimeAgo turns a full timestamp into a relative label by comparing it with the system clock,
 * and falls back to the date part for old entries. Each call builds its own formatter, so no
 * formatter state is shared between calls. Helpers that fail to parse return false, null or an
 * empty string instead of throwing, except parseDate, which passes the ParseException on.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import com.drarono.library.ylog.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils2 {

    private static final String TAG = "O00Ooo00";


    /**
     * Formats the current time in the device default time zone and compares the result as text, so
     * the argument must match "yyyy-MM-dd" exactly, with zero-padded month and day; a null
     * argument returns false.
     */
    public static boolean isToday(String date) {
        try {
            Date current = new Date();
            Calendar cc = new GregorianCalendar();
            cc.setTime(current);
            current = cc.getTime();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            return TextUtils.equals(date, df.format(current));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取今天零点的时间戳
     * @return 返回一个最近的零点时间戳
     */
    public static long getTodayStartMillis() {
        // Sets hour, minute and second to zero on today's date in the default time zone; the
        // millisecond field has to be cleared separately below, because Calendar.set with six
        // fields keeps the current milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);//获得月份(月从0开始的)
        // The month is returned without adding one, so January yields "0" and December "11".
        return month + "";
    }

    /**
     * 获取昨天零点的时间戳
     * @return 返回一个昨天零点的时间戳
     */
    private static long getYesterdayStartMillis(Date today) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Subtracts a fixed 24 * 60 * 60 * 1000 = 86,400,000 ms from today's midnight; the product
        // fits in an int before it widens to long.
        return calendar.getTimeInMillis() - 24 * 60 * 60 * 1000;
    }

    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String getTimeAgo(String timestamp) {
        try {
            // timestamp must be non-null; only ParseException is caught below, so any other
            // exception propagates to the caller.
            timestamp = timestamp.trim();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(timestamp);
            long createMills = date.getTime();
            long nowMills = System.currentTimeMillis();
            // Elapsed milliseconds; a timestamp in the future makes this value negative, which
            // falls into the first branch and yields "刚刚".
            long time = nowMills - createMills;
            Date now = new Date();
            long todayStartMills = getTodayStartMillis();
            long yesterdayStartMills = getYesterdayStartMillis(now);

            // Each branch uses truncating integer division. For 90 minutes: 5400 s, then 90 min,
            // then 1 hour, giving "1小时前". For 45 days: 45 is not below 30, and 45 / 30 = 1, giving
            // "1月前".
            if (time / 1000 < 60) {
                timestamp = "刚刚";
            } else if ((time / 1000 / 60) < 60) {
                timestamp = (time / 1000 / 60) + "分钟前";
            } else if (time / 1000 / 60 / 60 < 24) {
                timestamp = time / 1000 / 60 / 60 + "小时前";
            } else if (time / 1000 / 60 / 60 / 24 < 30) {
                timestamp = time / 1000 / 60 / 60 / 24 + "天前";
            } else if (time / 1000 / 60 / 60 / 24 / 30 < 12) {
                timestamp = time / 1000 / 60 / 60 / 24 / 30 + "月前";
            } else {
                // Reached at 12 blocks of 30 days, that is 360 days or more; the label becomes the
                // date part before the first space of the trimmed input.
                String[] strings = timestamp.split(" ");
                if (strings != null && strings.length >= 1) {
                    timestamp = strings[0];
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // A string the parser cannot read becomes an empty label.
            timestamp = "";
        }

        return timestamp;
    }

    public static void printDatesOf2014() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Day runs up to 31 for every month, and the lenient Calendar rolls invalid days over, so
        // a short month also logs days of the next month; seconds are not reset and keep the
        // current clock value.
        for (int month = 0; month < 12; month++) {
            for(int day = 1; day <= 31; day++) {
                calendar.set(2014, month, day, 0, 0);
                LogUtils.d(TAG, format.format(calendar.getTime()) + "   ");
            }
        }
    }

    /**
     * Uses the device default locale, which affects month and weekday names in the pattern.
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,
                Locale.getDefault());
        String dataString = simpleDateFormat.format(date);
        return dataString;
    }

    public static Date parseDate(String dateString, String pattern)
            throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,
                Locale.getDefault());
        return simpleDateFormat.parse(dateString);
    }

    /**
     * 修改时间格式
     *
     * @param inputFormat  输入的时间格式
     * @param value        时间值
     * @param outputFormat 输出的时间格式
     * @return 以新的时间格式表示的时间值
     */
    public static String convertDateFormat(String inputFormat, String value,
                                           String outputFormat) {
        Date date;
        try {
            // Parses and reformats in one step; an unparseable value returns null, so callers must
            // handle a null result.
            date = parseDate(value, inputFormat);
            return formatDate(date, outputFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatSeconds(int totalSeconds) {
        String second;
        String minute;
        // Pads both parts to two digits: 125 gives 2 minutes and 5 seconds, so "02:05". Minutes
        // are not carried into hours, so 3600 gives "60:00".
        if (totalSeconds < 60) {
            if (totalSeconds < 10) {
                second = "0" + totalSeconds;
                return "00:" + second;
            } else {
                return "00:" + totalSeconds;
            }
        } else {
            int modSecond = totalSeconds % 60;
            int divSecond = totalSeconds / 60;
            if (divSecond < 10) {
                minute = "0" + divSecond;
            } else {
                minute = divSecond + "";
            }
            if (modSecond < 10) {
                second = "0" + modSecond;
            } else {
                second = modSecond + "";
            }
            return minute + ":" + second;
        }
    }

    public static Date parseShortDate(String shortDateString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Returns null when the string does not start with a readable yyyy-MM-dd date.
            return df.parse(shortDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    public static int getCurrentDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        // Day of year is 1-based, so the first day of a year returns 1.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        return day;
    }

    public static boolean isFutureDateTime(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long fetureTimeLong = 0;
        long nowLong = new Date().getTime();
        try {
            Date date = format.parse(timestamp);
            fetureTimeLong = date.getTime();
        } catch (ParseException e) {
            return false;
        }
        // An unparseable timestamp counts as not in the future, and a time equal to now also
        // returns false.
        return fetureTimeLong > nowLong;
    }
}
