/*
 * Serializable user profile: id, avatar, names, follower and following counts, follow relation, a
 * focus flag and a Role block of four role records. Every nested type is Serializable too, which
 * Java serialization of a whole UserInfo needs for any non-null nested object.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * 用户个人信息model
 */
public class UserInfo implements Serializable {
    public int fanscount;
    /**
     * 用户ID
     */
    public int uid;
    /**
     * 用户头像
     */
    public String avatarpath;
    /**
     * 用户名称
     */
    public String username;

    /**
     * Held separately from username; this class does not pick one over the other.
     */
    public String showname;

    public int attentioncount;

    /**
     * Four role records; each holds a state int, and all except caridentification also hold a
     * description string.
     */
    public Role roles;
    /**
     * 0已关注、1未关注、3互相关注
     */
    public int followType;
    /**
     * 是否免疫取消关注，默认可以取消
     */
    public int newsFocusFlag = 1;

    public static class Role implements Serializable {

        /**
         * yicheauthor : {"state":-1,"description":""}
         * yicheaccount : {"state":-1,"description":""}
         * organization : {"state":-1,"description":""}
         * caridentification : {"state":-1,"description":"","defaultcar":{"masterbrandid":0}}
         */

        public YCAnthor yicheauthor;
        public YcCount yicheaccount;
        public Organization organization;
        public Caridentification caridentification;

        /**
         * Role records keep the state as an int; -1 appears in the sample data, and no code here
         * interprets it.
         */
        public static class YCAnthor implements Serializable {
            /**
             * state : -1
             * description :
             */

            public int state;
            public String description;
        }

        public static class LiveAnchor implements Serializable {
            public int state;
            public String description;
        }

        public static class Accout implements Serializable {
            public int state;
            public String description;
        }

        public static class YcCount implements Serializable {
            /**
             * state : -1
             * description :
             */

            public int state;
            public String description;
        }

        public static class Organization implements Serializable {
            /**
             * state : -1
             * description :
             */

            public int state;
            public String description;
        }

        public static class Defaultcar implements Serializable {
            /**
             * masterbrandid : 0
             */

            public int masterbrandid;

        }

        /**
         * Unlike the other role records it has no description field, and it nests a Defaultcar
         * holding masterbrandid instead.
         */
        public static class Caridentification implements Serializable {
            /**
             * state : -1
             * description :
             * defaultcar : {"masterbrandid":0}
             */

            public int state;
            public Defaultcar defaultcar;
        }
    }
}
