/*
 * Shows one IM group's chat and keeps its title and badges in step with what GroupJoinPresenter
 * reports. onCreate reads the extras and passes itself to the presenter as its view, and the
 * answers arrive through the GroupInfoView methods. showLoading adds the chat fragment and sends
 * any pending message, while showGroupIntro and showGroupMembers store the owner's IM id and the
 * managers. Those two values live on the activity and reach the fragment's adapter through
 * onResolveAdapter or applyBadges, whichever runs later. EventBus events reload the members or
 * close the screen.
 */
package com.ralvadex.rongyun.activity;

import presenter2.GroupInfoContract;
import presenter2.GroupJoinPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.GroupMessageListAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.QuitGroupChatEvent;
import com.ralvadex.rongyun.model.event.RejoinEvent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A group chat (route ralvadex.yicheapp://selectcar/conversationgroup, extra groupId). Opening it
 * loads the group's intro, joins the group unless the user is in it already (or came from a
 * conversation), and shows the group's messages with the owner's and managers' badges. A message
 * handed in (startWithMessage) is sent once the chat shows.
 */
public class ConversationGroupActivity extends RongImBaseActivity implements GroupInfoContract.GroupInfoView {
    /**
     * Intent extra keys. EXTRA_GROUP_ID is also the key RongShareService's route sets, and
     * EXTRA_MESSAGE doubles as the saved-state key for the pending message.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_MESSAGE = "message";

    private GroupJoinPresenter presenter;
    private String groupId;
    private String from;
    /**
     * A message to send once the chat shows. It is cleared after sending so it goes out only once,
     * and it is kept in the saved state while still pending.
     */
    private Message pendingMessage;
    private TextView titleText;
    private GroupConversationFragment conversationFragment;
    /**
     * Badge data is held here because the fragment's adapter may not exist yet when it arrives;
     * both stay null until the presenter reports them.
     */
    private List<GroupChatMemberModel> managers;
    private String ownerRongId;

    /**
     * Opens the chat with "group_from_conversation" as its source.
     */
    public static void start(Context context, String groupId) {
        startFromSource(context, groupId, "group_from_conversation");
    }

