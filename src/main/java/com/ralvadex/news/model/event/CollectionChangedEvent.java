/*
 * The only payload is one boolean collection status, read from a public field.
 */
package com.ralvadex.news.model.event;

/**
 * 收藏状态变化事件
 */

public class CollectionChangedEvent {
    public boolean collectionStatus;//新的状态
}
