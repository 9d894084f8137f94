/*
 * Plain record of a result code, a message and a group id.
 */
package com.ralvadex.rongyun.model;

public class AddUserToGroupModel {

    public int code;
    public String msg;
    public String groupId;
}
