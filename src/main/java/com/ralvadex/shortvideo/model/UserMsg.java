/*
 * Holds one user's profile: ids and names, avatar, follow and defriend codes, activity counters
 * and two attached identity objects. Instance setters return this for chaining. Static helpers
 * wrap the common getters and setters so that a null user yields -1, null or a no-op instead of an
 * exception. Instances cross component boundaries as Parcelables through CREATOR, whose
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.ralvadex.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class UserMsg implements Parcelable, Serializable {
    public String nickName;
    public int userId;
    public String userName;
    public String userAvatar;
    public int followType;
    public int defriendType;
    public int topicCount;
    public int fansCount;
    public int forumCount;
    public int followCount;
    /**
     * Neither spell nor following is parceled, so a copy rebuilt from a Parcel has spell null and
     * following false.
     */
    public String spell;
    public boolean following = false;
    public Identification identification;
    public UserMsg() {
    }

    /**
     * A missing Identification counts as not identified; otherwise the answer comes from its
     * isIdentityed().
     */
    public boolean hasIdentification() {
        return identification != null && identification.isIdentityed();
    }

    public static boolean isIdentificationed(UserMsg item) {
        if (item == null) {
            return false;
        }
        return item.hasIdentification();
    }


    /**
     * Falls back to userName when nickName is null or empty: nickName "" with userName "abc"
     * yields "abc", and the result is null if both are unset.
     */
    public String getNickName() {
        return !TextUtils.isEmpty(nickName) ? nickName : userName;
    }

    /**
     * Each instance setter assigns one field and returns this, e.g. new
     * UserMsg().setUserId(5).setNickName(n).
     */
    public UserMsg setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public UserMsg setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public UserMsg setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        return this;
    }

    public UserMsg setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserMsg setFollowType(int followType) {
        this.followType = followType;
        return this;
    }

    public UserMsg setDefriendType(int defriendType) {
        this.defriendType = defriendType;
        return this;
    }

    public UserMsg setTopicCount(int topicCount) {
        this.topicCount = topicCount;
        return this;
    }

    public UserMsg setFansCount(int fansCount) {
        this.fansCount = fansCount;
        return this;
    }

    public UserMsg setForumCount(int forumCount) {
        this.forumCount = forumCount;
        return this;
    }

    public UserMsg setFollowCount(int followCount) {
        this.followCount = followCount;
        return this;
    }

    public UserMsg setIdentification(Identification identification) {
        this.identification = identification;
        return this;
    }

    public UserMsg setIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    /**
     * The static helpers from here on accept a null user: their setters then do nothing and their
     * getters return null.
     */
    public static void setUserAvatar(UserMsg userMsg, String avatar) {
        if (userMsg == null) {
            return;
        }
        userMsg.setUserAvatar(avatar);
    }

    /**
     * Returns -1 for a null user, which differs from the default 0 of an object whose id was never
     * set.
     */
    public static int getUserID(UserMsg userMsg) {
        if (userMsg == null) {
            return -1;
        }
        return userMsg.userId;
    }

    /**
     * Delegates to getNickName(), so the userName fallback applies.
     */
    public static String getNickName(UserMsg userMsg) {
        if (userMsg == null) {
            return null;
        }
        return userMsg.getNickName();
    }

    public static void setUserID(UserMsg userMsg, int userID) {
        if (userMsg == null) {
            return;
        }
        userMsg.setUserId(userID);
    }

    public static String getUserAvatar(UserMsg userMsg) {
        if (userMsg == null) {
            return null;
        }
        return userMsg.userAvatar;
    }

    public static String getUserName(UserMsg userMsg) {
        if (userMsg == null) {
            return null;
        }
        return userMsg.userName;
    }

    public static void setUserName(UserMsg userMsg, String userName) {
        if (userMsg == null) {
            return;
        }
        userMsg.setUserName(userName);
    }

    public static void setNickName(UserMsg userMsg, String nickName) {
        if (userMsg == null) {
            return;
        }
        userMsg.setNickName(nickName);
    }

    /**
     * True only for followType 1 or 2; the default 0 and any other value give false.
     */
    public boolean hasFocus() {
        return followType == 1 || followType == 2;
    }

    public Identity identity;

    /**
     * True only when defriendType is 1.
     */
    public boolean isLahei() {
        return defriendType == 1;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<UserMsg> CREATOR = new Creator<UserMsg>() {
        @Override
        public UserMsg createFromParcel(Parcel in) {
            return new UserMsg(in);
        }

        @Override
        public UserMsg[] newArray(int size) {
            return new UserMsg[size];
        }
    };

    /**
     * Reads the ten plain fields, then identification, then identity, mirroring writeToParcel.
     * Adding or reordering a field needs the same change in both methods, or later values are read
     * from the wrong positions.
     */
    protected UserMsg(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        userAvatar = in.readString();
        nickName = in.readString();
        followType = in.readInt();
        defriendType = in.readInt();
        topicCount = in.readInt();
        fansCount = in.readInt();
        forumCount = in.readInt();
        followCount = in.readInt();
        identification = in.readParcelable(Identification.class.getClassLoader());
        identity = in.readParcelable(Identity.class.getClassLoader());
    }

    /**
     * Returns null both for a null user and for a user with no identity.
     */
    public static Identity getIndentify(UserMsg attentionModel) {
        if (attentionModel == null) {
            return null;
        }
        return attentionModel.identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(nickName);
        dest.writeInt(followType);
        dest.writeInt(defriendType);
        dest.writeInt(topicCount);
        dest.writeInt(fansCount);
        dest.writeInt(forumCount);
        dest.writeInt(followCount);
        dest.writeParcelable(this.identification, 0);
        dest.writeParcelable(this.identity, 0);

    }

    @Override
    public String toString() {
        // For logs only: userName is labelled showName, followType forumType and followCount
        // attentionCount, and identification and identity are left out.
        return "UserMsg{" +
                "userId=" + userId +
                ", showName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", forumType=" + followType +
                ", defriendType=" + defriendType +
                ", topicCount=" + topicCount +
                ", fansCount=" + fansCount +
                ", forumCount=" + forumCount +
                ", attentionCount=" + followCount +
                ", spell='" + spell + '\'' +
                ", following=" + following +
                '}';
    }

}
