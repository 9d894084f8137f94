/*
 * True for any play result code except PlayNetworkGuard's RESULT_DEFERRED, which is 10.
 */
package com.ralvadex.news.untils;

public abstract class PlayStatusChecker {

    public static boolean isNotDeferred(PlayNetworkGuard.PlayActionListener listener, int code) {
        int mCode = code;
        return (mCode != PlayNetworkGuard.PlayActionListener.RESULT_DEFERRED);
    }
}
