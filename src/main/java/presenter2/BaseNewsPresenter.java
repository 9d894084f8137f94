/*
 * Abstract presenter that pages a news list into a NewsPageView and leaves the actual fetching to
 * subclasses through fetchFirstPage and fetchMorePage. loadList starts a first-page request and
 * onItemClick a next-page request. Each request hands the fetcher a fresh NewsListCallback that
 * remembers which kind it was. The callback receives cached data, network results and errors, sets
 * the view's loading and error state, and routes news-bearing results into handleNewsResult.
 * handleNewsResult rebuilds or extends the shared newsList and shows it.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsPresenter implements NewsPageContract.NewsPagePresenter {

    protected NewsPageContract.NewsPageView view;

    protected int channelType;

    /**
     * Holds every batch shown so far. It is cleared only when handleNewsResult runs with
     * withAdvert true, and this same instance is passed to view.showList each time.
     */
    protected List<INewsData> newsList = new ArrayList<>();

    public static final int FIRST_PAGE = 1;

    @Override
    public void loadList(ParamBuilder pb) {
        requestNews(pb, true);
    }

    @Override
    public void onItemClick(ParamBuilder pb) {
        requestNews(pb, false);
    }


    private void requestNews(ParamBuilder pb, boolean refresh) {
        if (refresh) {
            fetchFirstPage(pb, new NewsListCallback(refresh));
        } else {
            fetchMorePage(pb, new NewsListCallback(refresh));
        }
    }

    class NewsListCallback implements HttpCallback<HttpResult<NewsModel>> {

        boolean isRefresh;

        NewsListCallback(boolean refresh) {
            isRefresh = refresh;
        }

        @Override
        public void onData(String tag, HttpResult<NewsModel> data) {
            if (view == null || !view.isActive()) {
                return;
            }
            view.showError();
            view.showLoading();
            //刷新缓存结果
            if (isRefresh && view.isLoaded() && PageStateHelper.isResultValid(data)
                    && !CollectionUtils.isEmpty(data.data.news)) {
                // Cached data is applied only on a refresh, only once the view has loaded, and
                // only when it holds news. It replaces newsList (withAdvert true), is marked as
                // cache, and is passed with isRefresh false.
                handleNewsResult(data, true, true, false);
            }
        }

        @Override
        public void onSuccess(String tag, HttpResult<NewsModel> data) {
            if (view == null || !view.isActive()) {
                return;
            }
            view.showError();
            view.showLoading();
            if (data != null && data.data != null
                    && !CollectionUtils.isEmpty(data.data.news)) {
                // Network data with news: on a refresh, withAdvert and isRefresh are both true, so
                // the list is replaced. On a next-page request both are false, so the batch is
                // appended.
                handleNewsResult(data, false, isRefresh, isRefresh);
            } else {
                // Example: a refresh returning status 1 with an empty news list on a loaded view
                // shows the empty state. Any other empty or invalid refresh result just hides
                // loading.
                final boolean canHandleCache = isRefresh && view.isLoaded();
                if (canHandleCache) {
                    if (data != null && data.status == 1
                            && data.data != null && CollectionUtils.isEmpty(data.data.news)) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                    }
                } else if (!isRefresh) {
                    // A next-page request whose valid result has no news reports
                    // showLoadState(false, true); an invalid result changes nothing further.
                    if (PageStateHelper.isResultValid(data) && CollectionUtils.isEmpty(data.data.news)) {
                        view.showLoadState(false, true);
                    }
                }
            }
        }

        @Override
        public void onError(String tag, Throwable e) {
            if (view == null || !view.isActive()) {
                return;
            }
            view.showLoading();
            view.showError();
            if (view.isLoaded()) {
                view.hideLoading();
            }
        }

        @Override
        public boolean isActive() {
            return ResultCallbackUtil.canReceive(this);
        }
    }


    /**
     * isCache is passed to showList and inverted for showLoadState. withAdvert decides whether
     * newsList is cleared first. isRefresh is only forwarded to showList.
     */
    private void handleNewsResult(HttpResult<NewsModel> result, boolean isCache, boolean withAdvert, boolean isRefresh) {
        if (!PageStateHelper.isResultValid(result) || CollectionUtils.isEmpty(result.data.news)) {
            return;
        }
        if (withAdvert) {
            newsList.clear();
        }
        view.showLoadState(true, !isCache);
        if (channelType == 1) {
            NewsTools.filterNewsLive(result.data.news);
        }
        newsList.addAll(result.data.news);
        view.showList(newsList, isCache, isRefresh);
    }

    @Override
    public void start() {
    }

    protected abstract void fetchFirstPage(ParamBuilder builder, HttpCallback<HttpResult<NewsModel>> callback);

    protected abstract void fetchMorePage(ParamBuilder builder, HttpCallback<HttpResult<NewsModel>> callback);

}
