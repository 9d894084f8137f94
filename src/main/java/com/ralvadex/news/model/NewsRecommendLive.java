/*
 * Serializable holder for one recent live entry, with cover images, host user, visit count,
 * status, start time and linked series.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 最近直播<br>
 */
public class NewsRecommendLive implements Serializable {
    /**
     * Uses the same value as News; serialVersionUID is checked per class, so the two cannot clash.
     */
    private static final long serialVersionUID = -5809782578272943999L;
    public String id;
    public String title;
    public List<String> coverImgs;
    public UserInfo user;
    public int visitCount;
    public int status;
    public String serialId; //如果不为空则显示关注按钮
    public String beginTime;
    public String serialName;
    public int type;//1.单侧，2.直播，3.解说
}
