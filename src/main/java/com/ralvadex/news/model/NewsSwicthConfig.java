/*
 * Parsed switch flags: two nested holders, each with a boolean open flag that stays false unless
 * set.
 */
package com.ralvadex.news.model;

public class NewsSwicthConfig {
    public FeedSwitch feed4test;//AB切换
    public HaoTabABtest haoTabABtest; //号 tab 运营位重复
    
    public static class HaoTabABtest {
        public boolean open;

    }
    public static class FeedSwitch {
        public boolean open;
    }
}
