/*
 * Converts between date-time strings, Date objects and epoch milliseconds, builds relative labels
 * such as "刚刚" or "昨天" from the current clock, and decides whether cached data is stale. The
 * string-parsing methods first normalise whitespace, then pick a parser by the input's length, and
 * hand the parsed Date to getFormattedTime, getToFormattedDate or a fixed pattern. The staleness
 * checks read the update time of a list's first element as a millisecond string and compare its
 * age against a span. Every method builds its own SimpleDateFormat and Calendar, so no formatter
 * is shared between calls. Results depend on the device clock, default time zone and default
 * locale.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.TextUtils;

import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Updatable;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimeUtil {
    /**
     * The three local patterns have lengths 19, 16 and 10, and several parsers below compare an
     * input's length against these lengths to choose a format.
     */
    private static final String DATE_PAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Compact 14-character form with no separators, parsed by getRegularDateTimeYCM and
     * transformServerToResult.
     */
    private static final String DATE_PAT_SERVER = "yyyyMMddHHmmss";
    private static final String DATE_PAT_SIMPLE = "yyyy-MM-dd";
    public static final String TIME_PAT = "HH:mm:ss";
    private static final String DATE_PAT_RESULT = "yyyy-MM-dd HH:mm";
    public static final long MINUTE_MILLIS = 60 * 1000;//分钟
    public static final long SECOND_MILLIS = 1000;//秒
    /**
     * The L suffix keeps the product in long arithmetic: 30 days is 2,592,000,000 ms, which is
     * above Integer.MAX_VALUE (2,147,483,647) and would overflow as an int.
     */
    public static final long MONTH_MILLIS = 30 * 24 * 60 * 60 * 1000L;//月

    public static final long TWO_MINUTE = 120000;// 2分钟的毫秒
    public static final long THREE_MINUTES_MILLIS = 3 * 60 * 1000;// 3分钟的毫秒
    public static final long FIVE_MINUTES_MILLS = 5 * 60 * 1000;// 5分钟
    public static final long TEN_MINUTES_MILLS = 10 * 60 * 1000;// 十分钟的毫秒
    public static final long A_QUARTER_OF_AN_HOUR = 15 * 60 * 1000;// 15分钟的毫秒
    public static final long HALF_AN_HOUR = 30 * 60 * 1000;
    public static final long ONE_HOUR_MILLS = 60 * 60 * 1000;// 一小时的毫秒
    public static final long TWO_HOUR_MILLS = 2 * 60 * 60 * 1000;// 两小时的毫秒
    /**
     * 86,400,000 ms still fits in an int, so this product is computed as int and then widened to
     * long without loss.
     */
    public static final long DAY_MILLS = 24 * 60 * 60 * 1000;// 一天的毫秒
    public static final long SEVEN_DAY = 7 * DAY_MILLS;

    /**
     * Uses the default time zone and locale; a new formatter per call means no SimpleDateFormat
     * instance is shared between threads.
     */
    public static String format(long time) {
        DateFormat format = new SimpleDateFormat(DATE_PAT);
        return format.format(time);
    }

    public static String format(long time, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        return format.format(time);
    }

    /**
     * Returns "" for null, and also "" when the normalised length is none of 19, 16 or 10;
     * otherwise returns getToFormattedDate's label, or the normalised input when parsing fails.
     */
    public static String getDateTime(String time) {
        if (time == null)
            return "";
        // Collapses every run of two or more spaces into one, so a value like "yyyy-MM-dd  HH:mm"
        // comes back to the 16-character length the branches below expect.
        String times = time.replaceAll("  +", " ");
        times = times.replaceAll("\u00A0", " ");//把英文空格的第二种方式，换成正常的空格
        int len = times.length();
        String toTime = "";
        SimpleDateFormat sdf = null;
        // The length alone selects the parser: 19 characters means seconds are present, 16 means
        // minutes only, 10 means a bare date.
        if (len == DATE_PAT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (len == DATE_PAT_RESULT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (len == DATE_PAT_SIMPLE.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        }
        if (null != sdf) {
            try {
                Date fromTime = sdf.parse(times);
                if (fromTime != null) {
                    // The result is "今天 " for today, "昨天 " for yesterday, or an unpadded
                    // year-month-day without the time.
                    toTime = getToFormattedDate(fromTime);
                } else {
                    toTime = times;
                }
            } catch (Exception e) {
                e.printStackTrace();
                toTime = times;
            }
        }
        return toTime;
    }

    /**
     * Shifts today's date by the given number of days (negative moves backwards) and returns it as
     * "yyyy/MM/dd"; Calendar.add carries across month and year ends.
     */
    public static String getNextDay(int time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Working on the formatter's own calendar keeps the date arithmetic and the final
        // formatting in the same time zone.
        Calendar calendar = dateFormat.getCalendar();
        Date todayDate = new Date();
        calendar.setTime(todayDate);
        calendar.add(Calendar.DATE, time);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Expects "yyyy/MM/dd" input; empty input returns "".
     */
    public static String getWeekByDate(String date) {
        if (ResourceUtils.isEmpty(date))
            return "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        ParsePosition parse = new ParsePosition(0);
        Date vDate = dateFormat.parse(date, parse);
        // "EEEE" yields the full weekday name in the default locale.
        dateFormat = new SimpleDateFormat("EEEE");
        Calendar calendar = dateFormat.getCalendar();
        calendar.setTime(vDate);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Parses "yyyy/MM/dd HH:mm" into epoch milliseconds, returning 0 when the text does not parse.
     */
    public static long getYMDHMmillions(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    /**
     * Reduces a date-time string to "yyyy-MM-dd"; returns "" for empty input or any parse failure.
     */
    public static String getTimeData(String strTime) {
        try {
            if (TextUtils.isEmpty(strTime)) {
                return "";
            }
            // A 10-character value is taken to be just the date already and is returned unchanged.
            if (strTime.length() == 10) {//指定为年月日时，直接返回
                return strTime;
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = sdf1.parse(strTime);
            String result = new SimpleDateFormat("yyyy-MM-dd").format(date);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Drops the seconds from a 19-character timestamp; if parsing fails the space-collapsed input
     * is returned as it is, and null gives "".
     */
    public static String getDateTimeNoS(String time) {
        if (time == null)
            return "";
        time = time.replaceAll("  +", " ");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date fromTime = sdf.parse(time);
            return sdf2.format(fromTime);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 获取格式化的时间
     *
     * @param date
     */
    public static String getFormattedDate(Date date) {
        // Builds a relative Chinese label by walking from the smallest difference upward: under a
        // minute, minutes, hours under 12, same-day clock time, yesterday, the day before
        // yesterday, month-day within the year, then year/month/day for earlier years.
        Calendar toCal = Calendar.getInstance();
        int toHour = toCal.get(Calendar.HOUR_OF_DAY);
        int toDay = toCal.get(Calendar.DAY_OF_MONTH);
        int toMonth = toCal.get(Calendar.MONTH) + 1;
        int toYear = toCal.get(Calendar.YEAR);

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(date);
        int fromHour = fromCal.get(Calendar.HOUR_OF_DAY);
        int fromMinute = fromCal.get(Calendar.MINUTE);
        int fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
        int fromMonth = fromCal.get(Calendar.MONTH) + 1;
        int fromYear = fromCal.get(Calendar.YEAR);

        long diffMilliSeconds = 0;
        long diffHours = 0;

        diffMilliSeconds = toCal.getTime().getTime() - date.getTime();//毫秒值
        // Subtracting each side's local hour from its epoch-hour count gives the hour index of
        // that side's midnight, so the difference counts whole calendar days times 24 when the
        // zone offset is whole hours. Example: now 10:00 and date 22:00 the previous day gives 24,
        // although only 12 hours have passed.
        diffHours = toCal.getTime().getTime() / (60 * 60 * 1000) - toHour - (date.getTime() / (60 * 60 * 1000) - fromHour);//整时值
        // A date in the future gives a negative difference and is shown as "刚刚", the same as
        // anything under 60 seconds.
        if (diffMilliSeconds < 0 || diffMilliSeconds / 1000 < 60) {//小于一分钟
            return "刚刚";
        } else {

            if (diffMilliSeconds / (60 * 1000) < 60) {//小于1小时
                return diffMilliSeconds / (60 * 1000) + "分钟前";

            }
            if (diffMilliSeconds / (60 * 60 * 1000) < 12) {//小于12小时
                return diffMilliSeconds / (60 * 60 * 1000) + "小时前";
            }

            // Reached only after 12 elapsed hours; a time earlier on the same calendar day is
            // shown as "今天 HH:mm".
            if (diffMilliSeconds / (60 * 60 * 1000) >= 12 && (toYear == fromYear && toMonth == fromMonth && toDay == fromDay)) {
                return "今天 " + formatInt(fromHour) + ":" + formatInt(fromMinute);
            }
            // diffHours is an exact multiple of 24, so 24 means the previous calendar day and 48
            // the one before.
            if (diffHours == 24) {
                return "昨天 " + formatInt(fromHour) + ":" + formatInt(fromMinute);
            }
            if (diffHours == 48) {
                return "前天 " + formatInt(fromHour) + ":" + formatInt(fromMinute);
            }

            // Three or more calendar days back within the same year gives an unpadded month and
            // day followed by the padded hour and minute.
            if (toYear == fromYear && diffHours > 48) {
                return fromMonth + "月" + fromDay + "日" + formatInt(fromHour) + ":" + formatInt(fromMinute);
            }
            if (toYear != fromYear) {
                return fromYear + "/" + fromMonth + "/" + fromDay;
            }
        }
        return null;
    }

    /**
     * Accepts the same three lengths as getDateTime, but first turns "/" into "-" so
     * slash-separated dates also parse, and formats through getFormattedTime; null is returned as
     * null and any other failure gives "".
     */
    public static String getRegularDateTime(String time)

    {
        if (time == null)
            return time;
        time = time.replaceAll("  +", " ");
        time = time.replaceAll("\u00A0", " ");
        // Slash replacement keeps the length unchanged, so the length checks below still apply.
        time = time.replaceAll("/", "-");
        int len = time.length();

        String toTime = "";
        SimpleDateFormat sdf = null;
        // These checks are separate ifs rather than else-ifs, but the three lengths differ, so at
        // most one of them assigns sdf.
        if (len == DATE_PAT.length()) {
            LogUtils.d("drarono", "" + time);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (len == DATE_PAT_RESULT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (len == DATE_PAT_SIMPLE.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        if (null != sdf) {
            try {
                Date fromTime = sdf.parse(time);
                toTime = getFormattedTime(fromTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return toTime;
    }


    /**
     * Parses the compact server form; any exception, including a null or malformed input, yields
     * "" instead of propagating.
     */
    public static String getRegularDateTimeYCM(String time) { // "yyyyMMddHHmmss"

        String fromTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PAT_SERVER, Locale.getDefault());
            Date toTime = sdf.parse(time);
            fromTime = getFormattedTime(toTime);

        } catch (Exception e) {
            e.printStackTrace();
            fromTime = "";
        }
        return fromTime;
    }

    /**
     * Rewrites a 19-, 16- or 10-character date-time as zero-padded "yyyy-MM-dd"; other lengths or
     * parse failures give "". A null argument is not checked and throws at the first replaceAll.
     */
    public static String getRegularDate(String time) {
        String times = time.replaceAll("  +", " ");
        times = times.replaceAll("\u00A0", " ");//把英文空格的第二种方式，换成正常的空格
        int len = times.length();
        String toTime = "";
        SimpleDateFormat sdf = null;
        if (len == DATE_PAT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (len == DATE_PAT_RESULT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (len == DATE_PAT_SIMPLE.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        if (null != sdf) {
            try {
                Date fromTime = sdf.parse(times);
                // Rebuilding from Calendar fields means zero-padding is applied to month and day
                // no matter how the input was written, e.g. month 3 becomes "03".
                Calendar cal = Calendar.getInstance();
                cal.setTime(fromTime);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH) + 1;
                int year = cal.get(Calendar.YEAR);
                String times2 = formatInt(month);
                String days2 = formatInt(day);
                toTime = year + "-" + times2 + "-" + days2;
            } catch (Exception e) {
                e.printStackTrace();
                toTime = "";
            }
        }
        return toTime;
    }

    /**
     * 判断一个时间是否是今天。
     *
     * @param date 格式：yyyy-MM-dd
     */
    public static boolean isToady(String date) {
        // Compares the argument text with today's "yyyy-MM-dd", so only a zero-padded string
        // matches; an unpadded month such as "-3-" never does.
        boolean boo = false;

        try {
            Date dt = new Date();//当前时间
            Calendar rightNow = new GregorianCalendar();
            rightNow.setTime(dt);
            Date dt2 = rightNow.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//注意月份是MM
            String cmpdate = sdf1.format(dt2);
            // TextUtils.equals tolerates null, so a null argument just yields false.
            if (TextUtils.equals(date, cmpdate)) {
                boo = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return boo;
        }
        return boo;
    }

    /**
     * 判断指定日期是否是   昨天
     *
     * @param date 格式：yyyy-MM-dd
     * @return
     */
    public static boolean isYesterday(String date) {
        // Same text comparison as isToady, against the date one day before now.
        boolean boo = false;

        try {
            Date dt = new Date();//当前时间
            Calendar rightNow = new GregorianCalendar();
            rightNow.setTime(dt);
            // Calendar.add rolls the month and year back as needed, so on the first of a month the
            // previous month's last day is produced.
            rightNow.add(Calendar.DATE, -1);
            Date dt2 = rightNow.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//注意月份是MM
            String cmpdate = sdf1.format(dt2);
            if (TextUtils.equals(date, cmpdate)) {
                boo = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return boo;
        }

        return boo;
    }

    /**
     * Produces a relative label: seconds, minutes or hours ago for under a day, then zero-padded
     * "MM-dd" within the current year or "yyyy-MM-dd" for other years.
     */
    public static String getFormattedTime(Date date) {
        Calendar toCal = Calendar.getInstance();
        int toYear = toCal.get(Calendar.YEAR);

        Calendar fromCal = Calendar.getInstance();

        fromCal.setTime(date);
        int fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
        int fromMonth = fromCal.get(Calendar.MONTH) + 1;
        int fromYear = fromCal.get(Calendar.YEAR);

        long diffMilliSeconds = 0l;
        diffMilliSeconds = toCal.getTime().getTime() - date.getTime();//毫秒值

        LogUtils.d("drarono", "" + diffMilliSeconds);

        // Differences under one second, and any future date, skip every branch and fall through to
        // "刚刚". Example: 90,000 ms gives 90 / 60 = 1, so "1分钟前".
        if (diffMilliSeconds >= 0 && diffMilliSeconds / 1000 >= 1) {
            if (diffMilliSeconds / 1000 < 60) {//小于1分钟
                return diffMilliSeconds / 1000 + "秒前";
            }
            if (diffMilliSeconds / (60 * 1000) < 60) {//小于1小时
                return diffMilliSeconds / (60 * 1000) + "分钟前";
            }
            if (diffMilliSeconds / (60 * 60 * 1000) < 24) {//小于一天
                return diffMilliSeconds / (60 * 60 * 1000) + "小时前";
            }

            // The year comparison uses calendar years, so a date from late last year shows its
            // year even if it is only a few days old.
            if (toYear == fromYear) {
                return formatInt(fromMonth) + "-" + formatInt(fromDay);
            }
            if (toYear != fromYear) {
                return fromYear + "-" + formatInt(fromMonth) + "-" + formatInt(fromDay);
            }
        }


        return "刚刚";
    }

    /**
     * 获取格式化的时间
     *
     * @param date
     */
    public static String getToFormattedDateBBS(Date date) {
        // Chooses between "今天 HH:mm", "昨天 HH:mm" and a padded "yyyy-MM-dd", using the calendar-day
        // count in diffHours (see getFormattedDate).
        Calendar toCal = Calendar.getInstance();

        int toHour = toCal.get(Calendar.HOUR_OF_DAY);
        int toDay = toCal.get(Calendar.DAY_OF_MONTH);
        int toMonth = toCal.get(Calendar.MONTH) + 1;
        int toYear = toCal.get(Calendar.YEAR);

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(date);
        int fromHour = fromCal.get(Calendar.HOUR_OF_DAY);
        int fromMinute = fromCal.get(Calendar.MINUTE);
        int fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
        int fromMonth = fromCal.get(Calendar.MONTH) + 1;
        int fromYear = fromCal.get(Calendar.YEAR);

        long diffHours = 0l;
        long toDateTime = toCal.getTime().getTime();
        long fromDateTime = date.getTime();
        diffHours = toCal.getTime().getTime() / (60 * 60 * 1000) - toHour - (date.getTime() / (60 * 60 * 1000) - fromHour);//整时值

        // A future date on another day gives a negative diffHours that fails both tests and so
        // falls into the full-date branch.
        if (diffHours < 24 && toYear == fromYear && toMonth == fromMonth && toDay == fromDay) {
            return "今天 " + formatTimeWithZero(fromHour) + ":" + formatTimeWithZero(fromMinute);
        } else if (diffHours >= 24 && diffHours < 48) {
            return "昨天 " + formatTimeWithZero(fromHour) + ":" + formatTimeWithZero(fromMinute);
        } else {
            return fromYear + "-" + formatTimeWithZero(fromMonth) + "-" + formatTimeWithZero(fromDay);
        }
    }

    /**
     * Same day classification as getToFormattedDateBBS but without the clock time; the fallback
     * date is not zero-padded, so month 3, day 5 gives "yyyy-3-5".
     */
    public static String getToFormattedDate(Date date) {
        Calendar toCal = Calendar.getInstance();
        int toHour = toCal.get(Calendar.HOUR_OF_DAY);
        int toDay = toCal.get(Calendar.DAY_OF_MONTH);
        int toMonth = toCal.get(Calendar.MONTH) + 1;
        int toYear = toCal.get(Calendar.YEAR);

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(date);
        int fromHour = fromCal.get(Calendar.HOUR_OF_DAY);
        int fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
        int fromMonth = fromCal.get(Calendar.MONTH) + 1;
        int fromYear = fromCal.get(Calendar.YEAR);

        long diffHours = 0l;
        long toDateTime = toCal.getTime().getTime();
        long fromDateTime = date.getTime();
        diffHours = toCal.getTime().getTime() / (60 * 60 * 1000) - toHour - (date.getTime() / (60 * 60 * 1000) - fromHour);//整时值

        if (diffHours < 24 && toYear == fromYear && toMonth == fromMonth && toDay == fromDay) {
            String mg = "今天 ";
            return mg;
        } else if (diffHours >= 24 && diffHours < 48) {
            return "昨天 ";
        } else {
            return fromYear + "-" + fromMonth + "-" + fromDay;
        }
    }

    /**
     * Left-pads a single-digit value with "0", e.g. 7 becomes "07" while 12 stays "12".
     */
    private static String formatTimeWithZero(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * Same result as formatTimeWithZero, written as a single expression.
     */
    private static String formatInt(int i) {
        return (i < 10 ? "0" : "") + i;
    }

    /*
     * example: 15/5/12 change to 15-05-12
     */
    public static String getFormatDate(String date) {
        // null and "" are returned as given, as is any value with fewer than three slash-separated
        // parts.
        if (date == null || date.equals(""))
            return date;
        String[] array = date.split("/");
        if (array == null || array.length <= 2)
            return date;
        // Month and day must be numeric; otherwise Integer.parseInt throws NumberFormatException
        // to the caller. Parts already two digits wide, such as "12", are kept as written.
        int month = Integer.parseInt(array[1]);
        int day = Integer.parseInt(array[2]);
        String monthStr = month < 10 ? "0" + month : array[1];
        String dayStr = day < 10 ? "0" + day : array[2];
        date = array[0] + "-" + monthStr + "-" + dayStr;
        return date;
    }

    /**
     * Local midnight at the start of today in epoch milliseconds; milliseconds are cleared so the
     * value lands exactly on the second boundary.
     */
    public static long getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Calendar.MONTH is zero-based, so January is returned as "0".
     */
    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + "";
    }

    /**
     * The argument is not read; the value is derived from today's local date minus DAY_MILLS.
     */
    private static long getYesterToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar.getTimeInMillis() - DAY_MILLS;

    }

    /**
     * list 为空时返回 "0"
     *
     * @param list
     * @return
     */
    public static String getFirstItemUpdateMills(List<? extends CachedModel> list) {
        // Returns the first element's update time as stored; "0" for an empty list, which
        // isDeprecatedForTimeSpan would treat as older than any span up to the current epoch time.
        if (CollectionUtils.isEmpty(list)) {
            return "0";
        } else {
            return list.get(0).getUpdateTime();
        }
    }


    /**
     * 是否过期了
     *
     * @param updateMills
     * @param days
     * @return
     */
    private static boolean isDeprecatedForTimeSpan(String updateMills, long days) {
        // Missing or non-numeric update times count as expired, so callers refresh rather than
        // trust a value they cannot read.
        if (TextUtils.isEmpty(updateMills)) {
            return true;
        } else {
            try {
                long last = Long.valueOf(updateMills);
                return isDeprecatedForTimeSpan(last, days);
            } catch (NumberFormatException e) {
                return true;
            }
        }
    }

    /**
     * @param days
     * @return
     */
    public static boolean isDeprecatedForTimeSpan(long updateMills, long days) {
        // Despite its name, days is a span in milliseconds, as callers pass DAY_MILLS or minute
        // constants. Example: updated 6 minutes ago with FIVE_MINUTES_MILLS gives 360,000 >=
        // 300,000, so true; a clock set back before updateMills gives false.
        return System.currentTimeMillis() - updateMills >= days;
    }

    /**
     * The span passed is a single DAY_MILLS.
     */
    public static boolean isDeprecated4Day(String updateMills) {
        return isDeprecatedForTimeSpan(updateMills, DAY_MILLS);
    }

    public static boolean isDeprecated10Day(String updateMills) {
        return isDeprecatedForTimeSpan(updateMills, 10 * DAY_MILLS);
    }

    public static boolean isDeprecatedQuarter(String updateMills) {
        return isDeprecatedForTimeSpan(updateMills, A_QUARTER_OF_AN_HOUR);
    }

    public static boolean isDeprecated5Minutes(String updateMills) {
        return isDeprecatedForTimeSpan(updateMills, FIVE_MINUTES_MILLS);
    }

    /**
     * 双重验证（list为空,过期）
     */
    public static boolean isDeprecatedDay(List<? extends CachedModel> list) {
        // The list-based checks share one shape: an empty list is always expired, otherwise only
        // the first element's update time is checked against the span.
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), DAY_MILLS);
        return true;
    }

    public static boolean isListDeprecated4News(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), 2 * ONE_HOUR_MILLS);
        return true;
    }

    /**
     * Works on Updatable rather than CachedModel and lets the caller supply the span in
     * milliseconds.
     */
    public static boolean isListDeprecated(List<? extends Updatable> list, long days) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), days);
        return true;
    }

    public static boolean isListDeprecatedFor3Minutes(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), THREE_MINUTES_MILLIS);
        return true;
    }

    /**
     * 城市是否过期
     *
     * @param list
     * @return
     */
    public static boolean isListDeprecatedBecauseCityChanges(List<? extends CachedModel> list) {
        // Expired when the stored city-change time is later than the cached data's update time; an
        // unparseable update time also counts as expired.
        if (!CollectionUtils.isEmpty(list)) {
            try {
                long cachedUpdateTime = Long.valueOf(list.get(0).getUpdateTime());
                // When no change time has been stored the default 0 applies, so any non-negative
                // cached time counts as fresh.
                long cityChangeTime = BundleBuilder.getInstance().getLong("city_change_time", 0L);
                return cityChangeTime > cachedUpdateTime;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    public static boolean isListDeprecatedFor5Min(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), FIVE_MINUTES_MILLS);
        return true;
    }

    public static boolean isListDeprecatedFor10Min(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), TEN_MINUTES_MILLS);
        return true;
    }

    public static boolean isListDeprecatedForHalfOneHour(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecatedForTimeSpan(list.get(0).getUpdateTime(), HALF_AN_HOUR);
        return true;
    }

    public static boolean isListDeprecated4Day(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list))
            return isDeprecated4Day(list.get(0).getUpdateTime());
        return true;
    }

    /**
     * Applies the one-day check to a single cached object instead of a list.
     */
    public static boolean isObjectDeprecated4Day(CachedModel object) {
        return isDeprecated4Day(object.getUpdateTime());
    }

    /**
     * Current local time as a 19-character DATE_PAT string.
     */
    public static String getDate() {
        return new SimpleDateFormat(DATE_PAT).format(new Date());
    }

    /**
     * Input must be in DATE_PAT; the result is "刚刚" under a minute, then minutes ago, then hours
     * ago, and past that the input with its last three characters cut off. Unparseable text gives
     * "", and a null argument throws at trim.
     */
    public static String getListviewHeaderDate(String date_data) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_PAT);// 设置日期格式
        String now = date_data.trim();
        long mills;
        try {
            // 获得now的毫秒值
            mills = df.parse(now).getTime();
            long currentTime = System.currentTimeMillis();
            long d = currentTime - mills;
            // 1.当现在时间-db秒时间>60 显示为分钟,不大于60显示刚刚.2,60分钟<current,ntt4<24,显示为小时 3，hours>24,显示为时间
            Date midleDate = new Date();
            long today = getToday();
            long yesterToday = getYesterToday(midleDate);
            // A future time makes d negative, which also satisfies this test and shows "刚刚".
            if (d / 1000 < 60) { //0-1分钟
                return "刚刚";
            } else if (d / 1000 / 60 < 60) { //1分钟-60分钟
                return d / 1000 / 60 + "分钟前";
            } else if (d / 1000 / 60 / 60 < 60) { //大于1小时
                return d / 1000 / 60 / 60 + "小时前";
            } else {
                // Dropping the last three characters removes ":ss", e.g. "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-dd HH:mm".
                String substring = now.substring(0, now.length() - 3);// 把时间截取掉秒数
                return substring;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parsing as getListviewHeaderDate, with finer steps: seconds, minutes and hours ago
     * under a day, "MM-dd" up to 360 days (12 × 30), and the date part alone beyond that.
     */
    public static String getCommitTimeTextContent(String long_date) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_PAT);// 设置日期格式
        String now = long_date.trim();
        long mills;
        try {
            // 获得now的毫秒值
            mills = df.parse(now).getTime();
            long currentTime = System.currentTimeMillis();
            long d = currentTime - mills;
            Date midleDate = new Date();
            long today = getToday();
            long yesterToday = getYesterToday(midleDate);
            // Under one second, including any future time, is "刚刚".
            if (d / 1000 < 1) {
                return "刚刚";
            } else if (d / 1000 < 60) {//小于1分钟
                return d / 1000 + "秒前";
            } else if (d / 1000 / 60 < 60) { //小于1小时
                return d / 1000 / 60 + "分钟前";
            } else if (d / 1000 / 60 / 60 < 24) { //小于1天
                return d / 1000 / 60 / 60 + "小时前";
            } else if ((d / 1000 / 60 / 60 / 24) < 30) { //小于1月
                return formatMM_dd(mills);
            } else if (d / 1000 / 60 / 60 / 24 / 30 < 12) {
                return formatMM_dd(mills);
            } else {
                String substring = now;
                // Splitting on the space keeps only the "yyyy-MM-dd" part of the timestamp.
                String[] split = now.split(" ");
                if (split != null && split.length >= 1) {
                    substring = split[0];
                }
                return substring;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Logs every day 1 to 31 for each month of a fixed year.
     */
    public static void test() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PAT, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            for (int j = 1; j <= 31; j++) {
                // Calendar is lenient by default, so day 31 of a 30-day month is logged as the
                // first day of the next month.
                calendar.set(2014, i, j, 0, 0);
                LogUtils.i(TAG, format.format(calendar.getTime()) + "   ");
            }
        }
    }

    /**
     * Log tag used by test; a static final initialised here is still set before any call to test
     * can run.
     */
    private static final String TAG = TimeUtil.class.getSimpleName();

    /**
     * Parses 19- or 16-character timestamps into epoch milliseconds; empty input, any other
     * length, or a parse failure returns -1, so callers can tell failure apart from real times.
     */
    public static long getDateMills(String time) {
        if (ResourceUtils.isEmpty(time)) {
            return -1;
        }
        String times = time.replaceAll("  +", " ");
        times = times.replaceAll("\u00A0", " ");//把英文空格的第二种方式，换成正常的空格
        int len = times.length();
        SimpleDateFormat sdf = null;
        if (len == DATE_PAT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (len == DATE_PAT_RESULT.length()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (sdf == null) {
            return -1;
        }
        try {
            Date fromTime = sdf.parse(times);
            return fromTime.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Output uses a hyphen between hour and minute, as "MM-dd HH-mm"; null is returned only if
     * formatting throws.
     */
    public static String formatMM_DD_HH_MM(long createTime) {
        try {
            Date date = new Date(createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH-mm");
            return sdf.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Month and day of the epoch time in the default zone as "MM-dd".
     */
    public static String formatMM_dd(long createTime) {
        try {
            Date date = new Date(createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces the same "MM-dd" output as formatMM_dd.
     */
    public static String formatMM_DD(long createTime) {
        try {
            Date date = new Date(createTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hour and minute on the 24-hour clock in the default zone.
     */
    public static String formatHH_mm(long millis) {
        try {
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats with DATE_PAT, so the result carries the full date as well as the time.
     */
    public static String formatHH_mm_ss(long millis) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PAT);
            return sdf.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Input must be a 19-character DATE_PAT value; istime selects "yyyy-MM-dd HH:mm", otherwise
     * "yyyy-MM-dd". Empty input gives "".
     */
    public static String formatPromotionsDate(String time, boolean istime) {
        if (ResourceUtils.isEmpty(time))
            return "";
        String times = time.replaceAll("  +", " ");
        times = times.replaceAll("\u00A0", " ");//把英文空格的第二种方式，换成正常的空格
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PAT);
            Date fromDate = sdf.parse(times);
            if (istime) {
                SimpleDateFormat sdf2 = new SimpleDateFormat(DATE_PAT_RESULT);
                return sdf2.format(fromDate);
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat(DATE_PAT_SIMPLE);
                return sdf2.format(fromDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any parse failure the caller's original string comes back unchanged, not the
        // space-normalised copy.
        return time;
    }

    /**
     * Whole days between the two times in either order, truncated: 36 hours apart gives 1.
     */
    public static int getDays(long deadtime, long curtime) {
        try {
            final long between = Math.abs(deadtime - curtime) / (86400000L);
            return (int) between;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Parse failures are thrown to the caller rather than caught, unlike most parsers here.
     */
    public static String transformServerToResult(String inputTime) throws ParseException {
        Date inputDate = new SimpleDateFormat(DATE_PAT_SERVER, Locale.getDefault()).parse(inputTime);
        return new SimpleDateFormat(DATE_PAT_RESULT).format(inputDate);
    }

    /**
     * data is an epoch-millisecond string; an empty value, or one that does not parse as a long,
     * gives "".
     */
    public static String getFormattedDateForArriveShop(String data) {
        if (TextUtils.isEmpty(data))
            return "";
        try {
            Date dateNow = new Date(System.currentTimeMillis());
            Date datNew = new Date(Long.parseLong(data));
            // Hours from now until the target, with fractions; a target 3 hours ahead gives 3.0
            // and gets the AM/PM marker from "a", while past targets or those 168 or more hours
            // ahead get the plain date.
            double interval = (1.0 * (datNew.getTime() - dateNow.getTime()) / (60 * 60 * 1000));
            if (interval < 0 || interval >= (7 * 24)) {//已过去或超过一周时不带上午/下午标记
                return new SimpleDateFormat("yyyy.MM.dd").format(datNew);
            } else {
                return new SimpleDateFormat("yyyy.MM.dda").format(datNew);
            }
        } catch (Exception exe) {
            return "";
        }
    }

    /**
     * Formats epoch milliseconds with any caller-supplied pattern in the default locale and zone.
     */
    public static String getTime(long createTime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(createTime));
    }

    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar counts Sunday as 1 through Saturday as 7.
     */
    static String[] dayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 获取聊天好友时间
     *
     * @param time
     * @return
     */
    public static String getChatTime(long time) {
        // Chat labels: "HH:mm" for today, "昨天" for yesterday, a weekday name for 2 to 6 days back
        // within the same month, "MM-dd" otherwise in the same year, and "yyyy-MM-dd" for other
        // years.
        Calendar curr = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();
        dest.setTimeInMillis(time);
        boolean isSameYear = curr.get(Calendar.YEAR) == dest.get(Calendar.YEAR);
        if (isSameYear) {
            boolean isSameMonth = curr.get(Calendar.MONTH) == dest.get(Calendar.MONTH);
            if (isSameMonth) {
                // Difference of day-of-month numbers within the same month; a negative value
                // (later this month) falls to the default case.
                int dayDiff = curr.get(Calendar.DAY_OF_MONTH) - dest.get(Calendar.DAY_OF_MONTH);
                switch (dayDiff) {
                    case 0:
                        return getTime(time, "HH:mm");
                    case 1:
                        return "昨天";
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Example: a message 3 days back whose date is a Wednesday has DAY_OF_WEEK
                        // 4 and maps to index 3, "星期三".
                        return dayNames[dest.get(Calendar.DAY_OF_WEEK) - 1];
                    default:
                        return getTime(time, "MM-dd");
                }
            } else {
                return getTime(time, "MM-dd");
            }
        } else {
            return getTime(time, "yyyy-MM-dd");
        }
    }


    /**
     * 格式化日期字符串
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatTemplate(Date date, String pattern) {
        // Formats with the given pattern in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 解析日期字符串
     *
     * @param date
     * @param pattern
     * @return
     * @throws java.text.ParseException
     */
    public static Date parserTemplate(String date, String pattern) throws ParseException {
        // Parses with the given pattern in the default locale; failures throw ParseException to
        // the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.parse(date);
    }

    /**
     * Parses periodFrom using input as the pattern, then formats the result with periodTo; returns
     * null when parsing fails.
     */
    public static String convert(String input, String periodFrom, String periodTo) {
        try {
            return formatTemplate(parserTemplate(periodFrom, input), periodTo);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Current day of month, 1 to 31; -1 only if obtaining it throws.
     */
    public static int getTodayDate() {
        Calendar calendar = null;
        int today = -1;
        try {
            calendar = Calendar.getInstance();
            today = calendar.get(Calendar.DATE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            calendar = null;
        }
        return today;
    }

    /**
     * Only 19-character values are shortened to "yyyy-MM-dd HH:mm"; empty input gives "", and
     * other lengths or parse failures return the input unchanged.
     */
    public static String getDateTimeWithoutS(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            String formatTime = "";
            int length = time.length();
            if (length == DATE_PAT.length()) {//2014-08-20 14:23:30格式
                SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_PAT);
                Date date = sdf1.parse(time);
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_PAT_RESULT);
                formatTime = sdf.format(date);
            } else {
                return time;
            }
            return formatTime;
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * A null date falls back to the current time; the others taking a Date below do the same.
     */
    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar.get(Calendar.DATE);
    }

    /**
     * Year and one-based month as "yyyy年M月", the month unpadded.
     */
    public static String getCurrentDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR)).append("年").append(calendar.get(Calendar.MONTH) + 1).append("月");
        return sb.toString();
    }

    /**
     * Rolling from day 1 back by one wraps within the same month without changing it, landing on
     * its last day, e.g. 30 for a 30-day month.
     */
    public static int getDaysInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * Weekday of the month's first day, 1 for Sunday through 7 for Saturday.
     */
    public static int getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 以UNIX时间戳形式返回当前时间。
     *
     * @return
     */
    public static String getUnixTimestamp() {
        // Integer division drops the milliseconds, giving whole seconds since the epoch.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * Turns a count of seconds into "mm:ss" with both parts zero-padded, e.g. 75 gives "01:15";
     * minutes are not capped, so 6000 gives "100:00".
     */
    public static String getVideoTime(int duration) {
        String videoTime;
        if (duration < 60) {
            if (duration < 10) {
                videoTime = "00:0" + duration;
            } else {
                videoTime = "00:" + duration;
            }
        } else {
            // Remainder gives seconds within the minute, quotient the whole minutes.
            int second = duration % 60;
            int temp = duration / 60;
            String min;
            if (temp < 10) {
                min = "0" + temp;
            } else {
                min = "" + temp;
            }
            String sec;
            if (second < 10) {
                sec = "0" + second;
            } else {
                sec = "" + second;
            }
            videoTime = min + ":" + sec;
        }
        return videoTime;
    }

    /**
     * Parses "yyyy-MM-dd" and returns null when the text does not parse.
     */
    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats as "yyyy-MM-dd" in the default time zone.
     */
    public static String DateToStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String str = format.format(date);
        return str;
    }
}
