/*
 * Column response: the channel header (id, cover, name) and its programs, each with a publish
 * mode, icon, cover, name and attached users.
 */
package com.ralvadex.news.model;

import java.util.List;

public class ColumnListModel {

    public ChannelBean channel;
    public List<ProgramListBean> programList;

    public static class ChannelBean {

        public String id;
        public String cover;
        public String name;

    }

    public static class ProgramListBean {

        public int publishMode;
        public int id;
        public List<UserInfo> userList;
        public String icon;
        public String cover;
        public String name;
        /**
         * Package-private, unlike the other fields, so code outside this package cannot read it
         * directly.
         */
        String createTime;
    }
}
