/*
 * Sets up the Umeng SDK. preInit registers only the app key and channel. init first stores
 * credentials for WeChat, Sina Weibo and QQ Zone sharing, then initializes Umeng for a phone
 * device with the same key and channel.
 */
package presenter2;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class ShareSdkConfig {

    private static final String umengAppKey = "YOUR_UMENG_APP_KEY";

    public static void init(Application context, boolean debug, String channel) {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_SHARE_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_SHARE_APP_SECRET",
                "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        UMConfigure.init(context, umengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void preInit(Application context, String channel) {
        UMConfigure.preInit(context, umengAppKey, channel);
    }
}
