package com.ralvadex.news.model;

/**
 * Mirrors the switch payload nested under draronoPlus. The open flags default to false.
 */
public class NewsFeed {
    public NewsRes draronoPlus;

    public static class NewsRes {
        public FeedTest feed4test;
        public HaoTabABtest haoTabABtest;

        public static class HaoTabABtest {
            public boolean open;
        }


        public static class FeedTest {
            public boolean open;
        }
    }

}
