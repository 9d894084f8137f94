package com.ralvadex.news.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseActivity;

/**
 * Base of the news module's activities: fills the @IntentParam fields from the intent before the
 * subclass's onCreate goes on, and places fragments into the content.
 */
public class BaseNewsFragmentActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    /**
     * Sets the screen's layout and binds its views.
     */
    protected void setLayout(int layoutResID) {
        setContentView(layoutResID);
    }

    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Whether the screen is still shown; the news views answer their presenters with it.
     */
    public boolean isActive() {
        return !isFinishing();
    }
}
