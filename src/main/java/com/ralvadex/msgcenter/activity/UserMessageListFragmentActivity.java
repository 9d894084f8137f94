/*
 * Message list for one message group. msgGroup and title are filled from the intent by the
 * injection in MsgBaseActivity.onCreate before initViews uses them. It shows the title and, for
 * groups 2, 3 and 4, a more icon that opens NewsSettingActivity for that group. A muted icon
 * follows the group's do-not-disturb flag in MsgCenterBundle, and is refreshed after the settings
 * screen returns RESULT_OK. The list itself is a MessageFragment for the group placed in
 * fragment_container.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.MessageFragment;
import com.sudi.route.annotation.IntentParam;

/**
 * 各个消息组消息列表
 */
public class UserMessageListFragmentActivity extends MsgBaseActivity implements
        View.OnClickListener {
    public static final String TAG = "UserMessageListFragmentActivity";
    /**
     * Matched in onActivityResult to recognise the settings screen's reply.
     */
    private static final int REQUEST_CODE_SETTING = 1577;

    /**
     * Package-private so the injector in this package can assign it; it stays 0 if the extra is
     * missing or unreadable.
     */
    @IntentParam(key = "msgGroup")
    int msgGroup;
    @IntentParam(key = "title")
    String title;
    /**
     * One cached flag per group, though only the one matching msgGroup is ever set.
     */
    private boolean notDisturb2, notDisturb3, notDisturb4;
    private ImageView disturbIcon;

    public static void start(Context context, int msgGroup, String title) {
        Intent intent = new Intent(context,
                UserMessageListFragmentActivity.class);
        intent.putExtra("msgGroup", msgGroup);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_msg_list);
        ButterKnife.bind(this);

        initViews();
        addMessageFragment();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.msg_news_title_tv)).setText(title);
        // Only groups that NewsSettingActivity handles get the more icon; other groups keep its
        // layout visibility and have no click listener.
        if (msgGroup == 2
                || msgGroup == 3
                || msgGroup == 4) {
            ImageView imageView = (ImageView) findViewById(R.id.msg_ico_more_iv);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        }
        findViewById(R.id.msg_back_iv).setOnClickListener(this);

        disturbIcon = (ImageView) findViewById(R.id.msg_news_disturb_iv);
        // Each group reads its own key, e.g. group 3 reads "msg_group_not_disturb_3"; any other
        // group always hides the icon.
        if (msgGroup == 2) {
            notDisturb2 = BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_2", false);
            disturbIcon.setVisibility(notDisturb2 ? View.VISIBLE : View.GONE);
        } else if (msgGroup == 3) {
            notDisturb3 = BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_3", false);
            disturbIcon.setVisibility(notDisturb3 ? View.VISIBLE : View.GONE);
        } else if (msgGroup == 4) {
            notDisturb4 = BundleBuilder
                    .of(MsgCenterBundle.class)
                    .getBoolean("msg_group_not_disturb_4", false);
            disturbIcon.setVisibility(notDisturb4 ? View.VISIBLE : View.GONE);
        } else {
            disturbIcon.setVisibility(View.GONE);
        }
    }

    private void addMessageFragment() {
        MessageFragment fragment = MessageFragment.newInstance(msgGroup);
        // replace, so a fragment already in the container is swapped out rather than stacked.
        replaceFragment(R.id.fragment_container, fragment);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_back_iv) {
            finish();
        } else if (id == R.id.msg_ico_more_iv) {
            NewsSettingActivity.startForResult(this, REQUEST_CODE_SETTING, msgGroup);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_OK) {
            // Only groups 2 to 4 are refreshed, since only they can open the settings screen from
            // here.
            if (null != disturbIcon) {
                if (msgGroup == 2) {
                    notDisturb2 = BundleBuilder
                            .of(MsgCenterBundle.class)
                            .getBoolean("msg_group_not_disturb_2", false);
                    disturbIcon.setVisibility(notDisturb2 ? View.VISIBLE : View.GONE);
                } else if (msgGroup == 3) {
                    notDisturb3 = BundleBuilder
                            .of(MsgCenterBundle.class)
                            .getBoolean("msg_group_not_disturb_3", false);
                    disturbIcon.setVisibility(notDisturb3 ? View.VISIBLE : View.GONE);
                } else if (msgGroup == 4) {
                    notDisturb4 = BundleBuilder
                            .of(MsgCenterBundle.class)
                            .getBoolean("msg_group_not_disturb_4", false);
                    disturbIcon.setVisibility(notDisturb4 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
