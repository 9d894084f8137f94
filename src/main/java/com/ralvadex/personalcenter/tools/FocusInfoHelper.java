package com.ralvadex.personalcenter.tools;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.personalcenter.model.FocusUserInfo;

/**
 * The last known follow state of each user, so that lists show it before they reload.
 */
public class FocusInfoHelper {
    private static final String KEY_PREFIX = "personal_focus_";

    public static void save(FocusUserInfo info) {
        BundleBuilder.getInstance().putInt(KEY_PREFIX + info.uid, info.followType);
        BundleBuilder.getInstance().commit();
    }
}
