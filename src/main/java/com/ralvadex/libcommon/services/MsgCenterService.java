package com.ralvadex.libcommon.services;

import android.app.Activity;

/**
 * The message centre's service (ralvadex://draronoApp/msgcenter.core) as other modules call it
 * directly: opening a group chat and sending a content card to a chat.
 */
public interface MsgCenterService extends IModuleService {

    void openGroup(Activity activity, String groupId);

    void sendMessage(Activity activity, String targetId, String targetName, String targetType, String contentId, String contentTitle,
                     String contentUrl, String contentImage, String contentSummary, String extra1, String extra2, String extra3);
}
