/*
 * Names a set of string keys for shared content. The value of each key equals its field name, so
 * contentTitle holds "contentTitle", for example. A writer and a reader that name the same field
 * therefore use the same key. The fields are static but not final, so a reassignment changes the
 * key for every user.
 */
package com.ralvadex.rongyun.model;

public class ShareKey {

    public static String contentType = "contentType";
    public static String sourceFromType = "sourceFromType";
    public static String contentTitle = "contentTitle";
    public static String contentSummary = "contentSummary";
    public static String contentImageURLs = "contentImageURLs";
    public static String userAvatarUrl = "userAvatarUrl";
    public static String userName = "userName";
    public static String contentId = "contentId";
    public static String videoTime = "videoTime";
    public static String videoType = "videoType";
    public static String albumCount = "albumCount";
    public static String visitCount = "visitCount";
    public static String livingStatus = "livingStatus";
    public static String carPrice = "carPrice";

}
