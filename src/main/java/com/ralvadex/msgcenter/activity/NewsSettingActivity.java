/*
 * Do-not-disturb setting for one message group, chosen by the int extra EXTRA_GROUP. A toggle
 * reads and writes a boolean in the shared MsgCenterBundle store under one fixed key for each of
 * groups 2, 3 and 4. Any other group leaves the toggle unchecked and writes nothing. Both the
 * title-bar back button and the system back set RESULT_OK before finishing, which callers started
 * through startForResult check before rereading the flag.
 */
package com.ralvadex.msgcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;

/**
 * 消息免打扰设置
 *
 */
public class NewsSettingActivity extends MsgBaseActivity {

    public static final String EXTRA_GROUP = "msg_group";
    /**
     * These equal the literal keys written and read below; other classes also use the literals
     * directly.
     */
    @Deprecated
    public static final String KEY_NOT_DISTURB_2 = "msg_group_not_disturb_2";
    @Deprecated
    public static final String KEY_NOT_DISTURB_3 = "msg_group_not_disturb_3";
    @Deprecated
    public static final String KEY_NOT_DISTURB_4 = "msg_group_not_disturb_4";
    ToggleButton toggle;
    /**
     * -1 when the extra is missing, 0 if there is no intent; neither matches a handled group.
     */
    private int group;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_news_setting);
        titleStyle().defaultStyle().setTitle("消息设置")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsSettingActivity.this.setResult(RESULT_OK);
                        NewsSettingActivity.this.finish();
                    }
                });

        toggle = (ToggleButton) findViewById(R.id.msg_toggle);
        loadGroup();
        // The listener is set before the stored value is loaded, so setChecked below fires it when
        // the stored value is true and writes the same value back.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (group == 2) {
                    BundleBuilder
                            .of(MsgCenterBundle.class)
                            .putBoolean("msg_group_not_disturb_2",isChecked);
                } else if (group == 3) {
                    BundleBuilder
                            .of(MsgCenterBundle.class)
                            .putBoolean("msg_group_not_disturb_3",isChecked);
                } else if (group == 4) {
                    BundleBuilder
                            .of(MsgCenterBundle.class)
                            .putBoolean("msg_group_not_disturb_4",isChecked);
                }
            }
        });
        // Loads the stored flag with default false, e.g. a saved true for group 3 shows the toggle
        // checked.
        if (group == 2) {
            toggle.setChecked(BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_2", false));
        } else if (group == 3) {
            toggle.setChecked(BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_3", false));
        } else if (group == 4) {
            toggle.setChecked(BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_4", false));
        }
    }

    private void loadGroup() {
        if (getIntent() != null) {
            group = getIntent().getIntExtra(EXTRA_GROUP, -1);
        }
    }

    public static void start(Context context, int group) {
        Intent intent = new Intent(context, NewsSettingActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        context.startActivity(intent);
    }

    /**
     * The caller gets requestCode back in onActivityResult; the group travels in the same extra
     * that start uses.
     */
    public static void startForResult(Activity context, int requestCode, int group) {
        Intent intent = new Intent(context, NewsSettingActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back so the caller receives RESULT_OK instead of RESULT_CANCELED.
        NewsSettingActivity.this.setResult(RESULT_OK);
        NewsSettingActivity.this.finish();
    }
}
