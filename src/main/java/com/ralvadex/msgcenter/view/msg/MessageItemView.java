package com.ralvadex.msgcenter.view.msg;

import com.ralvadex.msgcenter.view.ItemHolder;

/**
 * 消息渲染器
 */
public interface MessageItemView<T extends MessageType> extends ItemHolder<T> {

}
