/*
 * Copies intent extras into the routed fields of a GroupChatUsersActivity. Each of the five keys
 * is read in its own try block, so a missing or mistyped extra only prints a stack trace and
 * leaves that one field at its default while the others are still set. The int and boolean fields
 * accept either a String, which is parsed, or a boxed value, which is unboxed by the cast.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.drarono.router.ParamInjector;

public class GroupChatUsersActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        GroupChatUsersActivity targetActivity = (GroupChatUsersActivity) target;
        Bundle extras = targetActivity.getIntent().getExtras();
        Object field;
        try {
            // A missing key yields null, so the unboxing cast below throws NullPointerException;
            // the catch absorbs it and pageType stays 0. A String such as "3" is parsed to 3.
            field = extras.get("page_type");
            if (field instanceof String) {
                targetActivity.pageType = Integer.parseInt((String) field);
            } else {
                targetActivity.pageType = (int) field;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            field = extras.get("user_count");
            if (field instanceof String) {
                targetActivity.userCount = Integer.parseInt((String) field);
            } else {
                targetActivity.userCount = (int) field;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A value of another type makes this cast throw ClassCastException, which is caught so
            // that creator stays null.
            targetActivity.creator = (GroupChatIntroModel.Creator) extras.get("creator");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            field = extras.get("is_manager");
            if (field instanceof String) {
                targetActivity.isManager = Boolean.parseBoolean((String) field);
            } else {
                targetActivity.isManager = (boolean) field;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetActivity.groupId = (String) extras.get("group_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
