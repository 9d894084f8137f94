/*
 * Result of creating a group chat: status code, group ids and message.
 */
package com.ralvadex.msgcenter.model;

public class CreateGroupChatModel {

    public int code;
    public String groupId;
    public String shortId;
    public String msg;//提示消息
}
