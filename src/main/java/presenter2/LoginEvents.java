/*
 * Broadcasts login and logout results through the EventCenter singleton, with code 1001 for login
 * and 1002 for logout, each carrying a JSON result flag. It also routes to the login page.
 */
package presenter2;

import android.text.TextUtils;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.LoginApp.UriHandler;
import com.drarono.bundleforbundle.event.EventCenter;

public class LoginEvents {
    public static void sendLoginSuccess() {
        EventCenter.getInstance().post(1001, "{\"result\":true}");
    }

    public static void sendLoginFailure() {
        EventCenter.getInstance().post(1001, "{\"result\":false}");
    }

    public static void sendLogout() {
        LogHelper.log("cancel", "发送登出事件 登录态: " + (ActivityCounter.getUid() > 0));
        EventCenter.getInstance().post(1002, "{\"result\":true}");
    }

    public static void sendLogoutFailure() {
        EventCenter.getInstance().post(1002, "{\"result\":false}");
    }

    public static void dispatchLogin() {
        UriHandler.handle(LoginRoutes.LOGIN_PAGE);
    }

    /**
     * The nickname falls back to ShowName even when loginType is null, but the user is saved and
     * success is posted only when loginType is set.
     */
    public static void handleLogin(UserModel userModel, UserModel.LoginType loginType) {
        if (TextUtils.isEmpty(userModel.NickName)) {
            userModel.NickName = userModel.ShowName;
        }
        if (loginType != null) {
            ActivityCounter.saveUser(userModel, loginType.getValue());
            LoginEvents.sendLoginSuccess();
        }

    }
}
