package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public interface NewsShareContract {


    interface NewsSharePresenter extends Refreshable {
        /**
         * The first page; later pages come through loadMore with the last item's cursor.
         */
        void loadData();

        void loadMore(String cursor);

        void loadCache();

        void removeNews(News news);

        void onDestroy();
    }

    /**
     * This view has no getPage, so paging state is not read back from it.
     */
    interface NewsShareView extends HasMore<NewsSharePresenter> {

        void showLoading();

        void showData(List<INewsData> data);

        void appendData(List<INewsData> data);

        void showCachedData(List<INewsData> data);

        /**
         * A single flag switches load-more on or off.
         */
        void finishLoadMore(boolean hasMore);

        /**
         * Loading ended without a list to show.
         */
        void fetchData();

        void reportLoadResult(boolean success);

        void showCountView();
    }

}
