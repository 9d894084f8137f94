/*
 * Serializable wrapper for one live operation activity, whose nested bean holds a title, icon and
 * actType.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * @description 直播活动
 */
public class LiveActivity implements Serializable {

    public LiveOpActivitiesBean liveOpActivities;

    public static class LiveOpActivitiesBean {

        public String title;
        public String icon;
        public String actType;
    }
}
