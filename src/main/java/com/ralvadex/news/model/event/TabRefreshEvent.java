/*
 * A refresh signal whose read-only from string is fixed at construction.
 */
package com.ralvadex.news.model.event;

/**
 * 切换到别的tab触发的刷新
 */

public class TabRefreshEvent {
    private String from;

    public TabRefreshEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
