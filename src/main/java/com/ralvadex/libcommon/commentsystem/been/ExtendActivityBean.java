/*
 * Plain holder for the activity data that getActivities returns.
 */
package com.ralvadex.libcommon.commentsystem.been;

public class ExtendActivityBean {

    public String title;

    public String imgUrl;

    public String content;

    public String operName;
}
