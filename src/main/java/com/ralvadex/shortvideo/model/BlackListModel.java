/*
 * Holds a user id, a status and a message; status 0, which is also the int default, counts as
 * blacklisted.
 */
package com.ralvadex.shortvideo.model;

public class BlackListModel {

    public int uid;

    public int status;

    public String msg;

    public boolean isBlackUser() {
        return status == 0;
    }
}
