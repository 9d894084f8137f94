/*
 * Runs the paged fast search and hands results to a FastSearchView. A builder checks the request
 * and assembles its parameters, requestSearch fetches one page, and the page is flattened into
 * searchResults through the strategy chosen by type; the view reads the rows back through
 * getSearchResults. Page 1 replaces the stored history words and clears earlier rows, and later
 * pages append, so pages must be requested in order. Success, empty or error reaches the view on
 * the main scheduler only while the view is active, and each subscription is registered with
 * addDisposable.
 */
package presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceIdUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.fast.FastSearchAdapter;
import com.ralvadex.search.fast.strategy.SearchStrategy;
import com.ralvadex.search.fast.strategy.StrategyManager;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.ParamsBuilder;
import com.ralvadex.search.utils.SearchTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 解释：快速搜索
 */
public class FastSearchPresenter extends FastSearchAdapter<FastSearchView> {
    /**
     * Rows gathered across pages. They are changed inside the map step, before the switch to the
     * main scheduler.
     */
    private List<Object> searchResults = new ArrayList<>();
    private SearchSuggestModel searchApi;

    public List<Object> getSearchResults() {
        return searchResults;
    }

    public FastSearchPresenter(FastSearchView view) {
        super(view);
        searchApi = SearchSuggestModel.getInstance();
    }

    /**
     * Sets only type and page index; keyword, search id and correction keep the builder defaults.
     */
    public void loadSearchPage(final int type, final int pageIndex) {
        createRequestBuilder().withType(type).withPageIndex(pageIndex).execute();
    }

    public FastSearchParamsBuilder createRequestBuilder() {
        return new FastSearchParamsBuilder();
    }

    private void requestSearch(@NonNull ParamsBuilder builder, final int type) {
        // Unwraps the response envelope to its payload before the paging logic runs.
        addDisposable(searchApi.fastSearch(builder.getParams()).map(data -> {
            return data.data;
        }).map(data -> {
            // A first page resets state: the history words are updated and old rows are dropped,
            // so pages 2 and later append to page 1's rows.
            if (data.pageIndex == 1) {
                SearchKeyword.getInstance().setHistory(data.words);
                searchResults.clear();
            }
            collectResults(type, data);
            return data;
        }).observeOn(MainScheduler.getInstance()).subscribe(data -> {
            // The empty check is on all rows gathered so far, not on this page, so an empty later
            // page still shows the earlier results.
            if (view != null && view.isActive()) {
                if (CollectionUtils.isEmpty(searchResults)) {
                    view.showEmpty();
                } else {
                    view.showResult(data);
                }
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null && view.isActive()) {
                view.showError(throwable);
                view.hideLoading();
            }
        }));
    }

    private void collectResults(final int type, FastResultBean data) {
        // An unknown type throws inside map, which routes to the error callback and ends in
        // showError.
        SearchStrategy strategy = StrategyManager.getInstance().getStrategy(type);
        if (strategy == null) {
            throw new IllegalArgumentException("please input right type");
        }
        // search is called twice, once to test for rows and once to add them; each call builds a
        // new list from data.
        if (!CollectionUtils.isEmpty(strategy.search(data))) {
            searchResults.addAll(strategy.search(data));
        }
    }

    public class FastSearchParamsBuilder {
        private int pageIndex;
        private int correction;
        private String keyword;
        private String searchId;
        private int type;

        public FastSearchParamsBuilder() {
            // pageIndex and type start at -1, so execute rejects the request unless both are set.
            // keyword and searchId come from the shared SearchKeyword.
            this.pageIndex = -1;
            this.correction = 1;
            this.keyword = SearchKeyword.getInstance().getKeyword();
            this.searchId = SearchKeyword.getInstance().getType();
            this.type = -1;
        }

        public FastSearchParamsBuilder withKeyword(final String keyword) {
            this.keyword = keyword;
            return this;
        }

        public FastSearchParamsBuilder withType(final int type) {
            this.type = type;
            return this;
        }

        public FastSearchParamsBuilder withPageIndex(final int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public FastSearchParamsBuilder withSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public FastSearchParamsBuilder withCorrection(final int correction) {
            this.correction = correction;
            return this;
        }

        public void execute() {
            // A page index of 0 or less, an empty keyword, a negative correction or a negative
            // type shows a toast, and no request is sent.
            if (pageIndex <= 0 || TextUtils.isEmpty(keyword) || correction < 0 || type < 0) {
                ToastUtils.showShort("params is error");
                return;
            }
            ParamsBuilder builder = new ParamsBuilder();
            builder.put("keyword", keyword);
            builder.putInt("type", type);
            builder.put("search_id", SearchTracker.getSearchId(searchId));
            builder.putInt("pageindex", pageIndex);
            // Page size is fixed at 20 rows per request.
            builder.putInt("pagesize", 20);
            builder.put("cityid", LocationHelper.getCityId());
            builder.put("dvid", DeviceIdUtils.getDvid(AppContext.getContext()));
            builder.put("lat", LocationHelper.getLatitude());
            builder.put("lng", LocationHelper.getLongitude());
            if (correction >= 0) {
                builder.putInt("correction", correction);
            }
            Log.i("searchParams", "build: " + new Gson().toJson(builder));
            requestSearch(builder, type);
        }
    }
}
