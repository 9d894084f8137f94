/*
 * Pairs a UserMsg with add and error flags and a follow type.
 */
package com.ralvadex.rongyun.model;

import com.ralvadex.shortvideo.model.UserMsg;

public class UserFollow {
    public boolean isAdd;
    public UserMsg user;
    public boolean error;
    public int followType;
}
