package com.ralvadex.libcommon.services;

import android.app.Activity;

/**
 * The pages that the car screens open in other modules directly: a news photo group (news) and
 * the message centre (message centre). ServiceLocator.getModuleService finds the module service
 * that offers them.
 */
public interface ModuleService extends IModuleService {

    void openNewsGroup(Activity activity, String groupId);

    void openMsgCenterPage(Activity activity, String bannerUrl, String bannerText, String router);
}
