/*
 * Describes one page of group members with page counters and first and last flags. Admins are held
 * in their own list, and the other members are nested under users.content.
 */
package com.ralvadex.rongyun.model;

import java.util.List;

public class GroupChatMemberByPageModel {

    public String sort;
    public int totalPages;
    public int totalElements;
    public int size;
    public int number;
    public int numberOfElements;
    public boolean last;
    public boolean first;
    public List<GroupChatMemberModel> admins;
    public Users users;

    /**
     * Extra level, so the member list is read from users.content.
     */
    public static class Users {
        public List<GroupChatMemberModel> content;
    }
}
