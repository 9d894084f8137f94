/*
 * Shows the groups the user has joined and shares content into one of them. The launching bundle
 * is copied into shareParams, and the presenter's onResult fills the list and drives the Loading
 * view. Tapping a group adds its avatar and name to shareParams and opens a preview dialog built
 * from those params. Sending turns shareParams into a MessageContent and posts it to the group
 * through RongIM; on success this screen is replaced by that group's conversation.
 */
package com.ralvadex.rongyun.activity;

import presenter2.GroupChatCallbacks;
import presenter2.JoinedGroupPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.SelectGroupAdapter;
import com.ralvadex.rongyun.custom_message.ShareMessageContentFactory;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.model.ShareKey;
import com.ralvadex.rongyun.util.RecyclerItemClickListener;
import com.ralvadex.rongyun.view.ShareView;
import com.ralvadex.rongyun.widgets.DialogShareViewFactory;
import com.ralvadex.rongyun.widgets.InternalShareDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGroupActivity extends BPBaseActivity
        implements GroupChatCallbacks.ListCallback, RecyclerItemClickListener.OnItemClickListener {
    private JoinedGroupPresenter presenter;
    private SelectGroupAdapter adapter;
    private Loading loading;
    /**
     * Holds the share content read from the extras plus the last tapped group's avatar and name.
     * Both the preview view and the outgoing message are built from it.
     */
    private Map<String, Object> shareParams = new HashMap<>();

    /**
     * The whole bundle becomes the intent extras, so it must carry the ShareKey entries that
     * initShareParams reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_select_group_activity);
        ButterKnife.bind(this);
        initShareParams();
        initViews();
    }

    /**
     * With no extras the map stays empty. A missing key is stored with a null value, and
     * contentImageURLs is the only entry read as a string array.
     */
    private void initShareParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareParams.put(ShareKey.userName, bundle.getString(ShareKey.userName));
            shareParams.put(ShareKey.userAvatarUrl, bundle.getString(ShareKey.userAvatarUrl));
            shareParams.put(ShareKey.contentId, bundle.getString(ShareKey.contentId));
            shareParams.put(ShareKey.contentTitle, bundle.getString(ShareKey.contentTitle));
            shareParams.put(ShareKey.contentImageURLs, bundle.getStringArray(ShareKey.contentImageURLs));
            shareParams.put(ShareKey.contentType, bundle.getString(ShareKey.contentType));
            shareParams.put(ShareKey.contentSummary, bundle.getString(ShareKey.contentSummary));
            shareParams.put(ShareKey.carPrice, bundle.getString(ShareKey.carPrice));
            shareParams.put(ShareKey.videoType, bundle.getString(ShareKey.videoType));
            shareParams.put(ShareKey.visitCount, bundle.getString(ShareKey.visitCount));
            shareParams.put(ShareKey.videoTime, bundle.getString(ShareKey.videoTime));
            shareParams.put(ShareKey.sourceFromType, bundle.getString(ShareKey.sourceFromType));
            shareParams.put(ShareKey.livingStatus, bundle.getString(ShareKey.livingStatus));
            shareParams.put(ShareKey.albumCount, bundle.getString(ShareKey.albumCount));
        }
    }

    private void initViews() {
        titleStyle()
                .setLeftIcon(R.drawable.rong_ico_close_black)
                .build()
                .setTitle(getString(R.string.rong_select));
        FrameLayout rootLayout = findViewById(R.id.rootLayout);
        RecyclerView recyclerView = findViewById(R.id.selectGroupRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        adapter = new SelectGroupAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new JoinedGroupPresenter(this);
        // The request starts before loading exists, which is why every use of loading in onResult
        // is null-checked.
        presenter.onComplete();
        loading = Loading.create(this, rootLayout);
        loading.setStatus(Loading.Status.START);
        // Retrying resets the view to START and asks the presenter again. Once onResult has
        // cleared loading, only the request is repeated.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loading != null) {
                    loading.setStatus(Loading.Status.START);
                }
                presenter.onComplete();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, so the tap must refer to the list last
        // passed to setGroupList.
        final JoinedGroupChatModel model = adapter.getGroupList().get(position);
        // These keys are overwritten on each tap, so the dialog and the message use the most
        // recently tapped group.
        shareParams.put("groupAvatar", model.getGroupLogo());
        shareParams.put("groupName", model.getGroupName());
        showShareDialog(model);
    }

    private void showShareDialog(final JoinedGroupChatModel model) {
        InternalShareDialog.InternalShareDialogBuilder shareDialogBuilder = new InternalShareDialog.InternalShareDialogBuilder(this);
        shareDialogBuilder.setTitle(R.string.rong_share_to);
        // The preview layout is picked from the contentType string, and the view is filled from
        // the same shareParams the message is built from.
        ShareView shareView = DialogShareViewFactory.create((String) shareParams.get(ShareKey.contentType), this);
        shareView.bindData(shareParams);
        shareDialogBuilder.setContentView(shareView.getView());
        shareDialogBuilder.setPositiveButton(R.string.rong_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The send goes to the group captured when this dialog was built.
                sendShareMessage(model);
            }
        });
        shareDialogBuilder.setNegativeButton(R.string.rong_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        shareDialogBuilder.create().show();
    }

    private void sendShareMessage(final JoinedGroupChatModel model) {
        // When the factory returns null, nothing is sent and the screen stays as it is.
        MessageContent messageContent = ShareMessageContentFactory.createContent(shareParams);
        if (messageContent != null) {
            // The group id is the conversation target, sent as a GROUP conversation type.
            Message message = Message.obtain(model.getGroupId(), Conversation.ConversationType.GROUP, messageContent);
            RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    // finish() does not stop this method, so the conversation screen for the
                    // message's target id is still opened from this context.
                    finish();
                    ConversationGroupActivity.start(SelectGroupActivity.this, message.getTargetId());
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // On failure only a toast is shown and this screen stays open, so the user can
                    // pick a group and send again.
                    ToastUtils.show(R.string.rong_share_failure);
                }
            });
        }
    }

    @Override
    public void onResult(List<JoinedGroupChatModel> data, boolean hasNext) {
        if (data != null) {
            if (data.size() == 0) {
                if (loading != null) {
                    loading.setStatus(Loading.Status.EMPTY);
                }
            } else {
                if (loading != null) {
                    loading.setStatus(Loading.Status.SUCCESS);
                    // Dropping the reference means later results and retries no longer change the
                    // Loading view, while the adapter still gets each new non-empty list.
                    loading = null;
                }
                adapter.setGroupList(data);
            }
        } else {
            if (loading != null) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }
}
