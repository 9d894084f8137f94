/*
 * Serializable holder of an int result and a string retValue.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

/**
 * 参加团购开始、结束时间
 */

public class VideoSaleDetailBean implements Serializable {
    public int result;
    public String retValue;
}
