/*
 * Process-wide helper for the login guide: builds the guide-mode intent, routes to the main page,
 * and keeps a persisted show count. The count key includes the app version code, so it starts
 * again from zero after each version change. LoginGuideActivity increments the count on each
 * guide-mode close, and shouldShowGuide stays true until two closes have been recorded.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.SpUtil;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.router.Router;

public class LoginGuideManager {

    public static final String MAIN_URI = "sampleapp://app.example/main";
    private String loginGuideAction = "android.intent.action.LOGIN_GUIDE";

    private LoginGuideManager() {
    }

    private static LoginGuideManager instance;

    /**
     * Created lazily; the second null check inside the lock stops two threads that both saw null
     * from making two instances.
     */
    public static LoginGuideManager getInstance() {
        if (instance == null) {
            synchronized (LoginGuideManager.class) {
                if (instance == null) {
                    instance = new LoginGuideManager();
                }
            }
        }
        return instance;
    }

    public Intent buildGuideIntent(Activity context) {
        Intent intent = new Intent(context, LoginGuideActivity.class);
        // LoginGuideActivity reads this extra into isGuideMode, which makes its closes count.
        intent.putExtra("guide", true);
        return intent;
    }

    public String getLoginGuideAction() {
        return loginGuideAction;
    }



    private static final String SHOW_COUNT_KEY = "guide_login_show_count" + DeviceInfo.getInstance().getVersionCode();

    void incrementShowCount() {
        int count = SpUtil.getInt(SHOW_COUNT_KEY, 0);
        count++;
        SpUtil.putInt(SHOW_COUNT_KEY, count);
        // Commits straight away so the new count is stored before the activity goes away.
        SpUtil.commit();
    }

    public boolean shouldShowGuide() {
        // True for counts 0 and 1, so the guide shows until it has been closed twice in this app
        // version.
        return SpUtil.getInt(SHOW_COUNT_KEY, 0) <= 1;
    }

    void openMain(Activity context) {
        Router.buildWithUri(MAIN_URI).go(context);
    }


    public void onCancel() {

    }

    void release() {
    }

}
