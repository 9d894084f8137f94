package com.ralvadex.rongyun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.ralvadex.libcommon.services.ShareService;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.activity.SelectGroupActivity;
import com.sudi.route.annotation.ModuleService;

/**
 * The chat module's sharing service (ralvadex://draronoApp/rong.share), as the news pages use it:
 * a content card goes to a group chat picked on SelectGroupActivity; a group's chat opens by the
 * group id (through its route, so that its login check applies); a sales consultant's chat opens
 * by the consultant's IM user id.
 */
@ModuleService(value = "ralvadex://draronoApp/rong.share")
public class RongShareService implements ShareService {
    private static final String GROUP_CHAT_ROUTE = "ralvadex.yicheapp://selectcar/conversationgroup";

    @Override
    public void init(Application application) {
    }

    @Override
    public void shareToFriends(Activity activity, Bundle bundle) {
        SelectGroupActivity.start(activity, bundle);
    }

    /**
     * uri is the group's id.
     */
    @Override
    public void openShare(Activity activity, String uri) {
        if (activity == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Router.buildWithUri(GROUP_CHAT_ROUTE).with(ConversationGroupActivity.EXTRA_GROUP_ID, uri).go(activity);
    }

    /**
     * content is the consultant's IM user id, url the name and picUrl the picture (unused by the
     * chat page).
     */
    @Override
    public void openShareWithParams(Activity activity, String content, String url, String picUrl) {
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }
        ConversationActivity.startChat(activity, content, url == null ? "" : url, "", "");
    }
}
