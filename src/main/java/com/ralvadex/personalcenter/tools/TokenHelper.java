package com.ralvadex.personalcenter.tools;

import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * The task token that the sign-in view hands out; the welfare requests send it back.
 */
public class TokenHelper {
    private static final String KEY_TOKEN = "personal_task_token";

    public static String getToken() {
        return BundleBuilder.getInstance().getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        BundleBuilder.getInstance().putString(KEY_TOKEN, token);
        BundleBuilder.getInstance().commit();
    }
}
