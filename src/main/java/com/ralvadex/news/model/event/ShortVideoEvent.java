/*
 * Carries a short video id, set once by the constructor.
 */
package com.ralvadex.news.model.event;

public class ShortVideoEvent {
    public String id;

    public ShortVideoEvent(String id) {
        this.id = id;
    }
}
