package com.ralvadex.news.model.event;

/**
 * @Description: 接收到此事件关闭评论框
 */

public class DismissCommentEvent {
}
