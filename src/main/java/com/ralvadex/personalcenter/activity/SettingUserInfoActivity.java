/*
 * Loads the current user's data through UserInfoPresenter and fills in the name, account and a
 * circular avatar. The change-phone link swaps ChangeMobileFragment into fl_container and adds it
 * to the back stack, so pressing back returns to the info view.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.fragemnt.ChangeMobileFragment;

import presenter2.UserContract;
import presenter2.UserInfoPresenter;

/**
 * The user's own data (avatar, name, account) as the server has it; "change phone" opens the
 * phone change in place.
 */
public class SettingUserInfoActivity extends BPBaseActivity implements UserContract.View2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingUserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_user_info);
        titleStyle().setTitle(getString(R.string.personcenter_user_info));
        findViewById(R.id.tv_change_mobile).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new ChangeMobileFragment()).addToBackStack(null).commit());
        // The presenter is not kept in a field; its answers come back through showUserInfo or
        // showUserInfoError.
        new UserInfoPresenter(this).loadUserInfo();
    }

    @Override
    public void showUserInfo(HttpResult<User> result) {
        // An answer after finishing has begun, or a result without data, leaves the views
        // unchanged.
        if (isFinishing() || result.data == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_user_name)).setText(result.data.showname);
        ((TextView) findViewById(R.id.tv_user_account)).setText(result.data.username);
        ImageLoaderFacade.load(result.data.avatarpath).circle(true).into((ImageView) findViewById(R.id.iv_user_avatar));
    }

    @Override
    public void showUserInfoError() {
        // No toast is shown once the screen is finishing.
        if (!isFinishing()) {
            ToastUtils.show(R.string.personcenter_load_error);
        }
    }
}
