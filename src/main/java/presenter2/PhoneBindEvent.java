package presenter2;

/**
 * A third-party account that has signed in but has no phone number yet: the login type, its
 * openId, name and avatar go on to the screens that bind a phone.
 */
public class PhoneBindEvent {
    public final int loginType;
    public final String openId;
    public final String thirdName;
    public final String avatar;

    public PhoneBindEvent(int loginType, String openId, String thirdName, String avatar) {
        this.loginType = loginType;
        this.openId = openId;
        this.thirdName = thirdName;
        this.avatar = avatar;
    }
}
