package presenter2;

import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;

/**
 * Ask and reply views share one presenter type. Their list callbacks pass loadMoreReason and
 * loadStatus along with the data.
 */
public interface InteractionContract {
    interface AskView extends BaseContract.BaseView<InteractionPresenter> {
        void run2();
        void showAskCount(int askCount);

        void showAskList(InteractionAskBean askBean, int loadMoreReason, int loadStatus);

        void setAskHasMore(boolean hasMore);

        void showAskEmpty();

        void showAskError();
    }

    interface ReplyView extends BaseContract.BaseView<InteractionPresenter> {
        void run2();
        void showReplyCount(int replyCount);

        void showReplyList(InteractionReplayBean replyBean, int loadMoreReason, int loadStatus);

        void showReplyEmpty();

        void showReplyError();

        void hideReplyLoading();
    }

    interface InteractionPresenter extends BaseContract.BaseListener {
        void loadAsk(int page);

        /**
         * Replies load per tab position; loadMoreReplies takes the same tab and page arguments.
         */
        void loadReplies(int tabPosition, int page);

        void loadMoreReplies(int tabPosition, int page);
    }
}
