/*
 * Shared type for continuous play items, so ads and videos use one view type lookup.
 */
package com.ralvadex.news.model;

/**
 * 连播实体
 * 兼容广告和列表
 */
public interface IContinuousPlayData {

    int getViewType();
}
