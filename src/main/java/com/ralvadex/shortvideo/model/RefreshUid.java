/*
 * Wraps a single long user id set at construction.
 */
package com.ralvadex.shortvideo.model;

public class RefreshUid {
    public RefreshUid(long uid) {
        this.userId = uid;
    }

    public long userId;
}
