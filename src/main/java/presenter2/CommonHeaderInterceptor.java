package presenter2;

import android.os.Build;

import com.ralvadex.libcommon.tools.DeviceInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the headers that every request carries: the device id, the app version and the OS version.
 */
public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        DeviceInfo info = DeviceInfo.getInstance();
        return chain.proceed(chain.request().newBuilder()
                .header("deviceid", String.valueOf(info.getDeviceId()))
                .header("appver", String.valueOf(info.getVersionName()))
                .header("osver", String.valueOf(Build.VERSION.RELEASE))
                .build());
    }
}
