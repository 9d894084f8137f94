/*
 * Response holder for a list of group items. Each item carries group identity, display data,
 * member counts, a status, brand and model ids and a nested creator record with its own user id
 * and display fields.
 */
package com.ralvadex.msgcenter.model;

import java.util.List;

public class GroupModel {


    public List<GroupItemModel> groupInfoList;

    public static class GroupItemModel {

        public int chatType;
        public String groupId;
        public String shortId;
        public String groupName;
        public String groupLogo;
        public int userCount;
        public int totalCount;
        public int status;//群状态，0：正常，1：已解散
        public CreatorBean creator;
        public String notice;
        public String createTime;
        public String brandId;
        public String modelId;
        public boolean recommended;

        /**
         * A user id on the item itself, separate from creator.userId.
         */
        public int userId;

        public static class CreatorBean {

            public int userId;
            public String showName;
            public String avatarPath;
            public String rongId;

        }
    }
}
