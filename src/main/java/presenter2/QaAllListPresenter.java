/*
 * Drives a question-summary list screen from three sources: a cached network request for the first
 * page, plain network requests for later pages, and a local database read through QaDbUtils. run2
 * reads page 1 from the database when no network cache entry exists under the list's cache key. It
 * then calls refresh for the first page and loadMore for the head data. The shared pageIndex field
 * holds the next page to fetch: refresh resets it to 1, a first page from the remote source or the
 * database sets it to 2, and each non-empty later page adds one. detach requests pageIndex, so it
 * depends on refresh having advanced it, and every request and database subscription is handed to
 * addAll.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QASummaryQuestionListResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.tools.QaDbUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QaAllListPresenter extends BasePresenter2 implements SummaryHeadContract.SummaryHeadPresenter {
    /**
     * Next page number to request; starts at 1 and is copied into params before each list request,
     * because params is read when the request is built.
     */
    private int pageIndex = 1;
    private SummaryHeadContract.SummaryHeadView view;
    /**
     * Query parameters shared by refresh and detach; pageSize is fixed at 20, which matches the
     * 20-row checks in the callbacks, and pageIndex is rewritten before each request.
     */
    private Map<String, Object> params;
    private QuestionRepository repository = new QuestionRepository();

    public QaAllListPresenter(SummaryHeadContract.SummaryHeadView view) {
        this.view = view;
        this.params = new HashMap();
        this.params.put("pageSize", 20);
    }

    @Override
    public void run2() {
        this.view.showRefreshEnd();
        // This key must match the one refresh passes to requestWithCache; when an entry exists,
        // the database read is skipped and only the network paths run.
        boolean cache = RxCacheProvider.getInstance().hasCache("com.ralvadex.libinteraction_qa.activity.QaAllListActivity_getSummaryQuestionList");
        if (!cache) {
            // clearData is passed as isRefreshed, so rows read here set pageIndex to 2. A
            // null serialId is passed through to loadSummaries.
            this.queryCache(true, 20, this.pageIndex, false, (String) null);
        }

        // Both calls run whether or not the database read started, so database rows and the
        // network result can each reach showList.
        this.refresh();
        this.loadMore();
    }

    @Override
    public void refresh() {
        // Reset before the request so params carries page 1; the success callback moves it to 2
        // only for a remote result.
        this.pageIndex = 1;
        this.params.put("pageIndex", this.pageIndex);
        this.addAll(new Disposable[]{HttpRequests.requestWithCache("", this.repository.getSummaryQuestionList(this.params), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                QaAllListPresenter.this.view.hideLoading();
                QaAllListPresenter.this.view.showError();
                // requestWithCache delivers a CacheResult that wraps the HttpResult, while the
                // plain requests in detach and loadMore deliver the response model directly.
                CacheResult cache = (CacheResult) object;
                HttpResult httpResult = (HttpResult) cache.getData();
                if (httpResult.isSuccess()) {
                    QASummaryQuestionListResp list = (QASummaryQuestionListResp) httpResult.data;
                    if (list != null) {
                        List data = list.list;
                        if (CollectionUtils.isEmpty((Collection) data)) {
                            QaAllListPresenter.this.view.showEmpty();
                            QaAllListPresenter.this.view.showNoMore();
                        } else {
                            // A page shorter than 20 rows takes the first branch, and exactly 20
                            // rows call setHasMore(true). For example, 7 rows call showEmpty, and
                            // 20 rows call setHasMore and hideRefresh.
                            if (data.size() < 20) {
                                QaAllListPresenter.this.view.showEmpty();
                            } else {
                                QaAllListPresenter.this.view.setHasMore(true);
                                QaAllListPresenter.this.view.hideRefresh();
                            }

                            QaAllListPresenter.this.view.showList(data);
                            // Only a remote result sets pageIndex to 2 and is written to the
                            // database with an empty tag; a result served from the cache leaves
                            // pageIndex at 1 and is not stored again.
                            if (cache.getFrom() == ResultFrom.Remote) {
                                QaAllListPresenter.this.pageIndex = 2;
                                QaDbUtils.cacheSummaries(data, "");
                            }
                        }
                    }

                }
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                // A failure only reports and logs; pageIndex is left at 1.
                QaAllListPresenter.this.view.showLoadMoreError();
                LogUtils.d("wpd", err.getMessage());
            }

            @Override
            public boolean canReceive() {
                return QaAllListPresenter.this.view.isActive();
            }
        }, "com.ralvadex.libinteraction_qa.activity.QaAllListActivity_getSummaryQuestionList", (new TypeToken<HttpResult<QASummaryQuestionListResp>>() {
        }).getType(), CachePolicy.defaultPolicy())});
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void detach() {
        // Requests the page held in pageIndex, for example 2 after a remote first page; the
        // response arrives as the model itself, not as a CacheResult.
        this.params.put("pageIndex", this.pageIndex);
        this.addAll(new Disposable[]{HttpRequests.request("", this.repository.getSummaryQuestionList(this.params), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                LogUtils.d("wpd", object.toString());
                QaAllListPresenter.this.view.finishLoadMore();
                QASummaryQuestionListResp list = (QASummaryQuestionListResp) object;
                if (list != null) {
                    List newList = list.list;
                    if (!CollectionUtils.isEmpty((Collection) newList)) {
                        QaAllListPresenter.this.view.setHasMore(true);
                        if (newList.size() < 20) {
                            QaAllListPresenter.this.view.showEmpty();
                        } else {
                            QaAllListPresenter.this.view.setHasMore(true);
                            QaAllListPresenter.this.view.hideRefresh();
                        }

                        QaAllListPresenter.this.view.appendList(newList);
                        // After any non-empty page, pageIndex moves on to the next page.
                        ++QaAllListPresenter.this.pageIndex;
                        // Each appended page is also written to the database with an empty tag, in
                        // the same way refresh stores the first page.
                        QaDbUtils.cacheSummaries(newList, "");
                    } else {
                        QaAllListPresenter.this.view.showEmpty();
                    }

                }
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                LogUtils.d("wpd", err.getMessage());
                QaAllListPresenter.this.view.showTopHeader();
            }

            @Override
            public boolean canReceive() {
                return QaAllListPresenter.this.view.isActive();
            }
        })});
    }

    @Override
    public void loadMore() {
        HashMap param = new HashMap();
        // Sends an empty parameter map to getSummaryHead and passes the response to showHead; no
        // paging state is touched.
        this.addAll(new Disposable[]{HttpRequests.request("", this.repository.getSummaryHead(param), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                LogUtils.d("wpd", object.toString());
                QASummaryHeadResp head = (QASummaryHeadResp) object;
                QaAllListPresenter.this.view.showHead(head);
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                LogUtils.d("wpd", err.getMessage());
            }

            @Override
            public boolean canReceive() {
                return QaAllListPresenter.this.view.isActive();
            }
        })});
    }

    // Collects summaries read from the local database and shows them once all rows have arrived.
    private Observer<SummaryQA> createObserver(final List<SummaryQA> list, final boolean isLoadMore, final boolean isRefreshed) {
        return new Observer<SummaryQA>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The database subscription is registered with addAll in the same way as the
                // network requests.
                QaAllListPresenter.this.addAll(new Disposable[]{d});
            }

            @Override
            public void onNext(SummaryQA summaryQA) {
                this.addItem(summaryQA);
            }

            @Override
            public void onError(Throwable e) {
                // The reaction depends on the mode: a load-more read calls showLoadMoreEnd, a
                // non-refresh read calls showListError, and a refresh read reacts only to
                // DBQueryEmptyException.
                if (isLoadMore) {
                    QaAllListPresenter.this.view.showLoadMoreEnd();
                } else if (!isRefreshed) {
                    QaAllListPresenter.this.view.showListError();
                } else if (e instanceof QaDbUtils.DBQueryEmptyException) {
                    QaAllListPresenter.this.view.showNoMore();
                }

            }

            @Override
            public void onComplete() {
            }

            public void addItem(SummaryQA item) {
                list.add(item);
                // Rows are shown only once the collected count equals QaDbUtils.getResultCount().
                // With a count of 20, the 20th onNext shows the list. If fewer rows arrive,
                // nothing is shown and pageIndex keeps its value.
                if (list.size() == QaDbUtils.getResultCount()) {
                    if (isLoadMore) {
                        QaAllListPresenter.this.view.appendList(list);
                        QaAllListPresenter.this.view.finishLoadMore();
                        // An appended database page advances pageIndex in the same way as the
                        // network path in detach.
                        ++QaAllListPresenter.this.pageIndex;
                    } else {
                        QaAllListPresenter.this.view.showList(list);
                        QaAllListPresenter.this.view.hideLoading();
                        if (isRefreshed) {
                            QaAllListPresenter.this.pageIndex = 2;
                        } else {
                            ++QaAllListPresenter.this.pageIndex;
                        }
                    }
                }

            }
        };
    }

    /**
     * clearData selects refresh mode in the observer, which sets pageIndex to 2 once the rows are
     * shown.
     */
    public void queryCache(boolean clearData, int size, int pageIndex, boolean isLoadMore, String serialId) {
        // A new ArrayList is created for each call, because the observer collects every emitted
        // row of one read into it.
        QaDbUtils.loadSummaries(size, pageIndex, serialId, "", "", this.createObserver(new ArrayList(), isLoadMore, clearData));
    }
}
