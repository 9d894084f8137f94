/*
 * Holds the author of a comment or reply: an id, a display name, an avatar path and a Roles set of
 * certifications. Each certification is a Role with an integer state. The car-owner certification
 * also names a default car by master brand id and serial name.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.io.Serializable;

/**
 * The author of a comment as the comment server sends it.
 */
public class CommonUserBean implements Serializable {

    private int uid;
    private String showname;
    private String avatarpath;
    private Roles roles;

    public int getUid() {
        return uid;
    }

    public String getShowname() {
        return showname;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public Roles getRoles() {
        return roles;
    }

    /**
     * The user's certifications; a role counts when its state is 1.
     */
    public static class Roles implements Serializable {

        /**
         * The set has three plain roles and one car-owner role. Each field is null unless it was
         * filled in, so check for null before calling getState.
         */
        private Role yicheauthor;
        private Role organization;
        private Role yicheaccount;
        private Caridentification caridentification;

        public Role getYicheauthor() {
            return yicheauthor;
        }

        public Role getOrganization() {
            return organization;
        }

        public Role getYicheaccount() {
            return yicheaccount;
        }

        public Caridentification getCaridentification() {
            return caridentification;
        }

        public static class Role implements Serializable {

            private int state;

            public int getState() {
                return state;
            }
        }

        /**
         * A certified car owner, with the car shown beside the name.
         */
        public static class Caridentification extends Role {

            /**
             * Caridentification inherits state from Role, so a car-owner entry passes the same
             * state check and adds the car beside it.
             */
            private Defaultcar defaultcar;

            public Defaultcar getDefaultcar() {
                return defaultcar;
            }

            public static class Defaultcar implements Serializable {

                private int masterbrandid;
                private String serialname;

                public int getMasterbrandid() {
                    return masterbrandid;
                }

                public String getSerialname() {
                    return serialname;
                }
            }
        }
    }
}
