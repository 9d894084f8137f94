package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.AlbumNews;

/**
 * The albums related to an album (推荐图集).
 */
public interface AlbumNewsContract {

    interface Presenter extends Refreshable {
        void loadData(boolean isLoadMore);
    }

    interface View2 extends HasMore<Presenter> {
        void showEmpty();

        void showError();

        /**
         * Replaces the list.
         */
        void showAlbumList(AlbumNews list);

        void hideRefresh();

        void hideLoadMore();

        void appendAlbums(AlbumNews list);

        void setLoadMoreEnabled(boolean enable);

        void resetLoadMore();
    }
}
