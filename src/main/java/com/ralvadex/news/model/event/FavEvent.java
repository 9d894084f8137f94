/*
 * The nested event carries a series id string and an integer state, both fixed by its constructor.
 */
package com.ralvadex.news.model.event;

/**
 * 收藏事件
 */

public class FavEvent {


    public static class FavCarEvent {
        public String mSriesId;
        public int mState;

        public FavCarEvent(String sriesId, int state) {
            mSriesId = sriesId;
            mState = state;
        }

    }
}
