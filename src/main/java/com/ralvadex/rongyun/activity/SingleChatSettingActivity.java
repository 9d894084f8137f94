/*
 * Settings screen for a one-to-one chat that shows the other user's avatar and name and a toggle
 * whose state comes from UserBlockPresenter. The three intent fields are set first by parameter
 * injection in the parent's onCreate, then by readIntentExtras for any non-empty extra. onCreate
 * asks the presenter for the current state, and the presenter reports back through setChecked.
 * Toggle clicks call reset or load depending on the last reported state.
 */
package com.ralvadex.rongyun.activity;

import presenter2.SettingContract;
import presenter2.UserBlockPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;

@ActivityRouter(host = "", action = "rong_a_singlechat_setting")
public class SingleChatSettingActivity extends RongImBaseActivity implements SettingContract.SettingView {


    private UserBlockPresenter presenter;
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_AVATAR = "userAvatar";

    @IntentParam(key = EXTRA_TARGET_ID)
    String targetId;
    @IntentParam(key = EXTRA_USER_NAME)
    String userName;
    @IntentParam(key = EXTRA_USER_AVATAR)
    String userAvatar;
    /**
     * Mirrors the last value passed to setChecked. It starts false, so a click before the first
     * report calls addToBlacklist.
     */
    boolean isChecked;
    @BindView(R2.id.avatar)
    ImageView mAvatar;
    @BindView(R2.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R2.id.toggle)
    ToggleButton mToggle;
    @BindView(R2.id.navigation)
    BPNavigationView navigation;

    public static void start(Context context, String targetId, String name, String avatar) {
        Intent intent = new Intent(context, SingleChatSettingActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_USER_NAME, name);
        intent.putExtra(EXTRA_USER_AVATAR, avatar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_single_chat_setting);
        ButterKnife.bind(this);
        this.readIntentExtras();
        this.initNavigation();
        this.refreshUserInfo();
        // The presenter must exist before queryBlacklistStatus, which calls it straight away.
        this.presenter = new UserBlockPresenter(this);
        this.queryBlacklistStatus();
    }

    private void readIntentExtras() {
        if (this.getIntent() != null) {
            Intent intent = this.getIntent();
            // Only non-empty extras overwrite, so a null or empty extra keeps whatever value
            // injection already set.
            if (!TextUtils.isEmpty(intent.getStringExtra("targetId"))) {
                this.targetId = this.getIntent().getStringExtra("targetId");
            }

            if (!TextUtils.isEmpty(intent.getStringExtra("userName"))) {
                this.userName = this.getIntent().getStringExtra("userName");
            }

            if (!TextUtils.isEmpty(intent.getStringExtra("userAvatar"))) {
                this.userAvatar = this.getIntent().getStringExtra("userAvatar");
            }

        }
    }

    private void initNavigation() {
        navigation.setDefaultStyle();

        this.mToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice uses the cached isChecked rather than the toggle's own state after
                // the click.
                if (SingleChatSettingActivity.this.isChecked) {
                    SingleChatSettingActivity.this.removeFromBlacklist();
                } else {
                    SingleChatSettingActivity.this.addToBlacklist();
                }

            }
        });
    }

    public void refreshUserInfo() {
        // A null or empty userAvatar passes through fixAvatarUrl unchanged before it is loaded
        // into a circular image.
        ImageLoaderFacade.load(fixAvatarUrl(userAvatar)).circle(true).into(mAvatar);
        this.mTxtUserName.setText(this.userName);
    }

    /**
     * A value starting with // gets an https: prefix, and every {0} placeholder becomes 120, so
     * avatar_{0} turns into avatar_120. Null or empty input is returned as is.
     */
    public static String fixAvatarUrl(String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (avatarUrl.startsWith("//")) {
                avatarUrl = "https:" + avatarUrl;
            }

            if (avatarUrl.contains("{0}")) {
                avatarUrl = avatarUrl.replace("{0}", "120");
            }
        }

        return avatarUrl;
    }

    /**
     * Reports true until the activity starts finishing, regardless of the toggle.
     */
    @Override
    public boolean isChecked() {
        return !this.isFinishing();
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.mToggle.setChecked(isChecked);
        this.isChecked = isChecked;
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * addToBlacklist, removeFromBlacklist and queryBlacklistStatus pass targetId to the
     * presenter's load, reset and validate respectively; a null targetId is passed as is.
     */
    public void addToBlacklist() {
        this.presenter.load(this.targetId);
    }

    public void removeFromBlacklist() {
        this.presenter.reset(this.targetId);
    }

    public void queryBlacklistStatus() {
        this.presenter.validate(this.targetId);
    }

    @Override
    public void dismissLoading() {
    }
}
