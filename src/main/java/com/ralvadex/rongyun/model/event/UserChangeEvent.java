/*
 * Carries a list of UserFollow entries with two flags, one for adding and one for adding a
 * manager.
 */
package com.ralvadex.rongyun.model.event;

import com.ralvadex.rongyun.model.UserFollow;

import java.util.List;

public class UserChangeEvent {
    public List<UserFollow> currentUsers;
    public boolean isAddManager;
    public boolean isAdd;
}
