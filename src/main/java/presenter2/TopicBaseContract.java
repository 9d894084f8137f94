package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;

import java.util.List;

public class TopicBaseContract {
    /**
     * Declares only refresh, load-more and item click. It has no call that takes an id or page.
     */
    public interface TopicBasePresenter extends Refreshable {
        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    public interface TopicBaseView extends HasMore {
        void showEmpty();

        void showTopicInfo(TopicBaseInfoModel topicBaseInfoModel);

        /**
         * Items here are News, not INewsData as in the other list views.
         */
        void showList(List<News> newsList);

        void setRefreshing(boolean refreshing);

        void appendList(List<News> data);

        void showLoading();

        void hideLoading();

        void showError();

        /**
         * The more state is read from the view.
         */
        boolean hasMore();

        void showLoadMoreDone();
    }
}
