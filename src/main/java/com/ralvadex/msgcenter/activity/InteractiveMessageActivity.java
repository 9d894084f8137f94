/*
 * Interaction-message list for message group 2, with two pages: all messages and unanswered ones.
 * Two radio buttons choose the page through setCurrentItem, and each selection also refreshes the
 * chosen fragment. The more icon opens NewsSettingActivity for group 2; when it returns RESULT_OK,
 * the activity rereads the group-2 do-not-disturb flag from the shared MsgCenterBundle store to
 * show or hide the muted icon. The unread fragment reports its count back to relabel the unread
 * button.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.adapter.MsgTabAdapter;
import com.ralvadex.msgcenter.adapter.MsgViewPager;
import com.ralvadex.msgcenter.fragment.MessageFragment;
import com.ralvadex.msgcenter.fragment.MessageUnreadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息列表
 *
 */

public class InteractiveMessageActivity extends MsgBaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "InteractiveMessageActivity";
    /**
     * Used only to match the settings screen's reply in onActivityResult.
     */
    private static final int REQUEST_CODE = 1577;
    private ImageView disturbIcon;
    /**
     * Cached copy of the "msg_group_not_disturb_2" flag, the same key NewsSettingActivity writes
     * for group 2.
     */
    private boolean notDisturb;
    private MsgViewPager viewPager;
    private MsgTabAdapter adapter;
    private RadioButton rbAll, rbUnread;

    public static void start(Context context) {
        Intent intent = new Intent(context, InteractiveMessageActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_interactive_news);
        initViews();
    }

    private void initViews() {
        disturbIcon = (ImageView) findViewById(R.id.msg_news_disturb_iv);
        notDisturb = BundleBuilder
                .of(MsgCenterBundle.class)
                .getBoolean("msg_group_not_disturb_2", false);
        disturbIcon.setVisibility(notDisturb ? View.VISIBLE : View.GONE);

        viewPager = (MsgViewPager) findViewById(R.id.msg_vp);
        viewPager.setCanScroll(false);
        adapter = new MsgTabAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(adapter);

        findViewById(R.id.msg_back_iv).setOnClickListener(this);
        findViewById(R.id.msg_ico_more_iv).setOnClickListener(this);

        rbAll = (RadioButton) findViewById(R.id.msg_rb_all);
        // Starts on the all-messages page, matching page 0 of the pager.
        rbAll.setChecked(true);
        rbAll.setOnCheckedChangeListener(this);

        rbUnread = (RadioButton) findViewById(R.id.msg_rb_unread);
        rbUnread.setText("未回复");
        rbUnread.setOnCheckedChangeListener(this);
    }

    /**
     * Order matters: index 0 is the all-messages page and index 1 the unanswered page, matching
     * the indexes used in onCheckedChanged; both are created for group 2.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance(2));

        MessageUnreadFragment unreadFragment = MessageUnreadFragment.newInstance(2);
        unreadFragment.setUnreadCountListener(count -> {
            // A count of 0 restores the plain label; any other count, e.g. 5, is formatted into
            // msg_interactive_unread.
            rbUnread.setText(count == 0
                    ? "未回复"
                    : getString(R.string.msg_interactive_unread, count));
        });
        fragments.add(unreadFragment);
        return fragments;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_back_iv) {
            finish();
        } else if (id == R.id.msg_ico_more_iv) {
            // Group 2 is passed so the settings screen edits the same key this activity reads.
            NewsSettingActivity.startForResult(this, REQUEST_CODE, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen sets RESULT_OK on every way back, so the flag is reread after each
        // visit.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (null != disturbIcon) {
                notDisturb = BundleBuilder
                        .of(MsgCenterBundle.class)
                        .getBoolean("msg_group_not_disturb_2", false);
                disturbIcon.setVisibility(notDisturb ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A button also reports being unchecked; those calls are ignored, so only the newly
        // checked button switches the page.
        if (buttonView == rbAll && isChecked) {
            // false skips the page-change animation.
            viewPager.setCurrentItem(0, false);
            Fragment fragment = adapter.getItem(0);
            if (fragment instanceof MessageFragment) {
                ((MessageFragment) fragment).refresh();
            }
        } else if (buttonView == rbUnread && isChecked) {
            viewPager.setCurrentItem(1, false);
            Fragment fragment = adapter.getItem(1);
            if (fragment instanceof MessageUnreadFragment) {
                ((MessageUnreadFragment) fragment).refreshAndScrollToTop();
            }
        }
    }
}
