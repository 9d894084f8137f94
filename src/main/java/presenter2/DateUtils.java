/*
 * Converts between date strings, Date objects and millisecond timestamps, and builds Chinese
 * display labels such as "N分钟前", 今天/昨天 prefixes and weekday names. Most string inputs are first
 * normalised (runs of spaces collapsed, non-breaking spaces turned into spaces). A
 * SimpleDateFormat pattern is then picked by the string's length, and the parsed Date is handed to
 * one of the label builders: getDayLabel, getFriendlyTime or getRelativeTimeDescription. A second
 * group decides cache freshness: the update time of a list's first element is read as epoch
 * milliseconds and checked against a fixed window, and a missing or unparsable time counts as
 * expired. Formatters are created per call, so the only static state besides constants is the
 * weekday table used by formatSmartTime.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.CachedModel;
import com.ralvadex.shortvideo.database.model.Updatable;
import com.drarono.library.ylog.YLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 跟时间有关的操作API
 */
public class DateUtils {
    /**
     * Millisecond durations derived from one another, e.g. MILLIS_PER_DAY = 24 × 60 × 60 × 1000 =
     * 86,400,000; each product is computed in long because its base constant is long.
     */
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final long FIFTEEN_SECONDS_MILLIS = 15 * 1000;
    public static final long THREE_SECONDS_MILLIS = 3 * 1000;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long TWO_HOURS_MILLIS = 2 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    //缓存的5分钟，这个方法通用
    public static final long FIVE_MINUTES_MILLIS = MILLIS_PER_MINUTE * 5;
    //缓存的10分钟，这个方法通用
    public static final long TEN_MINUTES_MILLIS = MILLIS_PER_MINUTE * 10;
    public static final long SIX_SECONDS_MILLIS = MILLIS_PER_SECOND * 6;
    public static final long TEN_SECONDS_MILLIS = MILLIS_PER_SECOND * 10;
    public static final long ONE_MINUTE_MILLIS = MILLIS_PER_MINUTE;
    /**
     * 30 × 86,400,000 = 2,592,000,000, which exceeds the int range; it is stored correctly only
     * because MILLIS_PER_DAY is a long.
     */
    public static final long THIRTY_DAYS_MILLIS = 30 * MILLIS_PER_DAY;
    public static final long FIFTEEN_MINUTES_MILLIS = 15 * MILLIS_PER_MINUTE;
    public static final long HALF_HOUR_MILLIS = MILLIS_PER_HOUR / 2;
    public static final long TWO_MINUTES_MILLIS = MILLIS_PER_MINUTE * 2;
    public static final long THREE_MINUTES_MILLIS = MILLIS_PER_MINUTE * 3;
    /**
     * Public constant; the local variables named TIME_FORMAT in toMinuteString,
     * formatShortDateTime and formatChineseMonthDay shadow it with other patterns.
     */
    public static final String TIME_FORMAT = "HH:mm:ss";
    /**
     * The L suffix on 3600_000L keeps the product in long: 7 × 24 × 3,600,000 = 604,800,000.
     */
    public static final long WEEK_MILLIS = 7 * 24 * 3600_000L;
    private static final String TAG = "api";
    /**
     * The parsers below choose a pattern by comparing the input length with these pattern lengths:
     * 10 for the date, 19 for date and seconds, 16 for date and minutes. An input with
     * single-digit fields, such as "2015-3-1", therefore matches none of them.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String COMPACT_DATETIME_FORMAT = "yyyyMMddHHmmss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 and Saturday as 7,
     * so Sunday maps to index 0.
     */
    static String[] WEEK_DAY_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 时间格式化
     */
    public static String formatDateString(String timeStr) {
        // A null input yields the empty string rather than an exception.
        if (timeStr == null) {
            return "";
        }
        // Collapsing double spaces and non-breaking spaces makes a string such as "2016-03-30
        // 15:58" reach the exact 16-character length that the dispatch below expects.
        timeStr = timeStr.replaceAll("  +", " ").replaceAll("\u00A0", " ");
        int timeLength = timeStr.length();
        String result = "";
        SimpleDateFormat sdf = null;
        // The pattern is chosen by length only; a 19-character string in another layout still
        // picks DATE_TIME_FORMAT and then fails to parse.
        if (timeLength == DATE_TIME_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        } else if (timeLength == DATE_MINUTE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_MINUTE_FORMAT);
        } else if (timeLength == DATE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_FORMAT);
        }

        // When no length matches, result stays "", so unrecognised layouts come back empty rather
        // than unchanged.
        if (sdf != null) {
            try {
                Date date = sdf.parse(timeStr);
                if (date == null) {
                    return timeStr;
                }

                // Reduces the parsed date to "今天 ", "昨天 " or an unpadded year-month-day, the same
                // day-level label getDayLabel gives for a Date.
                result = getDayLabel(date);
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the caller gets back its own string, in the
                // whitespace-normalised form.
                return timeStr;
            }
        }
        return result;

    }

    /**
     * 返回当前时间加天这个函数是页面刚进来的时候 需要得到当前时间加几天的请求参数
     * 
     * @param day 加几天
     */
    public static String getDateAfterDays(int day) {
        String strTime = null;
        // Formatting with the formatter's own calendar keeps the date arithmetic and the output in
        // the same time zone.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        Calendar ca = df.getCalendar();
        ca.setTime(new Date());
        // Calendar.add carries across month and year ends, so adding 3 days to the 30th of a
        // 31-day month gives the 2nd of the next month; a negative day goes backwards.
        ca.add(Calendar.DATE, day);
        strTime = df.format(ca.getTime());
        return strTime;
    }

    /**
     * 返回日期对应的星期名称
     * 
     * @param date yyyy/MM/dd格式
     */
    public static String getWeekdayName(String date) {
        if (ResourceUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        // The ParsePosition overload does not throw ParseException; it reports failure by
        // returning null.
        Date date1 = sf.parse(date, new ParsePosition(0));
        Calendar ca = sf.getCalendar();
        ca.setTime(date1);
        // "EEEE" gives the full weekday name in the default locale, e.g. 星期一 under a Chinese
        // locale and Monday under an English one.
        return new SimpleDateFormat("EEEE").format(ca.getTime());
    }

    /**
     * 分钟解析成毫秒
     */
    public static long parseMinuteMillis(String dateTime) {
        // Stays 0 when parsing fails, so 0 doubles as the failure value.
        long millis = 0;
        // Input must use slashes and minute precision, e.g. "2015/03/01 08:30"; a dash-separated
        // string fails and returns 0.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date = sDateFormat.parse(dateTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 将String类型的时间内容 只保存到天
     * 
     * @param dateTime 时间格式字符串（yyyy-MM-dd HH:mm:ss）
     * @return 日期字符串，如果剪裁失败将返回空串。
     */
    public static String toDateOnly(String dateTime) {
        try {
            if (StringUtils.isEmpty(dateTime))
                return "";

            // Any 10-character string is treated as already date-only and returned as is, without
            // being parsed.
            if (dateTime.length() == 10)
                return dateTime;

            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = sDateFormat.parse(dateTime);
            SimpleDateFormat sDateFormatTo = new SimpleDateFormat("yyyy-MM-dd");
            String path = sDateFormatTo.format(date);
            // Formatting with "yyyy-MM-dd" drops the time part of the parsed value.
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            // Empty input and any parse or other exception both give the empty string.
            return "";
        }
    }

    /**
     * 将String类型的时间内容 只保留到天,日期分隔符改为-
     * 
     * @param dateTime 时间格式字符串（yyyymmdd）
     * @return 日期字符串，如果剪裁失败将返回空串。
     */
    public static String toDayString(String dateTime) {
        try {
            if (StringUtils.isEmpty(dateTime))
                return "";

            // A 10-character input is passed through unchanged, without being parsed.
            if (dateTime.length() == 10)
                return dateTime;

            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyymmdd");
            Date date = sDateFormat.parse(dateTime);
            SimpleDateFormat sDateFormatTo = new SimpleDateFormat("yyyy-mm-dd");
            String path = sDateFormatTo.format(date);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during parsing or formatting is swallowed and yields the empty string.
            return "";
        }
    }

    /**
     * 2016-03-30 15:58:09格式的时间转换成2016-03-30 15:58格式
     * 
     * @param dateTime 时间格式字符串（yyyy-MM-dd HH:mm:ss）
     * @return 转换后的时间字符串，如果剪裁失败将返回原始时间字符串。
     */
    public static String toMinuteString(String dateTime) {
        if (dateTime == null)
            return "";
        dateTime = dateTime.replaceAll("  +", " ");
        final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sDateFormat = new SimpleDateFormat(TIME_FORMAT);

        final String MINUTE_FORMAT_TO = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sDateFormatTo = new SimpleDateFormat(MINUTE_FORMAT_TO);
        String path;
        try {
            Date date = sDateFormat.parse(dateTime);
            path = sDateFormatTo.format(date);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the space-collapsed input is returned, so callers always get
            // something displayable.
            return dateTime;
        }
    }

    /**
     * Builds a relative label for a past time: under a minute 刚刚, under an hour "N分钟前", under 12
     * hours "N小时前". Beyond that it labels by calendar day: today, yesterday (昨天), the day before
     * (前天), month-day in the same year, or year/month/day for another year. Future times also read
     * 刚刚.
     */
    public static String getRelativeTimeDescription(Date date) {
        String customerDataStr = null;
        Calendar cal = Calendar.getInstance();
        int nowHour = (cal.get(Calendar.HOUR_OF_DAY));
        //从当前日期中拿到日。
        int nowDay = cal.get(Calendar.DATE);
        //从当前日期中拿到月。
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        //从当前日期中拿到年。
        int nowYear = cal.get(Calendar.YEAR);

        Calendar cusCal = Calendar.getInstance();
        cusCal.setTime(date);
        int customerHour = cusCal.get(Calendar.HOUR_OF_DAY);
        int customerMinute = cusCal.get(Calendar.MINUTE);
        int customerDay = cusCal.get(Calendar.DATE);
        int customerMonth = cusCal.get(Calendar.MONTH) + 1;
        int customerYear = cusCal.get(Calendar.YEAR);

        // Despite its name this first holds the difference in milliseconds; it is divided down to
        // seconds, minutes and hours in turn below.
        long relativeSeconds = ((cal.getTime().getTime() - date.getTime()));
        // Subtracting each hour-of-day from its epoch hour count lands both values on their local
        // midnight, so the difference is 24 × calendar days apart. Example: now 10:xx, date
        // yesterday 22:xx, epoch hours 12 apart gives 12 - 10 + 22 = 24.
        long relativeHour = ((cal.getTime().getTime() / (3600 * 1000))) - nowHour - ((date.getTime() / (3600 * 1000))
                - customerHour);
        if (relativeSeconds >= 0) {
            relativeSeconds = relativeSeconds / DateUtils.MILLIS_PER_SECOND;
            if (relativeSeconds < 60) {
                customerDataStr = "刚刚";
            } else {
                relativeSeconds = relativeSeconds / 60;
                //小于60分钟显示分钟
                if (relativeSeconds < 60) {
                    // Integer division truncates: 150,000 ms is 150 s, then 150 / 60 = 2, giving
                    // "2分钟前".
                    customerDataStr = "" + relativeSeconds + "分钟前";
                } else {
                    //大于60分钟，显示小时
                    relativeSeconds = relativeSeconds / 60;
                    // Checked on elapsed hours, not calendar days, so something 11 hours ago shows
                    // "11小时前" even when it falls on the previous date.
                    if (relativeSeconds < 12) {
                        customerDataStr = "" + relativeSeconds + "小时前";
                    } else {
                        //大于12小时，显示日期
                        if (relativeSeconds >= 12 && nowYear == customerYear && nowMonth == customerMonth
                                && nowDay == customerDay) {
                            customerDataStr = "今天 " + zeroPad(customerHour) + ":" + zeroPad(customerMinute);
                        } else {
                            // The exact values 24 and 48 rely on relativeHour being a whole number
                            // of days, as computed above.
                            if (relativeHour == 24) {
                                customerDataStr = "昨天 " + zeroPad(customerHour) + ":" + zeroPad(customerMinute);
                            } else if (relativeHour == 48) {
                                customerDataStr = "前天 " + zeroPad(customerHour) + ":" + zeroPad(customerMinute);
                            } else if (nowYear == customerYear && relativeHour > 48) {
                                customerDataStr = customerMonth + "月" + customerDay + "日" + zeroPad(customerHour) + ":" + zeroPad(
                                        customerMinute);
                            } else if (nowYear != customerYear) {
                                customerDataStr = customerYear + "/" + customerMonth + "/" + customerDay;
                            }
                        }
                    }
                }
            }
        } else {
            // A date later than now (negative difference) is also shown as 刚刚.
            customerDataStr = "刚刚";
        }
        return customerDataStr;
    }

    /**
     * 格式化时间（输入格式yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm或yyyy-MM-dd）转化为相对时间显示
     */
    public static String normalizeDate(String date) {
        String result = "";
        if (date == null) {
            // A null input is returned as null, unlike formatDateString which returns "".
            return date;
        }
        date = date.replaceAll("  +", " ");
        date = date.replaceAll("\u00A0", " ");
        // Replacing slashes lets "2015/03/01" share the dash patterns below.
        date = date.replaceAll("/", "-");
        SimpleDateFormat sdf = null;
        int length = date.length();
        // The three checks are independent ifs, but the lengths 19, 16 and 10 differ, so at most
        // one pattern is chosen.
        if (length == DATE_TIME_FORMAT.length()) {
            YLog.d("drarono", "" + date);
            sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
        }
        if (length == DATE_MINUTE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_MINUTE_FORMAT, Locale.getDefault());
        }
        if (length == DATE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }

        if (null != sdf) {
            try {
                // A parse failure leaves result as "", so unrecognised input comes back empty.
                result = getFriendlyTime(sdf.parse(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String parseCompactDate(String date) {
        String result = "";
        try {
            // Expects exactly the 14-digit form year, month, day, hour, minute, second with no
            // separators.
            SimpleDateFormat compactSdf = new SimpleDateFormat(COMPACT_DATETIME_FORMAT, Locale.getDefault());
            result = getFriendlyTime(compactSdf.parse(date));
        } catch (Exception e) {
            // Any exception, including a parse failure, is caught and leaves the result as "".
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDateWithZeroPad(String date) {
        String result = "";
        // replaceAll is called before any null check, so date must be non-null.
        date = date.replaceAll("  +", " ");
        date = date.replaceAll("\u00A0", " ");
        SimpleDateFormat sdf = null;
        int len = date.length();
        if (len == DATE_TIME_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
        }
        if (len == DATE_MINUTE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_MINUTE_FORMAT, Locale.getDefault());
        }
        if (len == DATE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }
        if (null != sdf) {
            try {
                Date d = sdf.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                int day = cal.get(Calendar.DATE);
                int month = cal.get(Calendar.MONTH) + 1;
                int year = cal.get(Calendar.YEAR);
                // Rebuilds the date with zero-padded month and day. Because SimpleDateFormat is
                // lenient by default, an out-of-range value such as "2015-13-01" rolls over into
                // the next year instead of failing.
                result = year + "-" + zeroPad(month) + "-" + zeroPad(day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @return 是否是今天
     */
    public static boolean isToday(String strDate) {
        try {
            Date date = new Date();
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);
            Date date1 = gc.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            String strDate1 = sdf.format(date1);
            // Plain string equality against today's "yyyy-MM-dd", so the input must match that
            // layout exactly, zero padding included; "2015-3-1" never counts as today.
            return StringUtils.isEqual(strDate, strDate1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 是否是是昨天
     */
    public static boolean isYesterday(String strDate) {
        try {
            Date date = new Date();
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);
            // Subtracting one calendar day through the calendar handles month and year boundaries
            // that string manipulation would miss.
            gc.add(Calendar.DATE, -1);
            Date date1 = gc.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            String strDate1 = sdf.format(date1);
            return StringUtils.isEqual(strDate, strDate1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 转换为相对时间显示
     */
    public static String getFriendlyTime(Date date) {
        // Labels by elapsed time: seconds, minutes or hours ago up to 24 hours. After that it
        // shows zero-padded "MM-dd" for the current year and "yyyy-MM-dd" otherwise. Under one
        // second, and any future time, falls through to 刚刚.
        String customerDataStr;
        // 获取当前时间
        Calendar cal = Calendar.getInstance();
        //从当前日期中拿到年。
        int nowYear = cal.get(Calendar.YEAR);

        Calendar cusCal = Calendar.getInstance();
        cusCal.setTime(date);
        int customerDay = cusCal.get(Calendar.DATE);
        int customerMonth = cusCal.get(Calendar.MONTH) + 1;
        int customerYear = cusCal.get(Calendar.YEAR);
        long relativeSeconds = ((cal.getTime().getTime() - date.getTime()));
        YLog.d("drarono", "" + relativeSeconds);
        if (relativeSeconds >= 0) {
            relativeSeconds = relativeSeconds / DateUtils.MILLIS_PER_SECOND;
            // A difference below 1000 ms truncates to 0 seconds, skips every branch and reaches
            // the final 刚刚.
            if (relativeSeconds >= 1) {
                if (relativeSeconds < 60) {
                    customerDataStr = relativeSeconds + "秒前";
                    return customerDataStr;
                } else {
                    relativeSeconds = relativeSeconds / 60;
                    // 小于60分钟显示分钟
                    if (relativeSeconds < 60) {
                        customerDataStr = relativeSeconds + "分钟前";
                        return customerDataStr;
                    } else {
                        // 大于60分钟，显示小时
                        relativeSeconds = relativeSeconds / 60;
                        // Uses elapsed 24-hour blocks, not calendar days: 23 h 59 min gives
                        // "23小时前", while 90,000 s truncates to 25 h and switches to the date form.
                        if (relativeSeconds < 24) {
                            customerDataStr = relativeSeconds + "小时前";
                            return customerDataStr;
                        } else {
                            // 大于24小时，显示日期
                            if (nowYear == customerYear) {
                                customerDataStr = zeroPad(customerMonth) + "-" + zeroPad(customerDay);
                                return customerDataStr;
                            } else if (nowYear != customerYear) {
                                customerDataStr =
                                        customerYear + "-" + zeroPad(customerMonth) + "-" + zeroPad(customerDay);
                                return customerDataStr;
                            }
                        }
                    }
                }
            }
        }
        return "刚刚";
    }

    /**
     * Shows "今天 HH:mm" for the current date, "昨天 HH:mm" for the previous calendar date, and a
     * zero-padded year-month-day for anything else. A future time on another date falls into the
     * date form.
     */
    public static String getDayTimeLabel(Date date) {
        Calendar cal = Calendar.getInstance();
        int nowHour = (cal.get(Calendar.HOUR_OF_DAY));
        // 从当前日期中拿到日。
        int nowDay = cal.get(Calendar.DATE);
        // 从当前日期中拿到月。
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        // 从当前日期中拿到年。
        int nowYear = cal.get(Calendar.YEAR);
        Calendar cusCal = Calendar.getInstance();
        cusCal.setTime(date);
        int customerHour = cusCal.get(Calendar.HOUR_OF_DAY);
        int customerMinute = cusCal.get(Calendar.MINUTE);
        int customerDay = cusCal.get(Calendar.DATE);
        int customerMonth = cusCal.get(Calendar.MONTH) + 1;
        int customerYear = cusCal.get(Calendar.YEAR);

        long curTime = (cal.getTime().getTime());
        long otherTime = (date.getTime());
        // Counts calendar days in units of 24 hours, by the same midnight alignment used in
        // getRelativeTimeDescription.
        long relativeHour = ((cal.getTime().getTime() / (3600 * 1000))) - nowHour - ((date.getTime() / (3600 * 1000))
                - customerHour);
        if (relativeHour < 24 && (nowYear == customerYear) && nowMonth == customerMonth && nowDay == customerDay) {
            return "今天 " + padTwoDigits(customerHour) + ":" + padTwoDigits(customerMinute);
        } else if (relativeHour >= 24 && relativeHour < 48) {
            return "昨天 " + padTwoDigits(customerHour) + ":" + padTwoDigits(customerMinute);
        } else {
            return customerYear + "-" + padTwoDigits(customerMonth) + "-" + padTwoDigits(customerDay);
        }
    }

    /**
     * Same day classification as getDayTimeLabel but without the time. "今天 " and "昨天 " keep a
     * trailing space, and the fallback date is not zero-padded, e.g. "2015-3-1".
     */
    public static String getDayLabel(Date date) {
        Calendar cal = Calendar.getInstance();
        int nowHour = (cal.get(Calendar.HOUR_OF_DAY));
        // 从当前日期中拿到日。
        int nowDay = cal.get(Calendar.DATE);
        // 从当前日期中拿到月。
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        // 从当前日期中拿到年。
        int nowYear = cal.get(Calendar.YEAR);
        Calendar cusCal = Calendar.getInstance();
        cusCal.setTime(date);
        int customerHour = cusCal.get(Calendar.HOUR_OF_DAY);
        int customerDay = cusCal.get(Calendar.DATE);
        int customerMonth = cusCal.get(Calendar.MONTH) + 1;
        int customerYear = cusCal.get(Calendar.YEAR);

        long curTime = (cal.getTime().getTime());
        long otherTime = (date.getTime());
        long relativeHour = ((cal.getTime().getTime() / (3600 * 1000))) - nowHour - ((date.getTime() / (3600 * 1000))
                - customerHour);
        if (relativeHour < 24 && (nowYear == customerYear) && nowMonth == customerMonth && nowDay == customerDay) {
            return "今天 ";
        } else if (relativeHour >= 24 && relativeHour < 48) {
            return "昨天 ";
        } else {
            return customerYear + "-" + customerMonth + "-" + customerDay;
        }
    }

    /**
     * Left-pads values under 10 with one zero, e.g. 7 gives "07" and 12 gives "12"; it returns the
     * same text as zeroPad.
     */
    private static String padTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * Prefixes "0" to values below 10 so that hours, minutes, months and days render as two
     * digits.
     */
    private static String zeroPad(int x) {
        return (x < 10 ? "0" : "") + x;
    }

    /**
     * 格式化2015/3/1格式转换为2015-03-01
     */
    public static String normalizeSlashDate(String date) {
        // Null or empty input is returned unchanged.
        if (date != null && !date.equals("")) {
            String[] strs = date.split("/");
            // At least three slash-separated parts are required; extra parts after the day are
            // ignored, and a string with fewer parts is returned as is.
            if (strs != null && strs.length > 2) {
                String month = strs[1];
                String day = strs[2];
                // Integer.parseInt throws NumberFormatException on non-numeric parts, and this
                // method does not catch it.
                int im = Integer.parseInt(month);
                int id = Integer.parseInt(day);

                // Only values below 10 are rewritten, so "2015/12/5" becomes "2015-12-05"; the
                // year part is copied unchanged.
                month = im < 10 ? ("0" + im) : month;
                day = id < 10 ? ("0" + id) : day;
                return strs[0] + "-" + month + "-" + day;
            }
        }
        return date;
    }

    /**
     * 返回今日凌晨时间(ms)
     */
    public static long getTodayStartMillis() {
        Calendar c = Calendar.getInstance();
        // Calendar.set with year to second leaves the millisecond field untouched.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Clearing milliseconds separately keeps the result exactly on the local midnight of today
        // rather than up to 999 ms after it.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 返回时间戳所在凌晨（ms)
     */
    public static long getDayStartMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Same midnight truncation as getTodayStartMillis, applied to the day that contains the
        // given timestamp in the default time zone.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 返回当前月份（从0开始）
     */
    public static String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so January gives "0" and December "11".
        String month = "" + (c.get(Calendar.MONTH));
        return month;
    }

    /**
     * 返回昨日凌晨时间(ms)
     */
    private static long getYesterdayStartMillis(Date date) {
        Calendar c = Calendar.getInstance();
        // Truncates to today's local midnight, leaving the current milliseconds in place, and
        // subtracts one fixed 24-hour day.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return c.getTimeInMillis() - DateUtils.MILLIS_PER_DAY;
    }

    /**
     * 获取最近的更新时间
     */
    public static String getLatestUpdateTime(List<? extends CachedModel> datas) {
        // An empty list yields the string "0", which callers can still parse as a timestamp.
        if (CollectionUtils.isEmpty(datas)) {
            return "0";
        }
        // Takes the first element as the most recent one, so the list is expected to be ordered
        // newest first.
        return datas.get(0).getUpdateTime();
    }

    /**
     * 刷新时间
     *
     * @param refreshTime 刷新时间戳 毫秒值
     */
    public static String formatLastUpdateLabel(String refreshTime) {
        // Stays 无 when the time is empty or not a decimal number; in both cases it is still
        // wrapped in the resource string below.
        String lastTime = "无";
        if (!StringUtils.isEmpty(refreshTime)) {
            try {
                long lastRefreshTime = Long.parseLong(refreshTime);
                // The string is read as epoch milliseconds and turned into a label such as "5分钟前"
                // before being inserted into the resource text.
                lastTime = getRelativeTimeDescription(new Date(lastRefreshTime));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return ResourceUtils.getString(R.string.xlistview_header_last_time_param, lastTime);
    }

    /**
     * 刷新时间
     *
     * @param refreshTime 刷新时间戳 毫秒值
     */
    public static String formatLastUpdateFromMillis(long refreshTime) {
        String lastTime = getRelativeTimeDescription(new Date(refreshTime));
        // Same output as formatLastUpdateLabel but skips string parsing because the caller already
        // has the milliseconds.
        return ResourceUtils.getString(R.string.xlistview_header_last_time_param, lastTime);
    }

    /**
     * 获取最近的更新时间显示
     */
    public static String getLatestUpdateLabel(List<? extends Updatable> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            // An empty list returns the bare 无, whereas an empty time on the first element goes
            // through formatLastUpdateLabel and comes back wrapped in the resource string.
            return "无";
        }
        return formatLastUpdateLabel(datas.get(0).getUpdateTime());
    }

    /**
     * Treats an update time as stale when it is empty or not a decimal number; otherwise it defers
     * to isTimeoutElapsed. Every list and model freshness check in this class funnels into this
     * method.
     */
    private static boolean isExpired(String updateTime, long expire) {
        if (StringUtils.isEmpty(updateTime)) {
            return true;
        }

        try {
            long cahceUpdataTime = Long.valueOf(updateTime);
            return isTimeoutElapsed(cahceUpdataTime, expire);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isTimeoutElapsed(long cahecTimeStamp, long expire) {
        // The comparison is inclusive: a timestamp exactly expire milliseconds old already counts
        // as elapsed. A timestamp in the future gives a negative age and reads as fresh.
        return System.currentTimeMillis() - cahecTimeStamp >= expire;
    }

    public static boolean isOlderThanDay(String updateTime) {
        return isExpired(updateTime, MILLIS_PER_DAY);
    }

    public static boolean isOlderThanTenMinutes(String updateTime) {
        return isExpired(updateTime, TEN_MINUTES_MILLIS);
    }

    public static boolean isOlderThanFifteenMinutes(String updateTime) {
        return isExpired(updateTime, FIFTEEN_MINUTES_MILLIS);
    }

    public static boolean isOlderThanFiveMinutes(String updateTime) {
        return isExpired(updateTime, FIVE_MINUTES_MILLIS);
    }

    /**
     * 判断缓存列表的时间是否在一天内，否则重新请求网络
     */
    public static boolean isListOlderThanDay(List<? extends CachedModel> list) {
        // Only the first element's time is checked; an empty list forces a refresh by returning
        // true.
        return !CollectionUtils.isEmpty(list) ? isOlderThanDay(list.get(0).getUpdateTime()) : true;
    }

    public static boolean isListOlderThanTwoHours(List<? extends CachedModel> list) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), TWO_HOURS_MILLIS) : true;
    }

    /**
     * 是否超过{@param expire}的毫秒时间，超过了，说明缓存过期，需要重新请求网络
     */
    public static boolean isListExpired(List<? extends Updatable> list, long expire) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), expire) : true;
    }

    public static boolean isListOlderThanThreeMinutes(List<? extends CachedModel> list) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), THREE_MINUTES_MILLIS) : true;
    }

    /**
     * Reports true when the stored "city_change_time" is later than the cached list's update time,
     * i.e. the city changed after the cache was written. An empty list or an unparsable time also
     * returns true.
     */
    public static boolean isCityChanged(List<? extends CachedModel> list) {
        if (!CollectionUtils.isEmpty(list)) {
            String updateTime = list.get(0).getUpdateTime();
            long cahceUpdataTime;
            try {
                cahceUpdataTime = Long.valueOf(updateTime);

                // Defaults to 0 when no change was ever stored, so any positive cache time
                // compares as newer and the method returns false.
                long lastCityChangTime = BundleBuilder.getInstance().getLong("city_change_time", 0L);

                return lastCityChangTime > cahceUpdataTime;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    public static boolean isListOlderThanFiveMinutes(List<? extends CachedModel> list) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), FIVE_MINUTES_MILLIS) : true;
    }

    public static boolean isListOlderThanTenMinutes(List<? extends CachedModel> list) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), TEN_MINUTES_MILLIS) : true;
    }

    public static boolean isListOlderThanThirtyMinutes(List<? extends CachedModel> list) {
        return !CollectionUtils.isEmpty(list) ? isExpired(list.get(0).getUpdateTime(), HALF_HOUR_MILLIS) : true;
    }

    /**
     * 缓存列表都没有数据，很可能cache出错了，那么也重新请求一次网络
     */
    public static boolean isListStale(List<? extends CachedModel> list) {
        // Performs the same one-day check as isListOlderThanDay.
        return !CollectionUtils.isEmpty(list) ? isOlderThanDay(list.get(0).getUpdateTime()) : true;
    }

    /**
     * 缓存的时间是否超过1天了, 超过了，说明缓存过期，需要重新请求网络
     */
    public static boolean isModelOlderThanDay(CachedModel model) {
        // model must be non-null; its update time is checked against a one-day window.
        return isOlderThanDay(model.getUpdateTime());
    }

    public static String getCurrentDateTime() {
        // Produces the 19-character form that formatDateString, normalizeDate and
        // parseDateToMillis select by length.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        String date = sdf.format(new Date());
        return date;
    }

    /**
     * 将String类型的时间内容 转换成相对时间 显示
     *
     * @param dateTime 时间格式字符串（yyyy-MM-dd HH:mm:ss）
     * @return 相对时间，如果剪裁失败将返回空串。
     */
    public static String toRelativeTime(String dateTime) {
        try {
            // Only leading and trailing whitespace is removed; a null argument throws here, and
            // only ParseException is caught below.
            dateTime = dateTime.trim();
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sDateFormat.parse(dateTime);

            long curTime = (System.currentTimeMillis() - date.getTime());

            String path = dateTime;
            long todayStart = getTodayStartMillis();
            long yesterdayStart = getYesterdayStartMillis(date);

            // A future date gives a negative difference, which is below 60, so it is also shown as
            // 刚刚.
            if (curTime / 1000L < 60) {
                path = "刚刚";
            }

            else if ((curTime / 1000L / 60) < 60) { // 一小时之内
                path = (curTime / 1000L / 60) + "分钟前";
            }

            else if (curTime / 1000L / 60 / 60 < 60) {
                path = (curTime / 1000L / 60 / 60) + "小时前";
            }

            else {
                // 分钟 隐藏掉秒钟
                path = dateTime.substring(0, dateTime.length() - 3);
            }

            return path;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Logs midnight of each day slot in the year for 12 months × 31 days. The calendar is lenient,
     * so non-existent days such as the 31st of a 30-day month roll into the next month and some
     * dates appear twice. Seconds keep their current value because the five-argument set leaves
     * them untouched.
     */
    public static void logDatesOfYear2014() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            for (int j = 1; j <= 31; j++) {
                cal.set(2014, i, j, 0, 0);
                YLog.i(TAG, formatter.format(cal.getTime()) + "   ");
            }
        }
    }

    /**
     * 当前日期时间数读取隐藏了秒的日期字符串，解析成毫秒数 支持的时间格式为 yyyy-MM-dd HH:mm:ss 和 yyyy-MM-dd HH:mm 如果字符串为空串，或解析失败，都会返回
     * -1
     *
     * @param date 日期字符串
     * @return ms数
     */
    public static long parseDateToMillis(String date) {
        // An empty string, a length other than 19 or 16, and a parse failure all return -1;
        // date-only strings are not accepted.
        if (ResourceUtils.isEmpty(date)) {
            return -1;
        }

        date = date.replaceAll("  +", " ");
        date = date.replaceAll("\u00A0", " ");
        SimpleDateFormat sdf = null;
        int len = date.length();
        if (len == DATE_TIME_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
        }
        if (len == DATE_MINUTE_FORMAT.length()) {
            sdf = new SimpleDateFormat(DATE_MINUTE_FORMAT, Locale.getDefault());
        }
        if (null != sdf) {
            try {
                Date d = sdf.parse(date);
                return d.getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 将毫秒时间戳转成short String类型的时间内容
     *
     * @param time 毫秒时间戳
     */
    public static String formatShortDateTime(long time) {
        try {
            Date date = new Date(time);
            // Hour and minute are joined by a dash, not a colon, e.g. 08:05 on the third day of
            // March gives "03-03 08-05".
            final String TIME_FORMAT = "MM-dd HH-mm";
            SimpleDateFormat sDateFormat = new SimpleDateFormat(TIME_FORMAT);

            String path;

            path = sDateFormat.format(date);
            return path;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // null is returned only if formatting threw.
        return null;
    }

    /**
     * 将毫秒时间戳转成short String类型的时间内容
     *
     * @param time 毫秒时间戳
     */
    public static String formatChineseMonthDay(long time) {
        try {
            Date date = new Date(time);
            // Month and day are zero-padded, e.g. "03月07日", unlike getChineseMonthDay which gives
            // "3月7日".
            final String TIME_FORMAT = "MM月dd日";
            SimpleDateFormat sDateFormat = new SimpleDateFormat(TIME_FORMAT);

            String path;

            path = sDateFormat.format(date);
            return path;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatMinuteSecond(long time) {
        try {
            // The argument is in seconds and is scaled to milliseconds; only minute and second are
            // printed, so 125 gives "02:05" and so does 3,725 (1 h 2 min 5 s).
            Date date = new Date(time * 1000);
            final String FORMAT = "mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(FORMAT);

            String path;

            path = format.format(date);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatHourMinute(long encodeTime) {
        try {
            // Formats hour and minute in the default time zone; an exception yields "" rather than
            // null.
            Date date = new Date(encodeTime);
            final String FORMAT = "HH:mm";
            SimpleDateFormat format = new SimpleDateFormat(FORMAT);

            String path;

            path = format.format(date);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 返回begin到end之间的时间差,以天为单位
     */
    public static int daysBetween(long beginTime, long endTime) {
        int dat = -1;
        try {
            // The absolute difference makes argument order irrelevant, and the division truncates,
            // so 36 hours apart counts as 1 day.
            dat = (int) (Math.abs(beginTime - endTime) / DateUtils.MILLIS_PER_DAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dat;
    }

    /**
     * 时间格式化两种 yyyy.mm.dda(yyyy.mm.dd00:00) yyyy.mm.dd
     */
    public static String formatTimestampDotted(String timestamp) {
        String formatTime = "";
        if (StringUtils.isEmpty(timestamp)) {
            return "";
        }
        try {
            Date now = new Date(System.currentTimeMillis());
            Date date = new Date(Long.parseLong(timestamp));
            // Hours from now to the timestamp, positive for future times; the timestamp must be
            // decimal epoch milliseconds.
            double betweenTime = (date.getTime() - now.getTime()) * 1.0 / (60 * 60 * 1000);
            // Past times and times at least 168 hours (one week) ahead get the plain dotted date;
            // times within the next week also get the locale's AM/PM marker appended by the "a"
            // letter.
            if (betweenTime < 0 || betweenTime >= 24 * 7) {
                formatTime = new SimpleDateFormat("yyyy.MM.dd").format(date);
            } else {
                formatTime = new SimpleDateFormat("yyyy.MM.dda").format(date);
            }
        } catch (Exception e) {

        }
        // Stays "" when the timestamp is not a number, because the exception is swallowed.
        return formatTime;
    }

    public static String formatMillis(long encodeTime, String format) {
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException to the caller.
        return new SimpleDateFormat(format).format(new Date(encodeTime));
    }

    /**
     * Chooses the shortest useful label: the time for today and 昨天 for yesterday; within the same
     * month, two to six days back gives the weekday name, otherwise "MM-dd". Another year gives
     * the full date.
     */
    public static String formatSmartTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);

        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        String str = "";
        if (sameYear) {
            boolean sameMonth = now.get(Calendar.MONTH) == then.get(Calendar.MONTH);
            if (sameMonth) {
                // The difference is in day-of-month numbers, so it only works inside one month;
                // yesterday across a month boundary falls to the "MM-dd" branch.
                int day = now.get(Calendar.DAY_OF_MONTH) - then.get(Calendar.DAY_OF_MONTH);
                switch (day) {
                    case 1:
                        str = "昨天";
                        break;
                    case 0:
                        str = formatMillis(time, "HH:mm");
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Example: viewed on the 10th for a time on the 6th gives a difference of
                        // 4, so the name comes from WEEK_DAY_NAMES at that day's DAY_OF_WEEK - 1.
                        str = WEEK_DAY_NAMES[then.get(Calendar.DAY_OF_WEEK) - 1];
                        break;
                    default:
                        // Also reached by negative differences, i.e. later dates in the current
                        // month.
                        str = formatMillis(time, "MM-dd");
                }
            } else {
                str = formatMillis(time, "MM-dd");
            }

        } else {
            str = formatMillis(time, "yyyy-MM-dd");
        }
        return str;
    }

    /**
     * 日期格式化
     */
    public static String formatDate(Date date, String pattern) {
        // Uses the default locale, so text fields such as weekday names follow the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 日期解析
     *
     * @throws ParseException
     */
    public static Date parseDate(String date, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Throws ParseException when the text does not match; the lenient default still accepts
        // out-of-range field values.
        return sdf.parse(date);
    }

    /**
     * 日期转换格式
     */
    public static String convertDateFormat(String patternFrom, String myDate, String patternTo) {
        try {
            // The source pattern comes first, then the string, then the target pattern; a parse
            // failure returns null.
            return formatDate(parseDate(myDate, patternFrom), patternTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回当天是几号
     */
    public static int getDayOfMonth() {
        int day = -1;
        try {
            // Returns 1 to 31 for the current date; -1 is only reached if Calendar throws.
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 返回当前月日，如：5月31日
     */
    public static String getChineseMonthDay() {
        String monthday = "";
        try {
            Calendar cal = Calendar.getInstance();
            // Month is zero-based in Calendar, hence the +1; neither value is padded.
            monthday = String.format("%d月%d日", cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return monthday;
    }

    /**
     * 获取日期是几号
     */
    public static int getDayOfMonthOf(Date date) {
        Calendar cal = Calendar.getInstance();
        // A null date falls back to the current time instead of throwing.
        if (date != null) {
            cal.setTime(date);
        }
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取年月
     */
    public static String getYearMonthLabel(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // Gives an unpadded label such as "2015年3月" for the date, or for now when date is null.
        return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * 获取某月最大天数
     */
    public static int getMaxDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // Moving to day 1 first keeps the roll below inside the intended month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so going back one from day 1 lands on
        // the last day, e.g. 28 for February in a non-leap year.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取月初星期
     */
    public static int getFirstWeekdayOfMonth(Date date) {

        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Returns the Calendar constant for the weekday of the 1st, from 1 (Sunday) to 7
        // (Saturday).
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 返回当前秒级时间戳
     */
    public static String getCurrentTimestampSeconds() {
        // Integer division drops the milliseconds, truncating to whole seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 按照某种时间格式， 解析成时间戳毫秒数
     *
     * @param dateStr 时间字符串
     * @param format  时间格式
     */
    public static long parseToMillisWithFormat(String dateStr, String format) {
        // Locale.CHINA fixes the parsing of text fields such as 上午/下午 whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        }
        // 0 signals a parse failure, so a real timestamp of 0 cannot be told apart from one.
        return 0;
    }

    public static void main(String[] args) {
        Integer a = 100;
        // Comparing an int literal with an Integer unboxes the Integer, so this compares values
        // and prints true.
        System.out.println(100 == a);
    }
}
