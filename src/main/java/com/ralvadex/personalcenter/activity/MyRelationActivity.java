/*
 * Shows follow and fans tabs for one user id, read from the userId extra as an integer. When the
 * extra is absent or not a number, the logged-in account's id from AccountHelper is used instead.
 * The tabName extra chooses the starting tab.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.fragemnt.FansFragment;
import com.ralvadex.personalcenter.fragemnt.FollowFragment;
import com.ralvadex.personalcenter.tools.AccountHelper;

/**
 * A user's fans and follows (route draronoApp/user/relationlist, extras userId and tabName:
 * "fans" opens the fans first); the logged-in user's own without a userId.
 */
public class MyRelationActivity extends TabsActivity {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_TAB_NAME = "tabName";

    public static void start(Context context, String userId, String tabName) {
        context.startActivity(new Intent(context, MyRelationActivity.class)
                .putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_TAB_NAME, tabName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_relation);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        int id;
        // Integer.parseInt throws NumberFormatException for null as well as non-numeric text, so
        // both "abc" and a missing extra fall back to AccountHelper.getUserId().
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            id = AccountHelper.getUserId();
        }
        addTab(getString(R.string.personcenter_tab_follow), FollowFragment.newInstance(id));
        addTab(getString(R.string.personcenter_tab_fans), FansFragment.newInstance(id));
        // Only the exact text "fans" selects index 1; null or any other value opens the follow
        // tab.
        select(TextUtils.equals(getIntent().getStringExtra(EXTRA_TAB_NAME), "fans") ? 1 : 0);
    }
}
