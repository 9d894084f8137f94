package com.ralvadex.msgcenter.fragment;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.msgcenter.model.UserMessagesModel;

import java.util.List;

/**
 * The forum messages not yet replied to; their count goes to the listener after each load.
 */
public class MessageUnreadFragment extends MessageFragment {

    public interface UnreadCountListener {
        void onUnreadCount(int count);
    }

    private UnreadCountListener unreadCountListener;

    public static MessageUnreadFragment newInstance(int msgGroup) {
        return withGroup(new MessageUnreadFragment(), msgGroup);
    }

    public void setUnreadCountListener(UnreadCountListener listener) {
        unreadCountListener = listener;
    }

    /**
     * All of them come at once, so there is no later page.
     */
    @Override
    public void refresh() {
        if (loading == null) {
            return;
        }
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.START);
        }
        api.getNoReplyMessages().subscribe(new PageObserver<HttpResult<List<UserMessagesModel>>>() {
            @Override
            public void onNext(HttpResult<List<UserMessagesModel>> result) {
                showPage(result, true);
                refreshLayout.setLoadmoreFinished(true);
                if (unreadCountListener != null) {
                    unreadCountListener.onUnreadCount(items.size());
                }
            }
        });
    }

    public void refreshAndScrollToTop() {
        refresh();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
