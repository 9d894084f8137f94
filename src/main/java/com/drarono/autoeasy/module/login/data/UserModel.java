package com.drarono.autoeasy.module.login.data;

/**
 * The user that a login answer gives, as the server names its fields; ActivityCounter stores it
 * as the logged-in user.
 */
public class UserModel {
    public int UserId;
    public String UserName;
    public String ShowName;
    public String NickName;
    public String UserAvatar;
    public String Mobile;
    public int Gender;
    public String Surname;
    public String TokenName;
    public String TokenValue;
    public int BigVLevel;
    public int IdentificationStatus;
    public String IdentificationMasterId;
    public String IdentificationSerialName;

    /**
     * How the user logged in; the value is what the server calls the login's source.
     */
    public enum LoginType {
        DYNAMIC_LOGIN(1), PASSWORD_LOGIN(2), WEIXIN_lOGIN(3);

        private final int value;

        LoginType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The type with this value, DYNAMIC_LOGIN for any other.
         */
        public static LoginType valueOf(int value) {
            for (LoginType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DYNAMIC_LOGIN;
        }
    }
}
