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
    private ShareCallback shareCallback;

    /**
     * Told whether a share went out.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * The callback of the shares that follow.
     */
    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing goes out when the platform's app is missing (a hint is shown) or the type is no
     * platform; the answer says whether the share went out.
     */
    public boolean share(ExtraBtnType type, ShareRequest request, Activity activity) {
        if (!ShareHelper.checkInstalled(activity, type)) {
            if (shareCallback != null) {
                shareCallback.onFail();
            }
            return false;
        }
        ShareAction action = ShareHelper.createShareAction(activity, type, request);
        if (action != null) {
            this.activity = activity;
            action.share();
        }
        if (shareCallback != null) {
            if (action != null) {
                shareCallback.onSuccess();
            } else {
                shareCallback.onFail();
            }
        }
        return action != null;
    }

    /**
     * Lets go of the screen of the last share.
     */
    public void destroy() {
        activity = null;
    }
}
