/*
 * Copies the targetId, userName and userAvatar extras onto a SingleChatSettingActivity's fields,
 * each in its own try block. A missing bundle (NullPointerException) or a non-String value
 * (ClassCastException) only prints a stack trace and leaves that field unchanged, and the
 * remaining fields are still tried.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SingleChatSettingActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object targetActivity) {

        SingleChatSettingActivity activity = (SingleChatSettingActivity) targetActivity;
        Bundle bundle = activity.getIntent().getExtras();
        try {
            activity.targetId = (String) bundle.get("targetId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.userName = (String) bundle.get("userName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.userAvatar = (String) bundle.get("userAvatar");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
