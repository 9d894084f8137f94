package presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drarono.router.RouteInterceptor;
import com.drarono.router.RouteRequest;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * "uri_login_interceptor": a page behind it opens only for a logged-in user. Anyone else is sent
 * to log in first from the activity that asked, and the page opens once the login has succeeded.
 */
public class LoginInterceptor implements RouteInterceptor {
    private static final String LOGIN_SERVICE = "ralvadex://draronoApp/login.core";

    @Override
    public boolean intercept(final Context context, final RouteRequest request) {
        if (isLoggedIn()) {
            return false;
        }
        if (context instanceof Activity) {
            Observable<Intent> login = Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", context).execute();
            if (login != null) {
                login.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) {
                        if (isLoggedIn()) {
                            request.go(context);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }
        }
        // Without an activity there is no screen to log in from: the page is only held.
        return true;
    }

    private static boolean isLoggedIn() {
        Boolean login = Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("checkLogin").execute();
        return login != null && login;
    }
}
