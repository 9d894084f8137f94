/*
 * Offers the message centre to other modules as a routed service. The router maps each annotated
 * method name and parameter key to these calls. One call opens the message centre by its route
 * name, and the other starts the share picker with a description of the content. init does
 * nothing.
 */
package com.ralvadex.msgcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drarono.router.IModuleService;
import com.drarono.router.Router;
import com.ralvadex.msgcenter.activity.ChatShareActivity;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's service (ralvadex://draronoApp/msgcenter.core) for the other modules: its
 * message list and its share picker.
 */
@ModuleService(value = "ralvadex://draronoApp/msgcenter.core")
public class MsgCenterService implements IModuleService {

    @Override
    public void init(Application application) {
    }

    /**
     * Opens the message centre through its route, so that its login check applies.
     */
    @ServiceMethod(value = "openMsgListActivity")
    public void openMsgListActivity(@Parameter(value = "key_context") Context context) {
        Router.buildWithUri("Msg.MsgCenterIndexActivity").go(context);
    }

    @ServiceMethod(value = "openChatShareActivity")
    public void openChatShareActivity(@Parameter(value = "key_activity") Activity activity,
                                      @Parameter(value = "key_contentId") String contentId,
                                      @Parameter(value = "key_contentTitle") String contentTitle,
                                      @Parameter(value = "key_contentImageURLs") List<String> contentImageUrls,
                                      @Parameter(value = "key_contentType") String contentType,
                                      @Parameter(value = "key_contentSummary") String contentSummary) {
        // The image URLs are copied into a new ArrayList, so the picker gets an ArrayList whatever
        // kind of List the caller passed; a null list is passed on as null.
        ChatShareActivity.start(activity, contentId, contentTitle,
                contentImageUrls == null ? null : new ArrayList<>(contentImageUrls), contentType, contentSummary);
    }
}
