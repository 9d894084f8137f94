/*
 * Declares the summary head contract: the presenter refreshes, loads more and detaches; the view
 * shows the head, replaces or appends the list, and reports empty, error and paging states.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

public interface SummaryHeadContract {
    interface SummaryHeadView extends ListCallbacks.Toggleable<SummaryHeadPresenter> {

        void showHead(QASummaryHeadResp headResp);
        void showList(List<SummaryQA> list);
        void appendList(List<SummaryQA> list);

        void hideLoading();
        void showEmpty();
        void showError();
        void showNoMore();

        void showListError();

        /**
         * Tells the view whether another page can be loaded.
         */
        void setHasMore(boolean hasMore);

        void hideRefresh();

        void showRefreshEnd();

        void showLoadMoreEnd();

        void showLoadMoreError();

        void showTopHeader();

        void finishLoadMore();
    }

    interface SummaryHeadPresenter extends ListCallbacks.Step {

        void refresh();
        void loadMore();
        void detach();
    }
}
