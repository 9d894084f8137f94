package com.ralvadex.msgcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.activity.InteractiveMessageActivity;
import com.ralvadex.msgcenter.activity.UserMessageListFragmentActivity;
import com.ralvadex.msgcenter.model.UserUnreadMsg;
import com.ralvadex.msgcenter.utils.ApiUrls;
import com.ralvadex.msgcenter.utils.DateFormatter;
import com.ralvadex.msgcenter.utils.GroupNotDisturbUtils;
import com.ralvadex.rongyun.model.MsgChatWrapper;
import com.ralvadex.rongyun.model.ShareKey;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import presenter2.MessageApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the message groups (system, interaction, subscription, activity) with their
 * unread count and newest message; a tap opens the group's messages. In share mode (the share
 * picker) it lists the recent chats instead, which come from the IM service.
 */
public class MessageTabFragment extends BPBaseFragment {
    private static final String IS_SHARE_KEY = "isShare";

    private final MessageApi api = HttpRequests.createService(MessageApi.class);
    private final List<MsgChatWrapper> items = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean isShare;
    private Loading loading;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.msg_view_item_home_msg, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGroup(holder.itemView, (UserUnreadMsg) items.get(position).data());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public static MessageTabFragment newInstance() {
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The share picker's tab; contentImageURLs must be an ArrayList or null.
     */
    public static MessageTabFragment newInstance(boolean isShare, String contentId, String contentTitle,
                                                 List<String> contentImageURLs, String contentType, String contentSummary) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SHARE_KEY, isShare);
        args.putString(ShareKey.contentId, contentId);
        args.putString(ShareKey.contentTitle, contentTitle);
        args.putStringArrayList(ShareKey.contentImageURLs, (ArrayList<String>) contentImageURLs);
        args.putString(ShareKey.contentType, contentType);
        args.putString(ShareKey.contentSummary, contentSummary);
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msg_fragment_msg_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isShare = getArguments() != null && getArguments().getBoolean(IS_SHARE_KEY);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loading = Loading.create(getContext(), (ViewGroup) view);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                load();
            }
        });
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loading != null && !items.isEmpty()) {
            load();
        }
    }

    public void load() {
        if (isShare) {
            // The recent chats are the IM service's; without a chat there is nothing to pick.
            loading.setStatus(Loading.Status.EMPTY, "暂无最近聊天", "");
            return;
        }
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.START);
        }
        api.getUnreadMsgs(ApiUrls.UNREAD_MSG_LIST_URL).compose(MainScheduler.<HttpResult<List<UserUnreadMsg>>>transformer())
                .subscribe(new TabObserver<HttpResult<List<UserUnreadMsg>>>() {
                    @Override
                    public void onNext(HttpResult<List<UserUnreadMsg>> result) {
                        showGroups(result.isSuccess() && result.data != null ? result.data : new ArrayList<UserUnreadMsg>());
                    }
                });
    }

    /**
     * Marks every message read, then shows the groups again.
     */
    public void clear() {
        api.getMessageStatus(ApiUrls.CLEAR_UNREAD_URL).compose(MainScheduler.<HttpResult<Object>>transformer())
                .subscribe(new TabObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        load();
                    }
                });
    }

    private void showGroups(List<UserUnreadMsg> groups) {
        if (!isAdded()) {
            return;
        }
        items.clear();
        items.addAll(groups);
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.EMPTY, "暂无消息", "");
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    /**
     * A muted group (message settings) shows no unread count.
     */
    private void bindGroup(View row, final UserUnreadMsg group) {
        ((TextView) row.findViewById(R.id.msgcenter_tv_name)).setText(group.msgGroupName);
        ((TextView) row.findViewById(R.id.msgcenter_tv_content)).setText(group.topMsg != null ? group.topMsg.content : "");
        ((TextView) row.findViewById(R.id.msg_time)).setText(group.topMsg != null && group.topMsg.createTime > 0
                ? DateFormatter.formatTimestamp(group.topMsg.createTime) : "");
        TextView count = row.findViewById(R.id.tv_unread_count);
        boolean muted = group.msgGroup == UserUnreadMsg.INTERACTION_MSG && GroupNotDisturbUtils.isNotDisturbType2()
                || group.msgGroup == UserUnreadMsg.SUBSCRIBE_NOTIFY_MSG && GroupNotDisturbUtils.isNotDisturbType3()
                || group.msgGroup == UserUnreadMsg.ACTIVE_NOTIFY_MSG && GroupNotDisturbUtils.isNotDisturbType4();
        count.setVisibility(group.unreadCount > 0 && !muted ? View.VISIBLE : View.GONE);
        count.setText(String.valueOf(group.unreadCount));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group.msgGroup == UserUnreadMsg.INTERACTION_MSG) {
                    InteractiveMessageActivity.start(v.getContext());
                } else {
                    UserMessageListFragmentActivity.start(v.getContext(), group.msgGroup, group.msgGroupName);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private abstract class TabObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            if (isAdded() && items.isEmpty()) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
