package com.ralvadex.news.model.event;

/**
 * 城市切换事件
 */

public class CityChangeEvent {
}