    public static void startFromSource(Context context, String groupId, String from) {
        Intent intent = new Intent(context, ConversationGroupActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Sets no source extra, so from is null; the message rides in the intent until the chat shows.
     */
    public static void startWithMessage(Activity activity, String groupId, Message message) {
        Intent intent = new Intent(activity, ConversationGroupActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_MESSAGE, message);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_conversation);
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        from = getIntent().getStringExtra(EXTRA_FROM);
        // The intent's message is read only on first creation. After a recreation the saved state
        // is used instead, so a message already sent (saved as null) is not sent again from the
        // intent, which still holds it.
        pendingMessage = savedInstanceState == null ? (Message) getIntent().getParcelableExtra(EXTRA_MESSAGE)
                : (Message) savedInstanceState.getParcelable(EXTRA_MESSAGE);
        // After a recreation the FragmentManager has already restored the chat fragment, and
        // finding it here keeps showLoading from adding a second one. On first creation this is
        // null.
        conversationFragment = (GroupConversationFragment) getSupportFragmentManager().findFragmentById(R.id.rong_content);
        titleText = findViewById(R.id.title_header_txt);
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View intro = findViewById(R.id.right_img_btn);
        intro.setVisibility(View.VISIBLE);
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router2.build("rong_a_groupchat_intro").with(GroupChatIntroActivity.KEY_GROUP_ID, groupId)
                        .go(ConversationGroupActivity.this);
            }
        });
        // All three calls get the same groupId, and updateName and updateNickname also get the
        // source read from the intent.
        presenter = new GroupJoinPresenter(this);
        presenter.loadGroupInfo(groupId);
        presenter.updateName(groupId, from);
        presenter.updateNickname(groupId, from);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_MESSAGE, pendingMessage);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy so no event reaches a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        presenter.showError();
        super.onDestroy();
    }

    /**
     * The intro has loaded: the chat shows, and a message handed in is sent to it.
     */
    @Override
    public void showLoading() {
        if (conversationFragment == null && !isFinishing()) {
            conversationFragment = new GroupConversationFragment();
            conversationFragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.GROUP.getName())
                    .appendQueryParameter("targetId", groupId).build());
            addFragmentToContainer(R.id.rong_content, conversationFragment);
        }
        // The message is sent here, after the fragment exists, so it lands in the open chat. The
        // null callbacks mean no result comes back.
        if (pendingMessage != null) {
            RongIM.getInstance().sendMessage(pendingMessage, null, null, null);
            pendingMessage = null;
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showGroupIntro(GroupChatIntroModel model) {
        // The title joins the name and the count: groupName "Owners" with userCount 25 gives
        // "Owners(25)".
        titleText.setText(model.groupName + "(" + model.userCount + ")");
        // A missing creator leaves no owner badge.
        ownerRongId = model.creator == null ? null : model.creator.rongId;
        applyBadges();
    }

    @Override
    public void showGroupDetail(GroupChatIntroModel model) {
        showGroupIntro(model);
    }

    /**
     * Null when the group is gone.
     */
    @Override
    public void showGroupName(String name) {
        // A non-null name leaves the title as showGroupIntro set it.
        if (name == null) {
            titleText.setText("");
        }
    }

    @Override
    public void showMemberCount(int count) {
    }

    /**
     * The text shown while joining.
     */
    @Override
    public void showGroupAvatar(String loadingText) {
        showDialog(loadingText);
    }

    @Override
    public void showGroupMembers(String imGroupId, List<GroupChatMemberModel> managers) {
        // The imGroupId argument is not used, and the list replaces any earlier one.
        this.managers = managers;
        applyBadges();
    }

    @Override
    public void showEmpty() {
        titleText.setText("");
    }

    /**
     * True once the user has just joined: the join notice goes into the chat.
     */
    @Override
    public void setTopChat(boolean joined) {
        // False does nothing.
        if (joined) {
            presenter.toggleMute(groupId);
            presenter.removeGroup(groupId);
        }
    }

    @Override
    public void setNotifyEnabled(boolean status) {
    }

    /**
     * Whether answers may still reach this screen.
     */
    @Override
    public boolean isNotifyEnabled() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showUsers(List<UserInfo> userInfoList) {
        // Each user goes into the kit's cache, so the chat's rows can show that user's name and
        // picture.
        for (UserInfo userInfo : userInfoList) {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * "Rejoin" on the notice that the user was moved out of the group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejoin(RejoinEvent event) {
        presenter.loadMembers(groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuit(QuitGroupChatEvent event) {
        // Only a group quit with this same id closes the screen; a private chat whose target id
        // happens to match is ignored through the isGroup check.
        if (event.isGroup && TextUtils.equals(event.targetId, groupId)) {
            finish();
        }
    }

    private void applyBadges() {
        // Before the fragment or its adapter exists this does nothing, and onResolveAdapter copies
        // the same fields once it builds the adapter. notifyDataSetChanged redraws the rows
        // already shown with the new badges.
        if (conversationFragment != null && conversationFragment.adapter != null) {
            conversationFragment.adapter.ownerUserId = ownerRongId;
            conversationFragment.adapter.memberList = managers;
            conversationFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A group chat's rows, with the owner's and managers' badges.
     */
    public static class GroupConversationFragment extends ConversationFragment {
        GroupMessageListAdapter adapter;

        @Override
        public MessageListAdapter onResolveAdapter(Context context) {
            adapter = new GroupMessageListAdapter(context);
            // The context is cast to the hosting ConversationGroupActivity. The adapter therefore
            // starts with whatever owner id and managers the activity already holds, which may
            // still be null.
            ConversationGroupActivity activity = (ConversationGroupActivity) context;
            adapter.ownerUserId = activity.ownerRongId;
            adapter.memberList = activity.managers;
            return adapter;
        }
    }
}
