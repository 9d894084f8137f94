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

    /**
     * A topic page's header and its list, a page at a time; the copy of the last visit shows
     * first.
     */
    public interface ListPresenter extends Refreshable {
        void loadTopicList();

        void loadFirstPage();

        void loadNextPage();
    }

    public interface ListView2 extends HasMore {
        void showTopicInfo(TopicBaseInfoModel topicBaseInfoModel);

        /**
         * Replaces the list; items here are News, not INewsData as in the other list views.
         */
        void showTopicList(List<News> newsList);

        void appendTopicList(List<News> newsList);

        void finishRefresh();

        void finishLoadMore();

        /**
         * Takes the loading state away and shows the content.
         */
        void hideLoading();

        void setLoadMoreEnabled(boolean enabled);

        boolean isListEmpty();

        void showEmpty();

        void showError();
    }
}
