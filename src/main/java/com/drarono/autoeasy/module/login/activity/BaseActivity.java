package com.drarono.autoeasy.module.login.activity;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * The login module's screens: a fragment in a container, toasts and a loading dialog.
 */
public class BaseActivity extends BPBaseActivity {

    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    protected void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * The dialog stays until hideLoading; a tap outside it does not close it.
     */
    protected void showLoading(String message, boolean cancelable) {
        showDialog(message);
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }

    protected void hideLoading() {
        dismissDialog();
    }
}
