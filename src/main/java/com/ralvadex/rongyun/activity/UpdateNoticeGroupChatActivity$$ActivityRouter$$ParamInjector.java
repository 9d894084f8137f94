/*
 * Copies the group_id and notice_content extras onto an UpdateNoticeGroupChatActivity's fields,
 * each in its own try block. A missing bundle or a non-String value only prints a stack trace and
 * leaves that field unchanged.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class UpdateNoticeGroupChatActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object targetActivity) {

        UpdateNoticeGroupChatActivity activity = (UpdateNoticeGroupChatActivity) targetActivity;
        Bundle bundle = activity.getIntent().getExtras();
        try {
            activity.groupId = (String) bundle.get("group_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.noticeContent = (String) bundle.get("notice_content");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
