/*
 * Starts a third-party login via the UMeng share SDK: startLogin validates the activity, notifies
 * the callback, then fetches the platform's user info or shows an install prompt if its app is
 * missing.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.R;

public class ShareLoginHelper {

    public static UMShareAPI createShareApi(Context context) {
        UMShareConfig config = new UMShareConfig();
        // Applied to the returned API so its getPlatformInfo calls also perform authorisation.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI shareAPI = UMShareAPI.get(context);
        shareAPI.setShareConfig(config);
        return shareAPI;
    }

    public static void startLogin(Activity activity, SHARE_MEDIA platform, AuthCallback callback) {
        if (!isActivityValid(activity)) {
            // A null or finishing activity returns before onPreLogin, so the callback receives
            // nothing at all.
            return;
        }
        callback.onPreLogin(activity);
        UMShareAPI shareApi = createShareApi(activity.getApplicationContext());
        // Sina login does not require the client app to be installed
        boolean isSina = platform == SHARE_MEDIA.SINA;
        boolean isInstalled = shareApi.isInstall(activity, platform);
        if (!isSina && !isInstalled) {
            boolean isQQ = SHARE_MEDIA.QQ == platform;
            // Every missing platform other than QQ gets the WeChat install message; the callback
            // already had onPreLogin but gets no further call here.
            String message = isQQ ? ResourceUtils.getString(R.string.login_error_please_install_qq) : ResourceUtils.getString(R.string.login_error_please_install_wechat);
            ToastHelper.showToast(activity, message);
        } else {
            shareApi.getPlatformInfo(activity, platform, callback);
        }
    }

    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

}
