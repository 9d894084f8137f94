package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

/**
 * The logged-in user, kept as JSON in the app's store (BundleBuilder) with the way of login, the
 * gold VIP flag and the user's city; and the count of the app's live activities. A user id of 0
 * means nobody is logged in.
 */
public class ActivityCounter {
    private static final String KEY_USER = "login_user";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_GOLD_VIP = "login_gold_vip";

    private static UserModel user;

    private static synchronized UserModel user() {
        if (user == null) {
            user = JsonUtil.fromJson(BundleBuilder.getInstance().getString(KEY_USER, ""), UserModel.class);
            if (user == null) {
                user = new UserModel();
            }
        }
        return user;
    }

    public static int getUserId() {
        return user().UserId;
    }

    public static int getUid() {
        return getUserId();
    }

    public static String getUserName() {
        return user().UserName;
    }

    public static String getNickname() {
        return user().NickName;
    }

    public static void setNickname(String nickname) {
        user().NickName = nickname;
    }

    public static String getUserAvatar() {
        return user().UserAvatar;
    }

    public static void setUserAvatar(String avatar) {
        user().UserAvatar = avatar;
    }

    public static String getMobileNum() {
        return user().Mobile;
    }

    public static String getTokenName() {
        return user().TokenName;
    }

    public static String getTokenValue() {
        return user().TokenValue;
    }

    /**
     * The cookies that the app's requests carry.
     */
    public static List<FakeCookie> getCookies() {
        return HttpRequests.getCookies();
    }

    public static int getBigVLevel() {
        return user().BigVLevel;
    }

    public static int getIdentificationStatus() {
        return user().IdentificationStatus;
    }

    public static String getIdentificationMasterId() {
        return user().IdentificationMasterId;
    }

    public static String getIdentificationSerialName() {
        return user().IdentificationSerialName;
    }

    public static String getSurname() {
        return user().Surname;
    }

    public static void setSurname(String surname) {
        user().Surname = surname;
    }

    public static int getGender() {
        return user().Gender;
    }

    public static void setGender(int gender) {
        user().Gender = gender;
    }

    public static boolean isGoldVip() {
        return BundleBuilder.getInstance().getBoolean(KEY_GOLD_VIP, false);
    }

    public static void setGoldVip(boolean goldVip) {
        BundleBuilder.getInstance().putBoolean(KEY_GOLD_VIP, goldVip);
    }

    /**
     * 0 when no city is stored.
     */
    public static int getCityId() {
        return BundleBuilder.getInstance().getInt(PrefKeys.cityIdPrefKey, 0);
    }

    public static void setCityId(int cityId) {
        BundleBuilder.getInstance().put(PrefKeys.cityIdPrefKey, cityId);
    }

    public static String getCityName() {
        return BundleBuilder.getInstance().getString(PrefKeys.cityNamePrefKey, "");
    }

    public static void setCityName(String cityName) {
        BundleBuilder.getInstance().putString(PrefKeys.cityNamePrefKey, cityName);
    }

    /**
     * The current user with its login token: the login info that updateUser merges into.
     */
    public static UserModel getLoginInfo() {
        return user();
    }

    /**
     * Stores the user's fields as they are now.
     */
    public static synchronized void saveUser() {
        BundleBuilder.getInstance().putString(KEY_USER, JsonUtil.toJson(user()));
    }

    /**
     * The user of a login becomes the logged-in user.
     */
    public static synchronized void saveUser(UserModel userModel, int loginType) {
        user = userModel;
        BundleBuilder.getInstance().put(KEY_LOGIN_TYPE, loginType);
        saveUser();
    }

    /**
     * The server's profile of the user (name, display name, avatar) replaces those fields of the
     * login info, which stays the logged-in user.
     */
    public static synchronized void updateUser(User profile, UserModel loginInfo) {
        if (profile == null || loginInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(profile.username)) {
            loginInfo.UserName = profile.username;
        }
        if (!TextUtils.isEmpty(profile.showname)) {
            loginInfo.ShowName = profile.showname;
            loginInfo.NickName = profile.showname;
        }
        if (!TextUtils.isEmpty(profile.avatarpath)) {
            loginInfo.UserAvatar = profile.avatarpath;
        }
        user = loginInfo;
        saveUser();
    }

    /**
     * Nobody is logged in any more.
     */
    public static synchronized void clearUser() {
        user = new UserModel();
        BundleBuilder.getInstance().put(KEY_USER, null).put(KEY_LOGIN_TYPE, null).put(KEY_GOLD_VIP, null);
    }

    /**
     * Logs out: the user and the login cookies go.
     */
    public static void clear() {
        clearUser();
        HttpRequests.clearCookies();
    }

    /**
     * The app's activities that are alive now.
     */
    public static int getActivityCount() {
        return com.ralvadex.libcommon.AppInitializer.activityStack.size();
    }
}
