/*
 * Carries no fields; creating and passing an instance is the whole message.
 */
package com.ralvadex.news.model;

public class VideoPauseEvent {

    public VideoPauseEvent() {
    }
}
