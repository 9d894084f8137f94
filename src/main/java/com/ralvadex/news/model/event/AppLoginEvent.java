/*
 * Carries a login result flag and an integer event type.
 */
package com.ralvadex.news.model.event;

/**
 * 登录成功/登录失败事件
 */

public class AppLoginEvent {
    public boolean result;
    public int eventType;
}
