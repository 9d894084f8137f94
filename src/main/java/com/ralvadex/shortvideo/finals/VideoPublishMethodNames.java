/*
 * Holds three method-name strings; each value equals its field name without the trailing "Name".
 */
package com.ralvadex.shortvideo.finals;

public interface VideoPublishMethodNames {
    String setVideoPublishListenerName = "setVideoPublishListener";
    String getVideoPublishListenerName = "getVideoPublishListener";
    String isShortVideoPublishingName = "isShortVideoPublishing";
}
