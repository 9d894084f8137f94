/*
 * Base for the message screens. After the base activity's onCreate, it lets Router fill the
 * subclass's intent-parameter fields. It also offers small helpers that add or replace a fragment
 * in one committed transaction. Subclasses that call super.onCreate first can read those fields
 * for the rest of their own onCreate.
 */
package com.ralvadex.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

/**
 * 消息相关页面的基类
 */

public class MsgBaseActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    protected void addFragment(Fragment fragment) {
        // Added without a container id or tag, so the fragment gets no view slot in the layout.
        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, null)
                .commit();
    }

    protected void replaceFragment(int fragViewId, Fragment fragment) {
        // commit is scheduled rather than run at once, so the new fragment is not yet attached
        // when these helpers return.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragViewId, fragment)
                .commit();
    }

    protected void replaceFragmentWithAnim(int fragViewId, Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .replace(fragViewId, fragment)
                .commit();
    }

    protected void replaceFragmentWithTag(int fragViewId, Fragment fragment, String fragTag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragViewId, fragment, fragTag)
                .commit();
    }
}
