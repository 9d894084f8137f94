// Stand-in for the Umeng share SDK's platform keys (the SDK is an outside service, not served):
// keeps the keys it is given and shares nothing by itself.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    /** The keys set for a platform ("weixin", "sina", "qq"), or null. */
    public static String[] getKeys(String platform) {
        return KEYS.get(platform);
    }
}
