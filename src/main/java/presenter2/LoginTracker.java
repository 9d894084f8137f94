/*
 * Sends one click event per call through Eventor. Each public method fixes a button name, and
 * click puts that name alone under the key "name" in a new map.
 */
package presenter2;

import com.ralvadex.data.Eventor;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.HashMap;

/**
 * Click events of the login screens, sent through Eventor under the name of the button.
 */
public class LoginTracker {

    private static void click(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Appends the login type's value to the name, or -1 when there is no type. A null type
     * therefore gives "login_back_-1".
     */
    public static void trackBack(UserModel.LoginType loginType) {
        click("login_back_" + (loginType != null ? loginType.getValue() : -1));
    }

    public static void trackGetCode() {
        click("login_get_code");
    }

    public static void trackOtherLogin() {
        click("login_other");
    }

    public static void trackSkip() {
        click("login_skip");
    }

    public static void trackWechatLogin() {
        click("login_wechat");
    }
}
