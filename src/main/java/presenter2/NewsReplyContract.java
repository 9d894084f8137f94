/*
 * Pairs a refreshable presenter that submits reply text with a view that shows and appends
 * replies, reports a submit result together with its news item, and tells whether its list is
 * empty.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public interface NewsReplyContract {

    interface NewsReplyPresenter extends Refreshable {


        void submitReply(String content);
    }

    interface NewsReplyView extends HasMore<NewsShareContract.NewsSharePresenter> {
        void showLoading();

        void showReplies(List<INewsData> data);

        /**
         * Each batch carries an isMore flag, separate from isListEmpty.
         */
        void appendReplies(List<INewsData> data, boolean isMore);

        void showReplyResult(boolean success, News item);

        boolean isListEmpty();

        void hideLoading();
    }
}
