/*
 * Searches for users to add to a group, or for members to make managers, and pages the results
 * into a list. Typing a non-empty keyword starts a search through GroupMemberSearchPresenter, and
 * scrolling to the last row asks for the next page with the same keyword. The presenter answers
 * through the FollowView methods, which set the loading and hasMore flags that gate further page
 * requests.
 */
package com.ralvadex.rongyun.activity;

import presenter2.FollowContract;
import presenter2.GroupMemberSearchPresenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.GroupChatAddUserAdapter;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.model.event.UserChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Routed screen (rong_a_groupchat_addusers, extras group_id and is_add_manager): searches users by
 * name and adds them to the group, or, for managers, searches the group's members who are not
 * managers yet. Leaving after an addition tells the group's screens (UserChangeEvent).
 */
public class GroupChatAddUsersActivity extends RongImBaseActivity implements FollowContract.FollowView {
    private GroupMemberSearchPresenter presenter;
    private GroupChatAddUserAdapter adapter;
    /**
     * True from showEmpty until showError or showLoadMoreError, so scrolling does not ask for
     * another page while one is on its way.
     */
    private boolean loading;
    /**
     * False until setLoading reports more. Scroll events from the first layout therefore never
     * reach the presenter, which is created last in onCreate.
     */
    private boolean hasMore;
    /**
     * The last trimmed search text, reused for the next-page request. It is empty before the user
     * types.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_group_chat_add_user);
        String groupId = getIntent().getStringExtra(GroupChatIntroActivity.KEY_GROUP_ID);
        boolean isAddManager = getIntent().getBooleanExtra("is_add_manager", false);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_user_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new GroupChatAddUserAdapter(this, isAddManager, groupId);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for more once the last row is visible. With 20 rows the positions run 0 to
                // 19, so a last visible position of 19 meets 19 >= 20 - 1.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.unfollow(keyword);
                }
            }
        });
        ((EditText) findViewById(R.id.search_edittext)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces neither start a search nor change the key used
                // for paging.
                keyword = s.toString().trim();
                adapter.setKeyword(keyword);
                // Clearing the box updates the adapter's keyword but starts no search.
                if (!keyword.isEmpty()) {
                    presenter.follow(keyword);
                }
            }
        });
        // Gets the same mode flag and group id as the adapter.
        presenter = new GroupMemberSearchPresenter(this, isAddManager, groupId);
        presenter.showLoading();
    }

    /**
     * Every exit through finish posts UserChangeEvent at most once, and only when the adapter
     * reports an addition. The adapter is null if finish runs before onCreate builds it.
     */
    @Override
    public void finish() {
        if (adapter != null && adapter.isUserAdded()) {
            EventBus.getDefault().post(new UserChangeEvent());
        }
        super.finish();
    }

    @Override
    public void showFollowers(List<UserFollow> userFollows) {
        // A new search replaces the rows, while showMoreFollowers appends a page instead.
        adapter.setUserFollows(userFollows);
    }

    @Override
    public void showMoreFollowers(List<UserFollow> userFollows) {
        adapter.appendUserFollows(userFollows);
    }

    @Override
    public void updateFollowers(List<UserFollow> userFollows) {
        adapter.setUserFollows(userFollows);
    }

    /**
     * A search has started.
     */
    @Override
    public void showEmpty() {
        loading = true;
    }

    /**
     * A search has ended.
     */
    @Override
    public void showError() {
        loading = false;
    }

    @Override
    public void showLoadMoreError() {
        loading = false;
    }

    /**
     * Whether another page may follow.
     */
    @Override
    public void setLoading(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Whether answers may still reach this screen.
     */
    @Override
    public boolean isLoading() {
        return !isFinishing();
    }
}
