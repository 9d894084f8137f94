/*
 * Base activity for the chat screens. Its onCreate runs the router's parameter injection right
 * after the parent's onCreate, so subclasses see injected fields in their own onCreate once super
 * returns. It also offers helpers that add support-library fragments.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public class RongImBaseActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自动注入参数
        Router.injectParams(this);
    }

    /**
     * Adds the fragment with no container and no tag, so it gets no place in the layout. commit()
     * only schedules the change, and committing after state has been saved throws
     * IllegalStateException.
     */
    protected void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, null).commit();
    }

    /**
     * Each helper opens a new transaction and ends it with commit() in the same chain; no
     * transaction is kept between calls.
     */
    protected void addFragmentToContainer(int containerId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment).commit();
    }

    protected void addFragmentWithAnimation(int containerId, Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // setCustomAnimations must come before add, because the animations apply only to
        // operations added after it in the same transaction.
        transaction
                .setCustomAnimations(enterAnim, exitAnim)
                .add(containerId, fragment).commit();
    }

    /**
     * The tag lets the fragment be found later with findFragmentByTag.
     */
    protected void addFragmentWithTag(int containerId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag).commit();
    }
}
