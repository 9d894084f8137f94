/*
 * Pairs a numeric user id with a rongId string in one plain record.
 */
package com.ralvadex.rongyun.model;

public class GroupChatGetUserIdModel {

    public int userId;
    public String rongId;
}
