/*
 * Pairs a program view, which shows program info, shows or appends program pages, tracks hasMore
 * and empty content and finishes refresh and load-more, with a presenter that loads the first
 * page, programs or more.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;

public class ProgramContract {

    public interface ProgramView extends HasMore {
        void showLoading();

        void hideLoading();

        void showProgramInfo(ProgramInfo data);

        void showPrograms(ProgramModel data);

        void appendPrograms(ProgramModel data);

        void setHasMore(boolean hasMore);

        /**
         * Whether the page shows nothing yet.
         */
        boolean isContentEmpty();

        void showEmpty();

        void showError();

        void finishRefresh();

        void finishLoadMore();
    }

    public interface ProgramPresenter extends Refreshable {
        /**
         * None of the load methods take an id, so the channel reaches the presenter only through
         * this setter.
         */
        void setChannelId(String id);

        /**
         * The program kept from the last visit, then the network's.
         */
        void loadFirstPage();

        void loadPrograms(boolean isFromCSCallback);

        void loadMore();
    }
}
