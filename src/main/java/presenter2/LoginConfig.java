/*
 * Holds the hooks the login module calls out through, in one instance for the whole process. Each
 * setter stores one hook and returns that same instance, so setup can be a single chained call.
 * Setting a hook again replaces the earlier one. A hook not yet set reads as null. LoginPresenter
 * reads the data source anew at every request and reads the login listener at every refused login.
 */
package presenter2;

import android.app.Activity;
import android.widget.ImageView;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

import java.util.List;

/**
 * The hooks that the app gives the login module (AppInitializer sets them): how it shows images
 * and reads JSON, whom it tells of a login or logout, how it opens the login page and the home
 * page, and where its account API is.
 */
public class LoginConfig {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same hooks.
     */
    private static final LoginConfig INSTANCE = new LoginConfig();

    private ImageDisplayer imageDisplayer;
    private JsonConverter jsonConverter;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private LoginPageLauncher loginPageLauncher;
    private LoginDataSource dataSource;
    private HomeNavigator homeNavigator;

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so that the next setter can be chained onto the call.
     */
    public LoginConfig setImageDisplayer(ImageDisplayer imageDisplayer) {
        this.imageDisplayer = imageDisplayer;
        return this;
    }

    public LoginConfig setJsonConverter(JsonConverter jsonConverter) {
        this.jsonConverter = jsonConverter;
        return this;
    }

    public LoginConfig setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public LoginConfig setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
        return this;
    }

    public LogoutListener getLogoutListener() {
        return logoutListener;
    }

    public LoginConfig setLoginPageLauncher(LoginPageLauncher loginPageLauncher) {
        this.loginPageLauncher = loginPageLauncher;
        return this;
    }

    /**
     * Nothing is cached: LoginPresenter fetches the source through getDataSource on each request,
     * so a replacement affects only the requests that follow.
     */
    public LoginConfig setDataSource(LoginDataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public LoginDataSource getDataSource() {
        return dataSource;
    }

    public LoginConfig setHomeNavigator(HomeNavigator homeNavigator) {
        this.homeNavigator = homeNavigator;
        return this;
    }

    public interface ImageDisplayer {
        void display(String url, ImageView imageView);

        void display(String url, ImageView imageView, boolean forceRefresh);
    }

    public interface JsonConverter {
        String toJson(Object src);

        <T> List<T> fromJsonList(String json, Class<T> cls);

        <T> T fromJson(String json, Class<T> cls);
    }

    /**
     * LoginPresenter calls onLoginFailure for each refused login before it checks the view. The
     * listener therefore hears of failures even after the screen has stopped being active.
     */
    public interface LoginListener {
        void onLoginSuccess(UserModel userModel, UserModel.LoginType loginType);

        void onLoginFailure(Throwable error);
    }

    public interface LogoutListener {
        void onLogoutSuccess();

        void onLogoutFailure(Throwable error);
    }

    /**
     * Receives the UserModel of the account the login page is opened for.
     */
    public interface LoginPageLauncher {
        void launch(UserModel model);
    }

    public interface HomeNavigator {
        void navigate(Activity activity);
    }
}
