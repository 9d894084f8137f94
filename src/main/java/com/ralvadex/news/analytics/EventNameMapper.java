/*
 * Translates numeric content codes into the analytics values declared in AnalyticsEventKeys.
 * getTypeName covers the widest set of codes. getVideoName, getNewsName and getVideoOrNewsName
 * cover subsets of it and return the same value for each code they share. getCommentDetailName and
 * getSpecialTopicName map codes to page and topic values instead. All methods are static and keep
 * no state.
 */
package com.ralvadex.news.analytics;

/**
 * Has only static methods, so callers use the class name and never need an instance.
 */
public class EventNameMapper {

    /**
     * 内容类型转换为埋点名称，未知类型返回数字本身
     */
    public static String getTypeName(int type) {
        // Several codes share a value: 30 and 39 both give koubei, and 4 and 45 both give
        // draronoVideo, so the mapping cannot be reversed. Unlisted codes return the number as text,
        // for example 99 gives "99".
        String subtype;
        // Cases are not in numeric order; an int switch matches by value, so order does not change
        // the result, but a new code must not repeat an existing label or compilation fails.
        switch (type) {
            case 20:
                subtype = AnalyticsEventKeys.news;
                break;
            case 21:
                subtype = AnalyticsEventKeys.draronoNews;
                break;
            case 2:
                subtype = AnalyticsEventKeys.video;
                break;
            case 4:
                subtype = AnalyticsEventKeys.draronoVideo;
                break;
            case 23:
                subtype = AnalyticsEventKeys.draronoImage;
                break;
            case 30:
                subtype = AnalyticsEventKeys.koubei;
                break;
            case 34:
                subtype = AnalyticsEventKeys.moment;
                break;
            case 36:
                subtype = AnalyticsEventKeys.carAlbum;
                break;
            case 37:
                subtype = AnalyticsEventKeys.carVideo;
                break;
            case 38:
                subtype = AnalyticsEventKeys.carSheet;
                break;
            case 39:
                subtype = AnalyticsEventKeys.koubei;
                break;
            case 40:
                subtype = AnalyticsEventKeys.answer;
                break;
            case 41:
                subtype = AnalyticsEventKeys.smallVideoGroup;
                break;
            case 42:
                subtype = AnalyticsEventKeys.carManualList;
                break;
            case 9:
                subtype = AnalyticsEventKeys.live;
                break;
            case 43:
                subtype = AnalyticsEventKeys.partnerNews;
                break;
            case 53:
                subtype = AnalyticsEventKeys.pkNews;
                break;
            case 44:
                subtype = AnalyticsEventKeys.show;
                break;
            case 45:
                subtype = AnalyticsEventKeys.draronoVideo;
                break;
            case 46:
                subtype = AnalyticsEventKeys.carModel;
                break;
            case 56:
                subtype = AnalyticsEventKeys.post;
                break;
            case 57:
                subtype = AnalyticsEventKeys.carPrice;
                break;
            case 58:
                subtype = AnalyticsEventKeys.hotspot;
                break;
            case 33:
                subtype = AnalyticsEventKeys.smallVideo;
                break;
            case 62:
                subtype = AnalyticsEventKeys.active;
                break;
            case 5:
                subtype = AnalyticsEventKeys.special;
                break;
            case 6:
                subtype = AnalyticsEventKeys.scheme;
                break;
            default:
                // String concatenation turns the int into its decimal text, so a negative code
                // such as -3 comes back as "-3" and the result is never null.
                subtype = "" + type;
                break;
        }
        return subtype;
    }

    /**
     * Handles only the three video codes 2, 4 and 37, giving the same values getTypeName gives;
     * every other code falls back to its decimal text, so 45, which getTypeName maps to
     * draronoVideo, returns "45" here.
     */
    public static String getVideoName(int subtype) {
        String str;
        switch (subtype) {
            case 2:
                str = AnalyticsEventKeys.video;
                break;
            case 4:
                str = AnalyticsEventKeys.draronoVideo;
                break;
            case 37:
                str = AnalyticsEventKeys.carVideo;
                break;
            default:
                str = "" + subtype;
                break;
        }
        return str;
    }

    /**
     * Only 20 and 21 are named; 23, which getTypeName maps to draronoImage, returns "23" here.
     */
    public static String getNewsName(int subtype) {
        String str;
        switch (subtype) {
            case 20:
                str = AnalyticsEventKeys.news;
                break;
            case 21:
                str = AnalyticsEventKeys.draronoNews;
                break;
            default:
                str = "" + subtype;
                break;
        }
        return str;
    }

    /**
     * 视频或者新闻
     */
    public static String getVideoOrNewsName(int subtype) {
        String str;
        switch (subtype) {
            case 2:
                str = AnalyticsEventKeys.video;
                break;
            case 4:
                str = AnalyticsEventKeys.draronoVideo;
                break;
            case 20:
                str = AnalyticsEventKeys.news;
                break;
            case 21:
                str = AnalyticsEventKeys.draronoNews;
                break;
            case 37:
                str = AnalyticsEventKeys.carVideo;
                break;
            default:
                str = "" + subtype;
                break;
        }
        return str;
    }

    public static String getCommentDetailName(int subtype) {
        // Starts empty and is returned unchanged when no branch matches, so unlisted subtypes such
        // as 45 yield an empty string rather than their number.
        String name = "";
        if (subtype == 37) {
            name = AnalyticsEventKeys.dianweiVideoDetailPage;
        } else if (subtype == 2) {
            name = AnalyticsEventKeys.draronoVideoDetailPage;
        } else if (subtype == 4) {
            name = AnalyticsEventKeys.mediaVideoDetailPage;
        } else if (subtype == 20) {
            name = AnalyticsEventKeys.draronoNewsDetailPage;
        } else if (subtype == 21) {
            name = AnalyticsEventKeys.mediaNewsDetailPage;
        }
        return name;
    }

    /**
     * Reads dtype codes, not the content codes getTypeName takes: 58 gives singleTopic here but
     * hotspot there.
     */
    public static String getSpecialTopicName(int dtype) {
        // Unlike getTypeName there is no default case; any dtype other than 57, 58 or 59 leaves
        // this empty string in place.
        String name = "";
        switch (dtype) {
            case 57:
                name = AnalyticsEventKeys.bareCarPrice2;
                break;
            case 58:
                name = AnalyticsEventKeys.singleTopic;
                break;
            case 59:
                name = AnalyticsEventKeys.multiTopic;
                break;
        }
        return name;
    }
}
