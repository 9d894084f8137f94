/*
 * Turns epoch milliseconds and date strings in a few fixed patterns into display text, mostly
 * Chinese relative labels for news, cache headers and chat lists, and checks how old cached data
 * is. The shared SimpleDateFormat instances are kept one per thread in ThreadLocal fields, while
 * most other methods build a new formatter on each call. The string helpers collapse whitespace,
 * pick a pattern by the input's length, parse, and then pass the Date to the formatRelative or
 * formatDay methods, which compare it with the current clock in the default time zone. The
 * freshness checks read the update time of the first CachedModel in a list as millisecond text and
 * compare its age with one of the duration constants.
 */
package com.ralvadex.news.untils;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.AppContext;
import com.ralvadex.news.R;
import com.ralvadex.news.model.database.CachedModel;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateTimeUtils {
    /**
     * Duration constants in milliseconds, built from fixed multiples, so MILLIS_PER_DAY is exactly
     * 86,400,000 whatever the calendar day.
     */
    public final static long MILLIS_PER_SECOND = 1000;

    public final static long MILLIS_PER_MINUTE = 60 * 1000;

    public final static long FIFTEEN_SECONDS_MILLIS = 15 * 1000;

    public final static long THREE_SECONDS_MILLIS = 3 * 1000;

    public final static long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;

    public static final long TWO_HOURS_MILLIS = 2 * MILLIS_PER_HOUR;

    public final static long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    public static final long FIVE_MINUTES_MILLIS = 5 * MILLIS_PER_MINUTE;

    public static final long TEN_MINUTES_MILLIS = 10 * MILLIS_PER_MINUTE;

    public static final long SIX_SECONDS_MILLIS = 6 * MILLIS_PER_SECOND;

    public static final long TEN_SECONDS_MILLIS = 10 * MILLIS_PER_SECOND;

    public static final long THIRTY_MINUTES_MILLIS = MILLIS_PER_MINUTE * 30;

    public final static long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;

    public static final long TWO_MINUTES_MILLIS = 2 * MILLIS_PER_MINUTE;

    public static final long FIFTEEN_MINUTES_MILLIS = 15 * MILLIS_PER_MINUTE;

    public static final long THREE_MINUTES_MILLIS = MILLIS_PER_MINUTE * 3;

    /**
     * The 30-day and 360-day spans equal the literals 2,592,000,000 and 31,104,000,000 that
     * formatRelativeTime uses as its month and year buckets.
     */
    public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;

    public static final String TIME_PATTERN = "HH:mm:ss";

    public static final long MILLIS_PER_360_DAYS = 360 * MILLIS_PER_DAY;

    private static final String LOG_TAG = "O00O0o0";

    /**
     * The lengths of these patterns also select the parser: 19 characters means date with seconds,
     * 16 means date with minutes, and 10 means date only. For example, "2015-01-01 08:30" is 16
     * long and gets the minute pattern.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    private static final String COMPACT_DATETIME_PATTERN = "yyyyMMddHHmmss";

    /**
     * Each thread lazily creates its own formatter on the first get() and reuses it afterwards,
     * because one SimpleDateFormat instance must not be used by several threads at once. The
     * formatter takes the default locale and time zone that are in force when it is created.
     */
    private static ThreadLocal<SimpleDateFormat> DATETIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_TIME_PATTERN);
        }
    };

    /**
     * Per-thread "yyyy-MM-dd HH:mm" formatter, reached through getMinuteFormat and used by
     * formatDateSwitch, formatDateToMinute and formatCompactDateTime.
     */
    private static ThreadLocal<SimpleDateFormat> MINUTE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_MINUTE_PATTERN);
        }
    };

    /**
     * Per-thread date-only formatter, used by formatDateSwitch when minutes are not wanted.
     */
    private static ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_PATTERN);
        }
    };

    /**
     * Per-thread parser for the 14-digit compact form, used only by formatCompactDateTime.
     */
    private static ThreadLocal<SimpleDateFormat> COMPACT_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(COMPACT_DATETIME_PATTERN, Locale.getDefault());
        }
    };

    /**
     * Per-thread full date-time formatter with the default locale set explicitly, behind
     * formatDateTimeLocale and formatDateTimeLocaleText.
     */
    private static ThreadLocal<SimpleDateFormat> DATETIME_LOCALE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        }
    };

    /**
     * Per-thread date-only formatter behind formatDateLocale.
     */
    private static ThreadLocal<SimpleDateFormat> DATE_LOCALE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        }
    };

    /** 星期名称 **/
    static String[] WEEKDAY_NAMES = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    };


    /**
     * These getters return the calling thread's shared instance, so a caller that changes its
     * pattern, leniency or time zone changes it for every later call on that thread.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        return DATETIME_FORMAT.get();
    }

    public static SimpleDateFormat getMinuteFormat() {
        return MINUTE_FORMAT.get();
    }

    public static SimpleDateFormat getDateFormat() {
        return DATE_FORMAT.get();
    }

    /**
     * DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is boxed
     * and formatted directly.
     */
    public static String formatDateTimeLocale(long time) {
        return DATETIME_LOCALE_FORMAT.get().format(time);
    }

    /**
     * Long.parseLong throws NumberFormatException for text that is not a whole number, and this
     * method does not catch it.
     */
    public static String formatDateTimeLocaleText(String time) {
        return DATETIME_LOCALE_FORMAT.get().format(Long.parseLong(time));
    }

    public static String formatDateLocale(long time) {
        return DATE_LOCALE_FORMAT.get().format(time);
    }

    /**
     * Collapses runs of spaces, turns non-breaking spaces into plain spaces, then chooses the
     * parser by exact length (19, 16 or 10). Any other length returns "". A parse failure returns
     * the normalized input unchanged. Success yields formatDayPrefix text, for example "今天 " for a
     * time earlier today.
     */
    public static String formatSmartDate(String dateTime) {
        if (dateTime == null) return "";
        dateTime = dateTime.replaceAll("  +", " ");
        dateTime= dateTime.replaceAll("\u00A0", " ");

        SimpleDateFormat simpleDateFormat = null;
        if (dateTime.length() == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        } else if (dateTime.length() == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN);
        } else if (dateTime.length() == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        }

        if (simpleDateFormat == null) return "";

        try {
            Date date = simpleDateFormat.parse(dateTime);
            if (date == null) return dateTime;

            return formatDayPrefix(date);
        } catch (Exception e) {
            e.printStackTrace();
            return dateTime;
        }
    }

    /**
     * Runs the same normalization and length-based parser choice as formatSmartDate, but renders
     * the result with formatRelativeTime. For example, a time 90 minutes ago gives "1小时前".
     */
    public static String formatRelativeTimeString(String dateTime) {
        if (dateTime == null) return "";
        dateTime = dateTime.replaceAll("  +", " ");
        dateTime= dateTime.replaceAll("\u00A0", " ");

        SimpleDateFormat simpleDateFormat = null;
        if (dateTime.length() == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        } else if (dateTime.length() == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN);
        } else if (dateTime.length() == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        }

        if (simpleDateFormat == null) return "";

        try {
            Date date = simpleDateFormat.parse(dateTime);
            if (date == null) return dateTime;

            return formatRelativeTime(date);
        } catch (Exception e) {
            e.printStackTrace();
            return dateTime;
        }
    }

    /**
     * Moves the formatter's own calendar by offsetDays from now, so Calendar handles month and
     * year rollover. An offset of -1 on 1 March gives the last day of February in "yyyy/MM/dd"
     * form.
     */
    public static String formatDateOffsetDays(int offsetDays) {
        //取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = sdf.getCalendar();
        Date curDate = new Date();
        calendar.setTime(curDate);
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return sdf.format(calendar.getTime());
    }

    /**
     * The input must be in "yyyy/MM/dd" form. Parsing with a ParsePosition returns null on failure
     * instead of throwing, which gives "". "EEEE" produces the full weekday name in the default
     * locale.
     */
    public static String getWeekdayOfDate(String dateTime) {
        if (ResourceUtils.isEmpty(dateTime)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = sdf.parse(dateTime, new ParsePosition(0));
        if (date == null) {
            return "";
        }
        Calendar calendar = sdf.getCalendar();
        calendar.setTime(date);
        SimpleDateFormat inFormat = new SimpleDateFormat("EEEE");
        return inFormat.format(calendar.getTime());
    }

    /**
     * Expects "yyyy/MM/dd HH:mm" with slashes. A ParseException is printed and the method returns
     * 0, which callers cannot tell apart from the epoch itself.
     */
    public static long parseMinuteMillis(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date = sdf.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * @param dateTime 必须是完整日期；
     */
    public static String toDateOnlyString(String dateTime) {
        try {
            if (TextUtils.isEmpty(dateTime)) {
                return "";
            }
            if (dateTime.length() == 10) {
                return dateTime;
            }
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            return outputFormat.format(inputFormat.parse(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public static String formatMinute(long dateTime) {
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return outputFormat.format(new Date(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Input that is 10 characters long is returned unchanged. Other input is parsed with the
     * eight-digit pattern and written back with dashes between the same fields. Empty input or a
     * failure gives "".
     */
    public static String toDateOnlyLoose(String dateTime) {
        try {
            if (TextUtils.isEmpty(dateTime)) {
                return "";
            }
            if (dateTime.length() == 10) {
                return dateTime;
            }
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyymmdd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");
            return outputFormat.format(inputFormat.parse(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Drops the seconds from a full date-time after collapsing repeated spaces. On a parse failure
     * it returns the collapsed input instead of "", and null gives "".
     */
    public static String toMinuteString(String datetime) {
        if (datetime == null) {
            return "";
        }

        datetime = datetime.replaceAll("  +", " ");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return outputFormat.format(inputFormat.parse(datetime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * Same steps and results as toMinuteString: "2015-01-01 08:30:15" becomes "2015-01-01 08:30",
     * and unparseable text comes back with only its spaces collapsed.
     */
    public static String stripSeconds(String datetime) {
        if (datetime == null) {
            return "";
        }

        datetime = datetime.replaceAll("  +", " ");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return outputFormat.format(inputFormat.parse(datetime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * @param datetime 2015-01-01 00:00:00
     */
    public static String toMonthDayMinuteString(String datetime) {
        if (datetime == null) {
            return "";
        }

        datetime = datetime.replaceAll("  +", " ");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
        try {
            return outputFormat.format(inputFormat.parse(datetime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 格式:
     * 刚刚: <1min
     * x分钟前：<1hour
     * x小时前：<12hour
     * 今天 10:30：hours >= 12，同一天
     * 昨天 10:30：相差一天
     * 前天 10:30：相差两天
     * 1月17日10:30：pubYear == curYear
     * 2014/1/17：pubYear != curYear
     */
    public static String formatNewsTime(Date pubDate) {
        // 当前时间
        Calendar now = Calendar.getInstance();
        // Calendar fields are read in the default time zone, and MONTH is zero-based, so adding 1
        // gives 1 to 12.
        int curHour = now.get(Calendar.HOUR_OF_DAY);
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curYear = now.get(Calendar.YEAR);

        // 分享时间
        Calendar pubCalendar = Calendar.getInstance();
        pubCalendar.setTime(pubDate);
        int pubHour = pubCalendar.get(Calendar.HOUR_OF_DAY);
        int pubMinute = pubCalendar.get(Calendar.MINUTE);
        int pubDay = pubCalendar.get(Calendar.DAY_OF_MONTH);
        int pubMonth = pubCalendar.get(Calendar.MONTH) + 1;
        int pubYear = pubCalendar.get(Calendar.YEAR);

        // 当前时间和发布时间差值（毫秒）
        long diff = now.getTime().getTime() - pubDate.getTime();
        // 避免curHour和pubHour跨天造成跨24h时long型的硬除的错误
        long hourOffset = now.getTime().getTime() / 3600000 - curHour
                    - (pubDate.getTime() / 3600000 - pubHour);

        // hourOffset subtracts the local hour of day from whole epoch hours, which leaves the gap
        // between the two local midnights: 24 for yesterday and 48 for the day before. A future
        // pubDate makes diff negative and is shown as "刚刚".
        if (diff < 0) {
            return "刚刚";
        }

        if (diff / 1000 < 60) { // 刚刚
            return "刚刚";
        }

        // Integer division truncates, so 119 seconds gives "1分钟前".
        long minuteDiff = diff / 60000;
        if (minuteDiff < 60) { // 60分钟内
            return minuteDiff + "分钟前";
        }
        long hourDiff = diff / 3600000;
        // Elapsed time wins before calendar days are considered. A post from 23:00 seen at 01:00
        // the next day is 2 hours old and shows "2小时前", not "昨天".
        if (hourDiff < 12) { // 12小时
            return hourDiff + "小时前";
        } else if (hourDiff >= 12 && curYear == pubYear && curMonth == pubMonth && curDay == pubDay) {
            return "今天 " + padTwoDigitsBuilder(pubHour) + ":" + padTwoDigitsBuilder(pubMinute);
        } else if (hourOffset == 24) {
            return "昨天 " + padTwoDigitsBuilder(pubHour) + ":" + padTwoDigitsBuilder(pubMinute);
        } else if (hourOffset == 24 * 2) {
            return "前天 " + padTwoDigitsBuilder(pubHour) + ":" + padTwoDigitsBuilder(pubMinute);
        } else if (curYear == pubYear && hourOffset > 24 * 2) {
            return pubMonth + "月" + pubDay + "日" + padTwoDigitsBuilder(pubHour) + ":" + padTwoDigitsBuilder(pubMinute);
        } else if (curYear != pubYear) {
            return pubYear + "/" + pubMonth + "/" + pubDay;
        }
        return null;

    }

    /**
     * Unlike its siblings this returns null for null input. It also converts '/' to '-', so
     * "2015/01/01" becomes a 10-character date. The three length checks cannot overlap, and the
     * parsed Date goes to formatRelativeTimeShort. Unsupported lengths and parse failures give "".
     */
    public static String normalizeDateString(String dateTime) {
        if(dateTime == null) return dateTime;

        dateTime = dateTime.replaceAll("  +", " ");
        dateTime= dateTime.replaceAll("\u00A0", " ");
        dateTime = dateTime.replaceAll("/", "-");

        SimpleDateFormat simpleDateFormat = null;
        if (dateTime.length() == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (dateTime.length() == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (dateTime.length() == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }

        String retTime = "";
        if (simpleDateFormat != null) {
            try {
                retTime = formatRelativeTimeShort(simpleDateFormat.parse(dateTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  retTime;

    }

    /**
     * 解析紧凑型日期时间（yyyyMMddHHmmss）格式的日期；
     * @param datetime 日期
     */
    public static String parseCompactDateTime(String datetime) {
        String dateStr = "";
        try {
            SimpleDateFormat sp = new SimpleDateFormat(COMPACT_DATETIME_PATTERN, Locale.getDefault());
            Date date1 = sp.parse(datetime);
            dateStr = formatRelativeTimeShort(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  dateStr;
    }

    /**
     * dateString must not be null, because replaceAll is called on it before any check. Accepts
     * the same three lengths as normalizeDateString and always writes a padded date, so
     * "2015-01-05 08:30" becomes "2015-01-05". Other lengths or a parse failure give "".
     */
    public static String toYearMonthDay(String dateString){
        String s = dateString.replaceAll("  +", " ");
        s= s.replaceAll("\u00A0", " ");
        SimpleDateFormat format2 = null;
        if (s.length() == DATE_TIME_PATTERN.length()) {
            format2 = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        }
        if (s.length() == DATE_MINUTE_PATTERN.length()) {
            format2 = new SimpleDateFormat(DATE_MINUTE_PATTERN, Locale.getDefault());
        }
        if (s.length() == DATE_PATTERN.length()) {
            format2  = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        }

        String retTime = "";
        if (format2 != null) {
            try {
                Date date = format2.parse(s);
                Calendar now = Calendar.getInstance();
                now.setTime(date);

                int day = now.get(Calendar.DAY_OF_MONTH);
                int month = now.get(Calendar.MONTH) + 1;
                int year = now.get(Calendar.YEAR);

                retTime = year + "-" + padTwoDigitsBuilder(month) + "-" + padTwoDigitsBuilder(day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  retTime;
    }

    /**
     * Compares text with today's date formatted as "yyyy-MM-dd" in the default time zone, so only
     * that exact form can match. A null argument gives false through TextUtils.equals.
     */
    public static boolean isToday(String date){
        try {
            Date now = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(now);
            Date today = cal.getTime();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(today);
            return TextUtils.equals(date, day);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calendar.add steps back one calendar day across month and year borders, so on 1 January it
     * matches the previous year's "yyyy-12-31".
     */
    public static boolean isYesterday(String date){
        try {
            Date now = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(now);
            cal.add(Calendar.DATE, -1);
            Date yesterday = cal.getTime();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
            return TextUtils.equals(date, day);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    // 格式化相对时间
    public static String formatRelativeTimeShort(Date pubDate) {

        // 当前时间
        Calendar now = Calendar.getInstance();
        int curYear = now.get(Calendar.YEAR);

        // 分享时间
        Calendar pubCalendar = Calendar.getInstance();
        pubCalendar.setTime(pubDate);
        int pubDay = pubCalendar.get(Calendar.DATE);
        int pubMonth = pubCalendar.get(Calendar.MONTH) + 1;
        int pubYear = pubCalendar.get(Calendar.YEAR);

        // 当前时间和分享时间差值（毫秒/秒/分/小时）
        long diff = now.getTime().getTime() - pubDate.getTime();

        if (diff < 0) {
            return "刚刚";
        }

        if (diff / 1000 < 1) { // 刚刚
            return "刚刚";
        }

        long secondDiff = diff / 1000;
        if (secondDiff < 60){
            return secondDiff + "秒前";
        }

        long minuteDiff = diff / 60000;
        if (minuteDiff < 60) { // 60分钟内
            return minuteDiff + "分钟前";
        }

        long hourDiff = diff / 3600000;
        if (hourDiff < 24) { // 24小时
            return hourDiff + "小时前";
        }

        if (curYear == pubYear) {// 一年内
            return padTwoDigitsBuilder(pubMonth) + "-" + padTwoDigitsBuilder(pubDay);
        } else if (curYear != pubYear) {// 超过一年
            return pubYear + "-" + padTwoDigitsBuilder(pubMonth) + "-" + padTwoDigitsBuilder(pubDay);
        }
        return null;
    }


    /**
     * Uses fixed 30-day months and 360-day years. For example, 45 days is 3,888,000,000 ms, and
     * dividing by 2,592,000,000 gives "1月前". A future date has a negative diff and is shown as
     * "刚刚".
     */
    public static String formatRelativeTime(Date pubDate) {
        long diff = new Date().getTime() - pubDate.getTime();

        if (diff < 60000L) { // 刚刚
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 2592000000L) {   // 30天
            return diff / 86400000L + "天前";
        } else if (diff < 31104000000L) {   // 360天
            return diff / 2592000000L + "月前";
        } else {
            return diff / 31104000000L + "年前";
        }
    }



    // 格式化发布时间
    public static String formatDayTime(Date pubDate) {

        // 当前时间
        Calendar now = Calendar.getInstance();
        int curHour = now.get(Calendar.HOUR_OF_DAY);
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curYear = now.get(Calendar.YEAR);

        // 分享时间
        Calendar pubCalendar = Calendar.getInstance();
        pubCalendar.setTime(pubDate);
        int pubHour = pubCalendar.get(Calendar.HOUR_OF_DAY);
        int pubMinute = pubCalendar.get(Calendar.MINUTE);
        int pubDay = pubCalendar.get(Calendar.DAY_OF_MONTH);
        int pubMonth = pubCalendar.get(Calendar.MONTH) + 1;
        int pubYear = pubCalendar.get(Calendar.YEAR);

        // 当前时间和分享时间差值（毫秒）
        long diff = now.getTime().getTime() - pubDate.getTime();
        // 避免curHour和pubHour跨天造成跨24h时long型的硬除的错误
        long hourOffset = now.getTime().getTime() / 3600000 - curHour
                - (pubDate.getTime() / 3600000 - pubHour);

        if (hourOffset < 24 && curYear == pubYear && curMonth == pubMonth && curDay == pubDay) {
            return "今天 " + padTwoDigits(pubHour) + ":" + padTwoDigits(pubMinute);
        } else if (hourOffset >= 24 && hourOffset < 24 * 2) {
            return "昨天 " + padTwoDigits(pubHour) + ":" + padTwoDigits(pubMinute);
        } else {
            return pubYear + "-" + padTwoDigits(pubMonth) + "-" + padTwoDigits(pubDay);
        }
    }


    // 格式化发布时间
    public static String formatDayPrefix(Date pubDate) {
        // 当前时间
        Calendar now = Calendar.getInstance();
        int curHour = now.get(Calendar.HOUR_OF_DAY);
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curYear = now.get(Calendar.YEAR);

        // 分享时间
        Calendar pubCalendar = Calendar.getInstance();
        pubCalendar.setTime(pubDate);
        int pubHour = pubCalendar.get(Calendar.HOUR_OF_DAY);
        int pubDay = pubCalendar.get(Calendar.DAY_OF_MONTH);
        int pubMonth = pubCalendar.get(Calendar.MONTH) + 1;
        int pubYear = pubCalendar.get(Calendar.YEAR);

        // 当前时间和分享时间差值（毫秒）
        long diff = now.getTime().getTime() - pubDate.getTime();
        // 避免curHour和pubHour跨天造成跨24h时long型的硬除的错误
        long hourOffset = now.getTime().getTime() / 3600000 - curHour
                - (pubDate.getTime() / 3600000 - pubHour);

        if (hourOffset < 24 && curYear == pubYear && curMonth == pubMonth && curDay == pubDay) {
            return "今天 ";
        } else if (hourOffset >= 24 && hourOffset < 24 * 2) {
            return "昨天 ";
        } else {
            return pubYear + "-" + pubMonth + "-" + pubDay;
        }
    }


    // 两位数补零
    private static String padTwoDigits(int val) {
        return (val < 10) ? "0" + val : "" + val;
    }

    /**
     * Gives the same result as padTwoDigits, built with a StringBuilder.
     */
    private static String padTwoDigitsBuilder(int val) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(val < 10 ? "0" : "").append(val);
        return stringBuilder.toString();
    }

    /**
     * 优化兼容日期
     *
     * @param date
     */
    public static String normalizeSlashDate(String date) {
        if (date == null || date.equals("")) {
            return date;
        } else {
            String[] dateSplit = date.split("/");
            if (dateSplit != null && dateSplit.length > 2) {
                String month = dateSplit[1];
                String day = dateSplit[2];
                int imonth = Integer.parseInt(month);
                int iday = Integer.parseInt(day);
                month = imonth < 10 ? "0" + imonth : month;
                day = iday < 10 ? "0" + iday : day;
                return dateSplit[0] + "-" + month + "-" + day;
            } else {
                return date;
            }
        }
    }

    /**
     * 取今日开始的毫秒数
     */
    public static long getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 取日期的开始的毫秒数
     */
    public static long getStartOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 取本月的MONTH数字
     */
    public static String getCurrentMonthString() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + "";
    }

    /**
     * 取前一天的开始的毫秒数
     */
    private static long getStartOfYesterday(Date pubDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar.getTimeInMillis() - MILLIS_PER_DAY;
    }

    /**
     * 取最后刷新时间
     */
    public static String getLastUpdateTime(List<? extends CachedModel> entities) {
        String updateTime = "0";
        if (!CollectionUtils.isEmpty(entities)) {
            updateTime = entities.get(0).getUpdateTime();
        }
        return updateTime;
    }

    /**
     * 格式化最后刷新时间
     *
     * @param timeStamp 时间戳
     */
    public static String formatLastTimeHeader(String timeStamp) {
        String lastUpdateTime = "无";
        if (!TextUtils.isEmpty(timeStamp)) {
            try {
                long updatedTime = Long.parseLong(timeStamp);
                lastUpdateTime = formatNewsTime(new Date(updatedTime));
            } catch (NumberFormatException e) {
                lastUpdateTime = "无";
                e.printStackTrace();
            }
        }

        lastUpdateTime = AppContext.getApplication().getString(
                R.string.news_xlistview_header_last_time_param, lastUpdateTime);
        return lastUpdateTime;
    }

    /**
     * 是否过期
     *
     * @param timestamp 时间戳
     * @param expired   有效期
     */
    private static boolean isExpired(String timestamp, long expired) {
        if (TextUtils.isEmpty(timestamp)) {
            return true;
        }

        try {
            return isTimeout(Long.valueOf(timestamp), expired);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Compares age with the limit using >=, so data exactly ten minutes old fails a ten-minute
     * check. A future timestamp has a negative age and is not timed out.
     */
    public static boolean isTimeout(long timestamp, long expired){
        return System.currentTimeMillis() - timestamp >= expired;
    }

    /**
     * 一天过期
     *
     * @param timestamp 时间戳
     */
    public static boolean isExpiredOneDay(String timestamp) {
        return isExpired(timestamp, MILLIS_PER_DAY);
    }

    /**
     * 十分钟过期
     *
     * @param timestamp 时间戳
     */
    public static boolean isExpiredTenMinutes(String timestamp) {
        return isExpired(timestamp, TEN_MINUTES_MILLIS);
    }

    /**
     * 15分钟过期
     *
     * @param timestamp 时间戳
     */
    public static boolean isExpiredFifteenMinutes(String timestamp) {
        return isExpired(timestamp, FIFTEEN_MINUTES_MILLIS);
    }

    /**
     * 五分钟过期
     *
     * @param timestamp 时间戳
     */
    public static boolean isExpiredFiveMinutes(String timestamp) {
        return isExpired(timestamp, FIVE_MINUTES_MILLIS);
    }

    /**
     * 判断一个数据的更新时间是否超过一天
     *
     * @param entities 表
     */
    public static boolean isOneDayOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, MILLIS_PER_DAY);
        } else {
            return true;
        }
    }

    /**
     * 判断一个数据的更新时间是否超过两小时
     *
     * @param entities 表
     */
    public static boolean isTwoHoursOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, TWO_HOURS_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 判断一个数据的更新时间是否超过三分钟
     *
     * @param entities 表
     */
    public static boolean isThreeMinutesOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, THREE_MINUTES_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 判断一个数据的更新时间是否超过五分钟
     *
     * @param entities 表
     */
    public static boolean isFiveMinutesOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, FIVE_MINUTES_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 判断一个数据的更新时间是否超过十分钟
     *
     * @param entities 表
     */
    public static boolean isTenMinutesOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, TEN_MINUTES_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 缓存是否超过30分钟
     *
     * @param entities 表
     */
    public static boolean isThirtyMinutesOld(List<? extends CachedModel> entities) {
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpired(updateTime, THIRTY_MINUTES_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 判断一个数据的更新时间是否超过一天
     *
     * @param entities 表
     */
    public static boolean isOneDayExpired(List<? extends CachedModel> entities) {
        // Gives the same result as isOneDayOld, going through isExpiredOneDay instead of isExpired
        // directly.
        if (!CollectionUtils.isEmpty(entities)) {
            String updateTime = entities.get(0).getUpdateTime();
            return isExpiredOneDay(updateTime);
        } else {
            return true;
        }
    }

    /**
     * 判断一个实体数据的更新时间是否超过一天
     *
     * @param entity 表
     */
    public static boolean isModelExpired(CachedModel entity) {
        // entity must not be null, because getUpdateTime is called on it directly.
        String updateTime = entity.getUpdateTime();
        return isExpiredOneDay(updateTime);
    }

    /**
     * 取当前系统日期时间
     *
     * @return 返回格式：yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        // Builds a new formatter on each call, so it needs no per-thread instance.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
    }

    /**
     * 格式化时间，几分钟前，几小时前或者日期时间
     */
    public static String formatTimeAgo(String date) {
        // date must not be null, because trim is called first. Anything under 60 seconds, future
        // times included, gives "刚刚", and minute and hour tiers follow. Hours are shown up to 59,
        // so 30 hours gives "30小时前". Older input loses its last three characters, ":ss", and
        // returns "yyyy-MM-dd HH:mm".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = date.trim();
        try {
            long caiDate = sdf.parse(date).getTime();
            long nowDate = System.currentTimeMillis();
            long lDay = nowDate - caiDate;
            Date date1 = new Date();
            getStartOfToday();
            getStartOfYesterday(date1);

            String rtnDate;
            if ((lDay) / 1000 < 60) {
                rtnDate = "刚刚";
            } else if ((lDay) / 1000 / 60 < 60) {
                rtnDate = (lDay) / 1000 / 60 + "分钟前";
            } else if ((lDay) / 1000 / 60 / 60 < 60) { // 60小时以内
                rtnDate = (lDay) / 1000 / 60 / 60 + "小时前";
            } else {
                String sDate = date.substring(0, date.length() - 3);
                rtnDate = sDate;
            }

            return rtnDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void iterateCalendarMonths() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            for (int j = 1; j <= 31; j++) {
                calendar.set(2014, i, j, 0, 0);
            }
        }
    }

    /**
     * 解析日期时间，得到毫秒数；
     * 如果解析失败，返回-1；
     */
    public static long parseDateTimeMillis(String datetime) {
        // Accepts only the 19- and 16-character forms, so a date-only string such as "2015-01-01"
        // gives -1, as do empty input and parse failures.
        if (ResourceUtils.isEmpty(datetime)) {
            return -1L;
        }

        datetime = datetime.replaceAll("  +", " ");
        datetime= datetime.replaceAll("\u00A0", " ");

        SimpleDateFormat simpleDateFormat = null;
        if (datetime.length() == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (datetime.length() == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }

        if (simpleDateFormat != null) {
            try {
                Date date = simpleDateFormat.parse(datetime);
                return date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1L;
    }

    /**
     * 格式化日期，时间
     *
     * @param timeMillis 毫秒时间
     */
    public static String formatMonthDayTime(long timeMillis) {
        try {
            Date date = new Date(timeMillis);
            SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd HH-mm");
            return inFormat.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Zero-padded month and day with Chinese unit characters, for example "03月10日".
     */
    public static String formatChineseMonthDay(long timeMillis) {
        try {
            Date date = new Date(timeMillis);
            SimpleDateFormat inFormat = new SimpleDateFormat("MM月dd日");
            return inFormat.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化秒，分:秒
     *
     * @param second 秒
     */
    public static String formatSecondsAsMinSec(long second) {
        try {
            Date date = new Date(second * 1000);
            SimpleDateFormat inFormat = new SimpleDateFormat("mm:ss");
            return inFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化毫秒数，分:秒
     */
    public static String formatMinSec(long millis) {
        try {
            Date date = new Date(millis);
            SimpleDateFormat inFormat = new SimpleDateFormat("mm:ss");
            return inFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取小时和分钟，格式化为HH:mm
     */
    public static String formatHourMinute(long millis) {
        try {
            Date date = new Date(millis);
            SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");
            return inFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化毫秒时长，分:秒 或 小时:分
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        int hours = (int) (seconds / 3600);
        int minutes = (int) (seconds % 3600 / 60);
        int seconds2 = (int) (seconds % 60);

        if (seconds < 3600) {
            return padTwoDigitsLong(minutes) + ":" + padTwoDigitsLong(seconds2);
        } else {
            return padTwoDigitsLong(hours) + ":" + padTwoDigitsLong(minutes);
        }
    }

    /**
     * 优化格式化时间
     */
    public static String formatDurationSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int remainingSeconds = seconds % 60;

        if (seconds < 3600) {
            return padTwoDigitsLong(minutes) + ":" + padTwoDigitsLong(remainingSeconds);
        } else {
            return padTwoDigitsLong(hours) + ":" + padTwoDigitsLong(minutes);
        }
    }

    /**
     * 两位数填充；
     * 如果单数大于0，则补充0，否则固定返回"00"
     */
    private static String padTwoDigitsLong(long val) {
        if (val > 0) {
            return (val < 10) ? "0" + val : "" + val;
        } else {
            return "00";
        }
    }

    /**
     * 格式化日期，使用默认格式
     *
     * @param datetime 毫秒时间
     */
    public static String formatDateTimeDefault(long datetime) {
        // Uses the calling thread's shared full date-time formatter, so no new instance is
        // created.
        try {
            SimpleDateFormat dateFormat = DateTimeUtils.getDateTimeFormat();
            Date date = new Date(datetime);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int parseMinutesSeconds(String string) {
        int seconds = 0;
        try {
            // Minutes and seconds are read back through Date's local-time getters in the same
            // default zone they were parsed in, so "3:07" gives 187. A ParseException is ignored
            // and gives 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("m:s");
            Date date = simpleDateFormat.parse(string);
            seconds += date.getMinutes() * 60;
            seconds += date.getSeconds();
        } catch (ParseException e) {
        }
        return seconds;
    }

    public static String formatDateSwitch(String dateStr, boolean needMinute) {
        if (ResourceUtils.isEmpty(dateStr)) {
            return "";
        }

        // Only the full "yyyy-MM-dd HH:mm:ss" form parses. On failure the original, un-normalized
        // dateStr is returned.
        String normalized = dateStr.replaceAll("  +", " ");
        normalized = normalized.replaceAll("\u00A0", " ");

        try {
            SimpleDateFormat dateTimeFormat = getDateTimeFormat();
            Date date = dateTimeFormat.parse(normalized);

            return needMinute ? getMinuteFormat().format(date) : getDateFormat().format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * 计算2个日期毫秒数之间的天数差；
     * 如果出错返回-1；
     */
    public static int daysBetween(long date1, long date2) {
        int days = -1;
        try {
            days = (int) (Math.abs(date1 - date2) / MILLIS_PER_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Converts "20150101083000" to "2015-01-01 08:30". A ParseException goes to the caller.
     */
    public static String formatCompactDateTime(String compactDateTime) throws ParseException {
        SimpleDateFormat minuteFormat = DateTimeUtils.getMinuteFormat();
        Date parse = COMPACT_FORMAT.get().parse(compactDateTime);
        return minuteFormat.format(parse);
    }

    public static String formatDateSmart(String datetime) {
        if (!TextUtils.isEmpty(datetime)) {
            String DateString = "";
            try {
                Date dateTime = new Date(System.currentTimeMillis());
                Date compareDate = new Date(Long.parseLong(datetime));
                // The gap is target minus now, converted to hours as a double. Past times and
                // times 7 or more days ahead show "yyyy.MM.dd". Times in the next week also get
                // the locale's AM/PM marker. Non-numeric input is swallowed and gives "".
                double time = compareDate.getTime() - dateTime.getTime();
                time = (time * 1.0) / (60 * 60 * 1000);
                if (time < 0 || time >= 7 * 24) {
                    DateString = new SimpleDateFormat("yyyy.MM.dd").format(compareDate);
                } else {
                    DateString = new SimpleDateFormat("yyyy.MM.dda").format(compareDate);
                }
            } catch (Exception ex) {

            }
            return DateString;
        } else {
            return "";
        }
    }


    public static String formatDateToMinute(String date) {
        try {
            if (TextUtils.isEmpty(date)) {
                return "";
            }
            // Only 19-character input is reformatted to minutes. Any other text, or text that
            // fails to parse, comes back unchanged.
            if (date.length() == DATE_TIME_PATTERN.length()) {
                return getMinuteFormat().format(getDateTimeFormat().parse(date));
            }
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Builds a new formatter on each call. An invalid pattern throws IllegalArgumentException from
     * the SimpleDateFormat constructor.
     */
    public static String formatMillis(long millis, String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(millis));
    }

    /**
     * Labels follow chat-list rules: today gives "HH:mm", yesterday gives "昨天", 2 to 6 days back
     * in the same month gives a weekday name, and older dates in this year give "MM-dd". Other
     * years give "yyyy-MM-dd".
     */
    public static String formatConversationTime(long timestamp) {
        String timestampString = null;

        // Milliseconds to the calendar

        Calendar calendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestamp);
        boolean thisYear = (calendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR));

        if (thisYear) {
            boolean thisMonth = (calendar.get(Calendar.MONTH) == targetCalendar.get(Calendar.MONTH));

            if (thisMonth) {
                // Only the day-of-month numbers are subtracted, so a timestamp from the 31st seen
                // on the 1st of the next month takes the month-mismatch "MM-dd" branch. Future
                // days in this month give a negative value and fall to the default branch.
                int dayOfMonthDiff = calendar.get(Calendar.DAY_OF_MONTH) - targetCalendar.get(Calendar.DAY_OF_MONTH);

                switch (dayOfMonthDiff) {
                    case 0:
                        // 当天的按时间显示， 形如 10:20
                        timestampString = formatMillis(timestamp, "HH:mm");
                        break;
                    case 1:
                        // 昨天
                        timestampString = "昨天";
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                        // indexes WEEKDAY_NAMES, which starts at "星期日".
                        timestampString = WEEKDAY_NAMES[targetCalendar.get(Calendar.DAY_OF_WEEK) - 1];
                        break;
                    default:
                        // 今年的, 形如 03-10
                        timestampString = formatMillis(timestamp, "MM-dd");
                        break;
                }
            } else {
                // 今年的, 形如 03-10
                timestampString = formatMillis(timestamp, "MM-dd");
            }
        } else {
            timestampString = formatMillis(timestamp, "yyyy-MM-dd");
        }

        return timestampString;
    }

    public static String formatDate(Date date, String pattern) {
        // Uses the default locale, so names produced by patterns such as "EEEE" follow the device
        // language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parseDate(String date, String pattern) throws ParseException {
        // A ParseException goes to the caller, and reformatDate relies on it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /**
     * 从旧日期格式转换为新日期格式
     */
    public static String reformatDate(String oldPattern, String src, String newPattern) {
        try {
            Date date = parseDate(src, oldPattern);
            return formatDate(date, newPattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取当前日期，天
     */
    public static int getCurrentDay() {
        try {
            // Day of month, 1 to 31, in the default time zone.
            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getCurrentMonthDayString(){
        Calendar now = Calendar.getInstance();
        try {
            // Month and day are not padded, for example "3月5日".
            return String.format("%d月%d日", (now.get(Calendar.MONTH) + 1), now.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null date falls back to the current date, because the calendar starts at the current time.
     * This holds for the next three methods too.
     */
    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getYearMonthString(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        // Month is shifted from zero-based to 1 to 12, giving for example "2015年3月".
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    public static int getDaysInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Setting day 1 and then rolling back one day wraps within the same month to its last day
        // without changing the month, so February 2016 gives 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getFirstWeekdayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Returns Calendar's weekday constant for the 1st of the month, from 1 for Sunday to 7 for
        // Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


    public static String getCurrentTimestampSeconds() {
        // Whole seconds since the epoch as text, with the fractional second dropped.
        return String.valueOf(System.currentTimeMillis()/1000);
    }

    /**
     * Parses with a fixed Chinese locale. A ParseException is printed and leaves the result at 0.
     */
    public static long parseTimeMillis(String strTimeValue,String strTimeformat){
        long lTimeMillis = 0L;
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(strTimeformat, Locale.CHINA);
        Date date = null;
        try {
            date = mSimpleDateFormat.parse(strTimeValue);
        }catch (ParseException e){
            e.printStackTrace();
        }

        if (date != null) {
            lTimeMillis = date.getTime();
        }
        return lTimeMillis;
    }


    /**
     * millis must not be null, because it is auto-unboxed when the Date is built.
     */
    public static String formatBoxedMillis(Long millis, String format){
        Date date=new Date(millis);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
        return simpleDateFormat.format(date);

    }

}
