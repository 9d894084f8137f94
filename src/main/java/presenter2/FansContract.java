/*
 * Contract between the fans list screen and its presenter. The presenter's one entry is loadData;
 * the view reports its state and takes full lists, further pages, the end of refresh and
 * load-more, and empty or error states.
 */
package presenter2;

import com.ralvadex.news.model.FansAndFollow;

import java.util.List;

/**
 * A user's fans list and its presenter.
 */
public interface FansContract {
    interface FansPresenter {
        void loadData();
    }

    interface FansView {
        boolean isActive();

        boolean isEmpty();

        int getItemCount();

        void setList(List<FansAndFollow> list);

        /**
         * Appends a further page, where setList replaces the whole list.
         */
        void addList(List<FansAndFollow> list);

        void setHasMore(boolean hasMore);

        void stopRefresh();

        void stopLoadMore();

        void showEmpty();

        void showError();
    }
}
