/*
 * Event that carries openTime, a long fixed at construction.
 */
package com.ralvadex.news.model;

public class CpFinishEvent {
    public long openTime;

    public CpFinishEvent(long openTime) {
        this.openTime = openTime;
    }
}
