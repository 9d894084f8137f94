/*
 * Loads a paged news list into a browse view from two sources, both called with the current page
 * and channelId. onLoadMore uses fetchUserNews and onRefresh uses fetchPagedNews, and refresh
 * resets page to 1 and then goes through onLoadMore. The two callback sets follow the same
 * pattern. onData can fill an empty first page early, and onSuccess shows page 1 through
 * showItemsWithMore and later pages through showItems. page advances only after a non-empty reply,
 * and onError only settles the loading and refreshing state. An empty first page with an empty
 * view shows a single News of type 1001.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RecommendNewsListModel;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯简单列表的Presenter
 */
public class NewsListPresenter2 extends BasePresenter2 implements NewsBrowseContract.NewsBrowsePresenter {

    public static final int PAGE_SIZE = 2;

    private NewsBrowseContract.NewsBrowseView view;
    private NewsFeedApi dataSource;

    /**
     * Page to request next. It stays 0 until refresh or setPage sets it, and only a non-empty
     * reply advances it, so a failed or empty page is requested again on the next call.
     */
    private int page;
    private int channelId;

    @Override
    public void refresh() {
        // Restarts at page 1 and loads through onLoadMore, not onRefresh.
        page = 1;
        onLoadMore();
    }

    /**
     * Lets a caller resume at a given page, which the next fetch reads.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public NewsListPresenter2(NewsBrowseContract.NewsBrowseView view,NewsFeedApi dataSource, int channelId) {
        this.view = view;
        this.dataSource = dataSource;
        this.channelId = channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh() {
        // Uses the current page without resetting it; the callbacks below mirror those in
        // onLoadMore.
        dataSource.fetchPagedNews(page, channelId, new DataCallback2<HttpResult<RecommendNewsListModel>>() {
            @Override
            public void onData(String requestUri, HttpResult<RecommendNewsListModel> response) {
                // onData only fills an empty first page and never advances page, so onSuccess
                // still treats the same request as page 1.
                if (!view.isActive()) {
                    return;
                }
                view.showLoading();
                view.hideLoading();
                // Skipped once the view already has items, so early data never overwrites a list
                // that is already on screen.
                if (page == 1 && view.getItems().size() == 0) {
                    if (PageStateHelper.isResultValid(response) && !CollectionUtils.isEmpty(response.data.list)) {
                        List<INewsData> items = new ArrayList<>();
                        items.addAll(response.data.list);
                        // Early data is shown with true, and onSuccess later shows the final first
                        // page with false.
                        view.showItemsWithMore(items, true);
                        view.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSuccess(String requestUri, HttpResult<RecommendNewsListModel> response) {
                if (!view.isActive()) {
                    return;
                }
                // Page 1 goes through showItemsWithMore, and later pages go through showItems.
                if (page == 1) {
                    view.showLoading();
                    if (response != null && response.data != null && !CollectionUtils.isEmpty(response.data.list)) {
                        List<INewsData> items = new ArrayList<>();
                        items.addAll(response.data.list);
                        view.showItemsWithMore(items, false);
                        // For example, a first page of 10 items is shown and moves page to 2, so
                        // the next call asks for page 2.
                        view.setRefreshing(response.data.list.size() > 0);
                        //处理完数据再加1
                        page++;
                    } else {
                        // An empty first page leaves page at 1, and if the view is still empty, a
                        // single News of type 1001 is shown in place of items.
                        view.setRefreshing(false);
                        if (view.getItemCount() == 0) {
                            List<INewsData> items = new ArrayList<>();
                            News news = new News();
                            news.type = 1001;
                            items.add(news);
                            view.showItemsWithMore(items, false);
                        }
                    }
                } else {
                    view.hideLoading();
                    if (response != null && response.data != null && !CollectionUtils.isEmpty(response.data.list)) {
                        List<INewsData> items = new ArrayList<>();
                        items.addAll(response.data.list);
                        view.showItems(items);
                        page++;
                        view.setRefreshing(response.data.list.size() > 0);
                    } else {
                        // An empty later page stops refreshing without advancing page, so the same
                        // page is asked for again.
                        view.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(String requestUri, Throwable ex) {
                if (!view.isActive()) {
                    return;
                }
                // Errors only settle the loading and refreshing state; page and the shown items
                // stay untouched.
                view.showLoading();
                view.hideLoading();
                view.setRefreshing(false);

            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLoadMore() {
        // Only this request is registered with addDisposable; the one in onRefresh is not.
        addDisposable(
                dataSource.fetchUserNews(page, channelId,new DataCallback2<HttpResult<List<News>>>() {
                    @Override
                    public void onData(String requestUri, HttpResult<List<News>> response) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.showLoading();
                        view.hideLoading();
                        // Same early first-page fill as in onRefresh, here from a plain list of
                        // News.
                        if (page == 1 && view.getItems().size() == 0) {
                            if (PageStateHelper.isResultValid(response) && !CollectionUtils.isEmpty(response.data)) {
                                List<INewsData> items = new ArrayList<>();
                                items.addAll(response.data);
                                view.showItemsWithMore(items, true);
                                view.setRefreshing(true);
                            }
                        }

                    }

                    @Override
                    public void onSuccess(String requestUri, HttpResult<List<News>> response) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (page == 1) {
                            view.showLoading();
                            if (response != null && response.data != null && !CollectionUtils.isEmpty(response.data)) {
                                List<INewsData> items = new ArrayList<>();
                                items.addAll(response.data);
                                view.showItemsWithMore(items, false);
                                view.setRefreshing(response.data.size() > 0);
                                //处理完数据再加1
                                page++;
                            } else {
                                view.setRefreshing(false);
                                // Same placeholder as in onRefresh: a single News of type 1001
                                // when nothing is on screen.
                                if (view.getItemCount() == 0) {
                                    List<INewsData> items = new ArrayList<>();
                                    News news = new News();
                                    news.type = 1001;
                                    items.add(news);
                                    view.showItemsWithMore(items, false);
                                }
                            }
                        } else {
                            view.hideLoading();
                            if (response != null && response.data != null && !CollectionUtils.isEmpty(response.data)) {
                                List<INewsData> items = new ArrayList<>();
                                items.addAll(response.data);
                                view.showItems(items);
                                // The page advances only after the items are handed to the view,
                                // so an empty reply leaves it for a retry.
                                page++;
                                view.setRefreshing(response.data.size() > 0);
                            } else {
                                view.setRefreshing(false);
                            }
                        }

                    }

                    @Override
                    public void onError(String requestUri, Throwable ex) {
                        if (!view.isActive()) {
                            return;
                        }
                        // As in onRefresh, a failure leaves page and items unchanged.
                        view.showLoading();
                        view.hideLoading();
                        view.setRefreshing(false);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }));
    }
}
