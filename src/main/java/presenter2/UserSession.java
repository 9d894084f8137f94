/*
 * Lazily created singleton that answers questions about the logged-in user by calling Router
 * services on every request; it holds no user data itself. The holder class creates the instance
 * on first use, and JVM class initialization makes that happen once.
 */
package presenter2;

import com.ralvadex.libcommon.services.UserAccountService;
import com.drarono.router.Router;

/**
 * 登录用户数据
 */

public class UserSession {

    public static UserSession getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static UserSession instance = new UserSession();
    }

    public boolean isLoggedIn() {
        // Every call goes through the Router with no caching. A null result counts as not
        // logged in.
        Boolean login = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        return login != null && login;
    }

    /**
     * Returns the Router result cast to String, including null.
     */
    public String getNickname() {
        return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserNickname")
                .execute();
    }

    public String getAvatar() {
        return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserAvatar")
                .execute();
    }

    /**
     * The Router result is cast to int, so it must be a non-null Integer.
     */
    public int getUserId() {
        return (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserId")
                .execute();
    }

    public String getUserName() {
        return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserName")
                .execute();
    }

    public int getBigVType() {
        UserAccountService.BigVip bigVip;
        bigVip = (UserAccountService.BigVip) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getBigV")
                .execute();
        // A null result gives type 0.
        return bigVip != null ? bigVip.getType() : 0;
    }

    public boolean isCurrentUser(int id) {
        // The id lookup runs only when the login check returns true.
        return isLoggedIn() && getUserId() == id;
    }

}
