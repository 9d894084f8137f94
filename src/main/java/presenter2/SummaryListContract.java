/*
 * Declares the summary list contract: the presenter loads, refreshes, pages and detaches, and the
 * view shows the head, replaces, resets or appends the list, and reports empty, error and paging
 * end states.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.List;

public interface SummaryListContract {
    interface SummaryListView extends ListCallbacks.Toggleable<SummaryListPresenter> {

        void showSummaryHead(QASummaryHeadResp headResp);

        void showSummaryList(List<SummaryQA> list);

        void appendSummaryList(List<SummaryQA> list);

        void hideSummaryLoading();

        void showSummaryEmpty();

        void showSummaryError();

        void showNoMore();

        void resetList();

        void setSummaryHasMore(boolean hasMore);

        void hideRefresh();

        void showRefreshEnd();

        void showLoadMoreEnd();

        void showLoadMoreError();

        void showLastPageLoaded();
    }

    interface SummaryListPresenter extends ListCallbacks.Step {

        /**
         * Takes a reason and a status code together, so one load call serves first loads,
         * refreshes and paging.
         */
        void loadSummary(int loadMoreReason, int loadMoreStatus);

        void refresh();

        void loadMore();

        void detach();
    }
}
