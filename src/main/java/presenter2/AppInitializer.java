/*
 * Wires the login module into the app: init hands the LoginConfig singleton an image displayer, a
 * JSON converter, login and logout listeners, a login-page launcher, a data source and a home
 * navigator. The setters can be chained because each one returns the config. Login and logout
 * results become LoginEvents broadcasts. A successful logout also clears the ActivityCounter state
 * and the RxCache before its broadcast goes out.
 */
package presenter2;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.List;

public class AppInitializer {
    public static void init(Application app) {
        registerCallbacks(app);
    }

    private static void registerCallbacks(Application app) {
        LoginConfig.getInstance().setImageDisplayer(new LoginConfig.ImageDisplayer() {
            @Override
            public void display(String url, ImageView imageView) {
                // Null or empty URLs are dropped here, so ImageLoadHelper is never asked to load
                // them and the view is left untouched.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ImageLoadHelper.load(url, imageView);
            }

            @Override
            public void display(String url, ImageView imageView, boolean forceRefresh) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ImageLoadHelper.load(url, imageView, forceRefresh);

            }
        }).setJsonConverter(new LoginConfig.JsonConverter() {
            @Override
            public String toJson(Object src) {
                // JSON conversion goes to JsonUtil's shared Gson instance; fromJsonList there
                // expects the text to be a JSON array.
                return JsonUtil.toJson(src);
            }

            @Override
            public <T> List<T> fromJsonList(String json, Class<T> cls) {
                return JsonUtil.fromJsonList(json, cls);
            }

            @Override
            public <T> T fromJson(String json, Class<T> cls) {
                return JsonUtil.fromJson(json, cls);
            }
        }).setLoginListener(new LoginConfig.LoginListener() {
            @Override
            public void onLoginSuccess(UserModel userModel, UserModel.LoginType loginType) {
                LoginEvents.sendLoginSuccess();
            }

            @Override
            public void onLoginFailure(Throwable error) {
                LoginEvents.sendLoginFailure();
            }
        }).setLogoutListener(new LoginConfig.LogoutListener() {
            @Override
            public void onLogoutSuccess() {
                // Clears the stored login state first and logs the logged-in flag (uid above zero)
                // right after. It then drops cached responses, and only then posts the logout
                // event.
                ActivityCounter.clear();
                LogHelper.log("cancel", "清除登录态 登录态: " + (ActivityCounter.getUid() > 0));
                RxCacheProvider.getInstance().clear();
                LoginEvents.sendLogout();
            }

            @Override
            public void onLogoutFailure(Throwable error) {
                LoginEvents.sendLogoutFailure();
            }
        }).setLoginPageLauncher(model -> LoginEvents.dispatchLogin())
                .setDataSource(LoginRemoteDataSource.getInstance())
                .setHomeNavigator(activity -> Toast.makeText(activity, "跳转主页", Toast.LENGTH_SHORT).show());
    }

}
