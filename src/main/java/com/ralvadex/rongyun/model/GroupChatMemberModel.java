/*
 * Describes one group member with a nested UserInfo block, an admin flag, a gaged flag and three
 * local selection flags. It also turns a GroupChatIntroModel.Creator into this shape by copying
 * its fields and parsing its string user id.
 */
package com.ralvadex.rongyun.model;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;

public class GroupChatMemberModel {
    public int userId;
    public String rongId;
    public boolean admin;
    public UserInfo userInfo;
    public boolean gaged;

    /**
     * All three start false, and toGroupChatMemberModel never sets them.
     */
    public boolean isAdd = false;
    public boolean isSubtract = false;
    public boolean isChecked = false;

    public static class UserInfo {
        public int userId;
        public String rongId;
        public String showName;
        public String avatarPath;
    }

    /**
     * Copies the creator's avatar, name and rongId into a new UserInfo, then parses creator.userId
     * into both userId fields. If parsing fails, for example for "abc" or null, the stack trace is
     * printed and that field stays 0. admin and gaged are always left false.
     */
    public static GroupChatMemberModel toGroupChatMemberModel(GroupChatIntroModel.Creator creator) {
        GroupChatMemberModel groupChatMemberModel = new GroupChatMemberModel();
        try {
            groupChatMemberModel.userId = Integer.parseInt(creator.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        groupChatMemberModel.userInfo = new UserInfo();
        groupChatMemberModel.userInfo.avatarPath = creator.avatarPath;
        groupChatMemberModel.userInfo.showName = creator.showName;
        groupChatMemberModel.userInfo.rongId = creator.rongId;

        try {
            groupChatMemberModel.userInfo.userId = Integer.parseInt(creator.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return groupChatMemberModel;
    }
}
