package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public interface NewsShareContract {
    /**
     * Sharing takes either a whole News or a bare URL.
     */
    interface NewsSharePresenter extends Refreshable {
        void shareNews(News news);

        void shareUrl(String url);

        void onShareClick();

        void onCopyLink();

        void onRefresh();
    }

    /**
     * Besides the share calls, the view carries the same list and load-more calls as the other
     * list views.
     */
    interface NewsShareView extends HasMore<NewsSharePresenter> {
        void showEmpty();

        void showLoading();

        void showList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendList(List<INewsData> data);

        /**
         * A single flag switches load-more on or off.
         */
        void setLoadMoreEnabled(boolean isLoadMore);

        void showMoreList(List<INewsData> data);

        void hideLoading();
    }
}
