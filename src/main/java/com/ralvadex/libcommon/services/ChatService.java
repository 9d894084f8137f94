package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.os.Bundle;

/**
 * The chat module's service (ralvadex://draronoApp/rong.chat): sends a content card to a chat.
 * Null from ServiceLocator while no chat module is added.
 */
public interface ChatService extends IModuleService {

    void shareContent(Activity activity, Bundle bundle);
}
