package com.ralvadex.rongyun.model.event;

/**
 * 退出指定的群聊天或群组
 *
 */
public class QuitGroupChatEvent {

    /**
     * targetId 可以是群组ID
     */
    public String targetId;

    /**
     *  是否是群组
     */
    public boolean isGroup;

}
