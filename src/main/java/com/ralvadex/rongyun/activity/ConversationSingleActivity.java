/*
 * Opens a private chat with one other user. The extras set the title and are passed on to the
 * settings screen, and a fragment whose adapter handles shared questions shows the conversation;
 * that fragment is added only on first creation.
 */
package com.ralvadex.rongyun.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.ShareQuestionListAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * Routed screen (rong_a_conversation_single) of a private chat between two users: the extras
 * targetId (the other side's IM id), userName and userAvatar. The settings button opens the chat's
 * settings (blacklist).
 */
public class ConversationSingleActivity extends RongImBaseActivity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_AVATAR = "userAvatar";

    private String targetId;
    private String userName;
    private String userAvatar;

    /**
     * All three values travel as intent extras and any of them may be null. A null name shows as
     * an empty title.
     */
    public static void start(Context context, String targetId, String userName, String userAvatar) {
        Intent intent = new Intent(context, ConversationSingleActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_USER_AVATAR, userAvatar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_conversation);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        userAvatar = getIntent().getStringExtra(EXTRA_USER_AVATAR);
        ((TextView) findViewById(R.id.title_header_txt)).setText(userName);
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The settings screen gets the same three values that this screen was opened with.
        View settings = findViewById(R.id.right_img_btn);
        settings.setVisibility(View.VISIBLE);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleChatSettingActivity.start(ConversationSingleActivity.this, targetId, userName, userAvatar);
            }
        });
        // After a recreation the FragmentManager restores the fragment by itself, so adding
        // another here would stack a second chat in the container.
        if (savedInstanceState == null) {
            ConversationFragment fragment = new SingleConversationFragment();
            fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName())
                    .appendQueryParameter("targetId", targetId).build());
            addFragmentToContainer(R.id.rong_content, fragment);
        }
    }

    /**
     * A private chat's rows, which lay out shared questions.
     */
    public static class SingleConversationFragment extends ConversationFragment {
        /**
         * Replaces the kit's default adapter, so the rows are built by ShareQuestionListAdapter.
         */
        @Override
        public MessageListAdapter onResolveAdapter(Context context) {
            return new ShareQuestionListAdapter(context);
        }
    }
}
