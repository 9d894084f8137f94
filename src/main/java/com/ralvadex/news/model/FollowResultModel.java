/*
 * Result of a follow action, reduced to a single attentionType code.
 */
package com.ralvadex.news.model;

/**
 * 关注结果
 */
public class FollowResultModel {

    public int attentionType;// 1,已关注，2：未关注
}
