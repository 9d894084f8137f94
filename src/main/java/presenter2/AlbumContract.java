/*
 * Album screen contract: a Refreshable presenter that loads the album, optionally with a loading
 * indicator, and a view using raw HasMore that shows or appends AlbumNews and its loading, error,
 * empty and load-more-done states.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.AlbumNews;

public class AlbumContract {
    public interface AlbumPresenter extends Refreshable {
        void loadAlbum(boolean isShowLoading);
    }

    public interface AlbumView extends HasMore {
        void showEmpty();

        void showAlbum(AlbumNews albumNews);

        void setLoading(boolean loading);

        void appendAlbum(AlbumNews albumNews);

        void showLoading();

        void hideLoading();

        void showError();

        void showLoadMoreDone();

    }
}
