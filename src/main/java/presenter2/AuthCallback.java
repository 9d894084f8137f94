package presenter2;

import android.app.Activity;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Hears a third-party sign-in (ShareLoginHelper): the platform's uid, openid and unionid, or the
 * reason there are none, which is shown.
 */
public abstract class AuthCallback implements UMAuthListener {

    /**
     * The sign-in is about to start.
     */
    public void onPreLogin(Activity activity) {
    }

    public abstract void onAuthSuccess(String uid, String openId, String unionId);

    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
        onAuthSuccess(data.get("uid"), data.get("openid"), data.get("unionid"));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable error) {
        ToastUtils.show(error.getMessage());
    }
}
