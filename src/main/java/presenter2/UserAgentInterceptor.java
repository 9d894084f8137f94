package presenter2;

import android.os.Build;

import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app, its version, the OS version and the channel as the User-Agent, e.g.
 * "com.example.app/1.0 (Android 14; c1015)".
 */
public class UserAgentInterceptor implements Interceptor {
    private final String channel;

    public UserAgentInterceptor(String channel) {
        this.channel = channel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = AppContextHolder.getContext().getPackageName() + "/"
                + DeviceInfo.getInstance().getVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + channel + ")";
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
