/*
 * Member list with a total count; each member has an id, a name, the avatar and avator fields, and
 * blackStatus and isfollow stored as ints.
 */
package com.ralvadex.news.model;

import java.util.List;

public class MemberModel {

    public int count;
    public List<MemberList> memberLIst;

    public static class MemberList {
        public int userId;
        public String showName;
        public String avatar;
        public String avator;
        public int blackStatus;
        public int isfollow;
    }
}
