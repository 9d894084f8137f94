/*
 * Describes a content author as identity fields plus a Roles tree of certifications. Roles holds
 * four optional entries, each a subclass of Role; all but Caridentification add nothing, and
 * Caridentification carries a Defaultcar with a brand id and series name. Reading an owner's car
 * therefore walks user, roles, caridentification and defaultcar, and any link in that chain can be
 * null. Every class in the tree implements Serializable, so the whole author can be serialized
 * along with a serializable parent.
 */
package com.ralvadex.carmodel.bean.common;

import java.io.Serializable;

/**
 * The author of a description, comment or review, with the roles that mark the name.
 */
public class CarCommonUserBean implements Serializable {
    private int uid;
    private String username;
    private String showname;
    private String avatarpath;
    /**
     * followType is a String rather than a number or flag, so compare it with equals.
     */
    private String followType;
    /**
     * roles is public while the other fields are private; reading it directly and calling getRoles
     * return the same object.
     */
    public Roles roles;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public void setAvatarpath(String avatarpath) {
        this.avatarpath = avatarpath;
    }

    /**
     * The accessors use a lowercase f, getfollowType and setfollowType; there is no getFollowType
     * to call.
     */
    public String getfollowType() {
        return followType;
    }

    public void setfollowType(String followType) {
        this.followType = followType;
    }

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    /**
     * The user's certifications; a role counts when its state is 1.
     */
    public static class Roles implements Serializable {
        /**
         * Each role field stays null until set, so a missing certification shows up as null and
         * must be checked before its state is read.
         */
        public Organization organization;
        public Yicheaccount yicheaccount;
        public Yicheauthor yicheauthor;
        public Caridentification caridentification;

        public Organization getOrganization() {
            return organization;
        }

        public void setOrganization(Organization organization) {
            this.organization = organization;
        }

        public Yicheaccount getYicheaccount() {
            return yicheaccount;
        }

        public void setYicheaccount(Yicheaccount yicheaccount) {
            this.yicheaccount = yicheaccount;
        }

        public Yicheauthor getYicheauthor() {
            return yicheauthor;
        }

        public void setYicheauthor(Yicheauthor yicheauthor) {
            this.yicheauthor = yicheauthor;
        }

        public Caridentification getCaridentification() {
            return caridentification;
        }

        public void setCaridentification(Caridentification caridentification) {
            this.caridentification = caridentification;
        }

        /**
         * A certification and its description.
         */
        public static class Role implements Serializable {
            /**
             * An int that defaults to 0, so a role object whose state was never set does not count
             * as held.
             */
            public int state;
            public String description;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * An organisation account.
         */
        public static class Organization extends Role {
        }

        /**
         * A media account.
         */
        public static class Yicheaccount extends Role {
        }

        /**
         * The author of the content shown.
         */
        public static class Yicheauthor extends Role {
        }

        /**
         * A certified car owner, with the car shown beside the name.
         */
        public static class Caridentification extends Role {
            /**
             * defaultcar exists only on Caridentification; the other three roles have just the two
             * fields inherited from Role.
             */
            public Defaultcar defaultcar;

            public Defaultcar getDefaultcar() {
                return defaultcar;
            }

            public void setDefaultcar(Defaultcar defaultcar) {
                this.defaultcar = defaultcar;
            }

            /**
             * The owner's car.
             */
            public static class Defaultcar implements Serializable {
                /**
                 * masterbrandid is an int, so a missing brand reads as 0 rather than null.
                 */
                public int masterbrandid;
                public String serialname;

                public int getMasterbrandid() {
                    return masterbrandid;
                }

                public void setMasterbrandid(int masterbrandid) {
                    this.masterbrandid = masterbrandid;
                }

                public String getSerialname() {
                    return serialname;
                }

                public void setSerialname(String serialname) {
                    this.serialname = serialname;
                }
            }
        }
    }
}
