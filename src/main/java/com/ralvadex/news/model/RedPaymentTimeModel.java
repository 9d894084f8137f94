/*
 * Single-field response wrapper around a deadline timestamp.
 */
package com.ralvadex.news.model;

public class RedPaymentTimeModel {
    //红包领取时间截止时间（Unix时间戳）
    public long time;
}
