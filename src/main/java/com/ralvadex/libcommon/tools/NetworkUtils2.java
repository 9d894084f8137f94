package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a web page's requests on to other apps.
 */
public class NetworkUtils2 {

    /**
     * True when WeChat is installed, so that sharing there can work.
     */
    public static boolean isWeChatAvailable() {
        return AppContextHolder.get().getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
    }


    /**
     * Opens the WeChat mini program userName at path. Mini programs are opened through WeChat's
     * own SDK, an outside service that the app does not hold, so this opens WeChat itself when it
     * is installed and says so when it is not.
     */
    public static void openMiniProgram(Context context, String userName, String path) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showToast("未安装该应用");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
