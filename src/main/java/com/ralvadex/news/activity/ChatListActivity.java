package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.ChatListFragment;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.comm.TitleChatView;

/**
 * A user's group chats (ChatListFragment) under a title bar whose avatar fades in as the list
 * scrolls.
 */
public class ChatListActivity extends BaseNewsFragmentActivity {

    private TitleChatView titleView;

    public static void start(Context context, ChatInfo info, UserInfo userInfo) {
        Intent intent = new Intent(context, ChatListActivity.class);
        intent.putExtra("model", info);
        intent.putExtra("modelinfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_chat_list);
        ChatInfo info = (ChatInfo) getIntent().getSerializableExtra("model");
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("modelinfo");
        titleView = (TitleChatView) findViewById(R.id.chat_title);
        titleView.setUserInfo(userInfo, true);
        titleView.setAlpha(0.0f);
        if (savedInstanceState == null) {
            replaceFragment(R.id.content, ChatListFragment.newInstance(info, userInfo));
        }
    }

    public void setTitleAlpha(float alpha) {
        titleView.setAlpha(alpha);
    }
}
