/*
 * Copies the "group_id" extra from the launching intent into GroupChatIntroActivity.groupId; a
 * missing key gives null, while absent extras or a non-String value throw inside the try and are
 * only printed, leaving groupId as it was.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

// Generated code. Do not modify!
public class GroupChatIntroActivity$$ActivityRouter$$ParamInjector implements com.drarono.router.ParamInjector {

    @Override
    public void inject(Object o) {
        com.ralvadex.rongyun.activity.GroupChatIntroActivity t = (com.ralvadex.rongyun.activity.GroupChatIntroActivity) o;
        Bundle bd = t.getIntent().getExtras();
        try {
            t.groupId = (String) bd.get("group_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
