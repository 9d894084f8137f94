/*
 * Single-flag response in which 0 marks the first viewing, the reverse of the usual boolean
 * mapping.
 */
package com.ralvadex.news.model;

public class FirstWatchLive {

    public int isFirst;// 0：首次观看，1：非首次观看
}
