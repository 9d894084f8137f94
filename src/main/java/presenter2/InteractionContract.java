/*
 * Declares one presenter shared by an ask view and a reply view, each with the same presenter type
 * parameter. loadAsk feeds the ask view; loadReplies and loadMoreReplies feed the reply view. Each
 * view has its own showData bean type, error method and finishRefresh.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;

public interface InteractionContract {
    interface AskView extends ListCallbacks.Toggleable<InteractionPresenter> {
        void run2();
        void showState(int state);

        void showData(InteractionAskBean askBean, int loadMoreReason, int loadStatus);

        void setAskHasMore(boolean hasMore);

        void finishRefresh();

        void showAskError();
    }

    interface ReplyView extends ListCallbacks.Toggleable<InteractionPresenter> {
        void run2();
        void showState(int state);

        void showData(InteractionReplayBean replyBean, int loadMoreReason, int loadStatus);

        void showReplyEmpty();

        void showReplyError();

        void finishRefresh();
    }

    interface InteractionPresenter extends ListCallbacks.Step {
        void loadAsk(int page);

        /**
         * Both reply loads take the tab position with the page, so replies are requested per tab
         * and per page.
         */
        void loadReplies(int tabPosition, int page);

        void loadMoreReplies(int tabPosition, int page);
    }
}
