package com.ralvadex.personalcenter.model;

import com.google.gson.Gson;
import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * The latest upgrade offered, kept so that it is offered again later.
 */
public class UpgradeCounter {
    private static final String KEY_UPGRADE_INFO = "personal_upgrade_info";

    public static void saveUpdateInfo(AppUpgradeInfo info) {
        BundleBuilder.getInstance().putString(KEY_UPGRADE_INFO, new Gson().toJson(info));
        BundleBuilder.getInstance().commit();
    }
}
