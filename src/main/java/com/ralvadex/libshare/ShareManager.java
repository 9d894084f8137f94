package com.ralvadex.libshare;

import presenter2.ShareHelper;

import android.app.Activity;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.umeng.socialize.ShareAction;

/**
 * Runs shares to one platform. It holds the screen of the share under way until destroy().
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private Activity activity;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing goes out when the platform's app is missing (a hint is shown) or the type is no
     * platform.
     */
    public void share(ExtraBtnType type, ShareRequest request, Activity activity) {
        if (!ShareHelper.checkInstalled(activity, type)) {
            return;
        }
        ShareAction action = ShareHelper.createShareAction(activity, type, request);
        if (action != null) {
            this.activity = activity;
            action.share();
        }
    }

    /**
     * Lets go of the screen of the last share.
     */
    public void destroy() {
        activity = null;
    }
}
