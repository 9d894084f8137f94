package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.os.Bundle;

/**
 * The chat module's sharing service (ralvadex://draronoApp/rong.share): shares content with chat
 * friends and opens a group chat's share page. Null from ServiceLocator while no chat module is
 * added.
 */
public interface ShareService extends IModuleService {

    void shareToFriends(Activity activity, Bundle bundle);

    void openShare(Activity activity, String uri);

    void openShareWithParams(Activity activity, String content, String url, String picUrl);
}
