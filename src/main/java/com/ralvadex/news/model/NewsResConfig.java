/*
 * Parsed resource configuration. It holds a pair of supporting-ad images, a top ad, the home tab
 * list and a home ad ball, each in its own nested holder. Only TopAdBean and HomeAdBallBean are
 * Serializable.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsResConfig {
    public SupportAd supportad;
    public TopAdBean topAd;
    public HomeTabs homeTabs;
    /**
     * The field name starts with a capital letter; a parser that maps by field name will look for
     * that exact key.
     */
    public HomeAdBallBean HomeAdBall;

    public static class HomeTabs {
        public List<TabBean> tabs;
    }
    public static class TopAdBean implements Serializable {
        public String adImageUrl;
        public String adUrl;
        public String adType;
        public String adTitle;
        public String adVideoUrl;//视频地址
        public String adTextColour; //描述字体颜色
    }
    public static class SupportAd {
        public String videoAdImageUrl; //主打赞添加的视频广告图
        public String articleAdImageUrl; //主打赞添加的文章广告图
    }

    public static class HomeAdBallBean implements Serializable{
        /**
         * String values for adType; only styles 1 and 2 have constants here, and style 3 has none.
         */
        public static final String OPERATION = "1";//运营球
        public static final String RED_PAYMENT = "2";//红包球

        //string	广告图片链接
        public String adImageUrl;
        //string	广告落地页链接
        public String adUrl;
        //string	广告落球样式（1：运营球；2：支付宝红包球；3：微信红包球）
        public String adType;
        //活动版本号，（通过版本号控制红包活动，当运营下发新的版本，该红包小球仍然显示）
        public String version;
    }
}
