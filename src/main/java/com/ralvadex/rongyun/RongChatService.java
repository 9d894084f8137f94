package com.ralvadex.rongyun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralvadex.libcommon.services.ChatService;
import com.ralvadex.rongyun.activity.SelectGroupActivity;
import com.sudi.route.annotation.ModuleService;

/**
 * The chat module's service (ralvadex://draronoApp/rong.chat): a content card (its values under
 * the ShareKey names) goes to one of the user's group chats, picked on SelectGroupActivity.
 */
@ModuleService(value = "ralvadex://draronoApp/rong.chat")
public class RongChatService implements ChatService {

    @Override
    public void init(Application application) {
    }

    @Override
    public void shareContent(Activity activity, Bundle bundle) {
        SelectGroupActivity.start(activity, bundle);
    }
}
