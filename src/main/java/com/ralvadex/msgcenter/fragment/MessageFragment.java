/*
 * Shows one message group's messages in a RecyclerView inside a pull-up-to-load layout, with a
 * loading overlay for the loading, empty and error states. onViewCreated reads the group number
 * from the fragment arguments and then calls refresh, which asks the cached list API for the first
 * page. Later pages come from onLoadmore, which sends the last item's userMsgId as the cursor.
 * Both paths end in showPage, which replaces or extends the items list that the inline adapter
 * reads. Each request's Disposable is collected so that onDestroyView can cancel it.
 */
package com.ralvadex.msgcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.ralvadex.msgcenter.view.msg.MessageItemView;
import com.ralvadex.msgcenter.view.msg.MessageViewFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import presenter2.MessageApi;
import presenter2.MessageListApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one message group, newest first, a page of 20 at a time (pull up for older
 * ones). A tap opens the message's link.
 */
public class MessageFragment extends BPBaseFragment implements OnLoadmoreListener {
    private static final String ARG_GROUP = "msgGroup";
    /**
     * Compared with each page's size in showPage. The API calls don't pass a page size, so this
     * must equal the page length the API returns.
     */
    private static final int PAGE_SIZE = 20;

    protected int msgGroup;
    protected final MessageListApi api = new MessageListApi(MessageApi.class);
    /**
     * Read directly by the adapter; only showPage changes it, and each change is followed by
     * notifyDataSetChanged.
     */
    protected final List<UserMessagesModel> items = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected BPRefreshLayout refreshLayout;
    protected Loading loading;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            try {
                MessageItemView itemView = MessageViewFactory.create(viewType, parent.getContext());
                View view = itemView.getView();
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The MessageItemView is stored as the view's tag, so onBindViewHolder can find it
                // again on recycled holders.
                view.setTag(itemView);
                return new RecyclerView.ViewHolder(view) {
                };
            } catch (Exception e) {
                throw new IllegalStateException("no view for message type " + viewType, e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final UserMessagesModel item = items.get(position);
            ((MessageItemView) holder.itemView.getTag()).bindData(position, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.urlSchema)) {
                        Router2.build(item.urlSchema).go(v.getContext());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public static MessageFragment newInstance(int msgGroup) {
        return withGroup(new MessageFragment(), msgGroup);
    }

    static <F extends MessageFragment> F withGroup(F fragment, int msgGroup) {
        Bundle args = new Bundle();
        args.putInt(ARG_GROUP, msgGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msg_fragment_msg_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgGroup = getArguments() != null ? getArguments().getInt(ARG_GROUP) : 0;
        recyclerView = view.findViewById(R.id.rv_msg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.msgcenter_ptr_container);
        refreshLayout.init();
        // Pull-down refresh is off; the list reloads only when code or the loading overlay's
        // reload calls refresh().
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        loading = Loading.create(getContext(), (ViewGroup) view);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                refresh();
            }
        });
        refresh();
    }

    /**
     * Loads the newest page again (the one kept from last time shows first).
     */
    public void refresh() {
        // Before onViewCreated the overlay doesn't exist yet, so an early call does nothing; the
        // first load then comes from onViewCreated.
        if (loading == null) {
            return;
        }
        // The spinner shows only when the list is empty, so a refresh over messages already on
        // screen keeps them visible until the new page arrives.
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.START);
        }
        // Cursor 0 asks for the first page. Every result this request emits is passed as a first
        // page, so each one replaces the list instead of adding to it.
        api.getMessageListCached(msgGroup, 0).subscribe(new PageObserver<CacheResult<HttpResult<List<UserMessagesModel>>>>() {
            @Override
            public void onNext(CacheResult<HttpResult<List<UserMessagesModel>>> result) {
                showPage(result.getData(), true);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (items.isEmpty()) {
            refreshLayout.finishLoadmore();
            return;
        }
        // The last shown message's userMsgId is the cursor; for example, with 20 items shown, item
        // 19's userMsgId is sent.
        api.getMessageList(msgGroup, items.get(items.size() - 1).userMsgId).subscribe(new PageObserver<HttpResult<List<UserMessagesModel>>>() {
            @Override
            public void onNext(HttpResult<List<UserMessagesModel>> result) {
                showPage(result, false);
            }
        });
    }

    /**
     * A first page replaces the list, a later one is added to it; a short page is the last.
     */
    protected void showPage(HttpResult<List<UserMessagesModel>> result, boolean first) {
        if (!isAdded()) {
            return;
        }
        refreshLayout.finishLoadmore();
        // A null result, a failed result or a null body counts as an empty page, so on a first
        // page it shows the empty state and not the error state.
        List<UserMessagesModel> page = result != null && result.isSuccess() && result.data != null
                ? result.data : new ArrayList<UserMessagesModel>();
        if (first) {
            items.clear();
        }
        items.addAll(page);
        adapter.notifyDataSetChanged();
        // For example, a page of 20 leaves loading enabled and a page of 7 turns it off. A full
        // last page leads to one more request, which returns fewer than 20 and turns it off.
        refreshLayout.setLoadmoreFinished(page.size() < PAGE_SIZE);
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.EMPTY, "暂无消息", "");
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    protected void showError() {
        if (!isAdded()) {
            return;
        }
        refreshLayout.finishLoadmore();
        // The error overlay replaces the list only when nothing is shown; with messages on screen,
        // a failed page just stops the spinner.
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void onDestroyView() {
        // In RxJava, clear disposes every pending request but, unlike dispose, leaves the
        // container usable, so requests made after the view is rebuilt are still tracked.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Keeps the request until the view goes, and shows a failure.
     */
    protected abstract class PageObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // Errors from both the first-page request and the later-page requests end here;
            // subclasses implement only onNext.
            showError();
        }

        @Override
        public void onComplete() {
        }
    }
}
