/*
 * Loads question summaries for one master, serial and car into a summary list view, combining
 * network requests, a network cache and a local database copy through QaDbUtils. listType chooses
 * the path: when it is 1, run2 only fetches pages through requestSummaryList, and no path writes
 * to or reads from the database. Otherwise run2 may read page 1 from the database, then calls
 * refresh for the first page and loadMore for the head. detach appends the page held in pageIndex,
 * and loadSummary restarts from page 1 with a tag filter. The tag and tagType set by loadSummary
 * decide the tag and important values used when caching and when falling back to the database.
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

public class SummaryQaPresenter extends BasePresenter2 implements SummaryListContract.SummaryListPresenter {
    /**
     * Next page to request. requestSummaryList, refresh and loadSummary reset it to 1, a remote or
     * database first page sets it to 2, and each appended page increments it.
     */
    private int pageIndex = 1;
    private SummaryListContract.SummaryListView view;
    private int masterId;
    private int serialId;
    private int carId;
    /**
     * A value of 1 sends run2 and detach to getSummaryQuestionPage and turns off every database
     * write and database fallback.
     */
    private int listType;
    /**
     * Filter from the last loadSummary call; both tag and tagType start at 0. With tagType 2 or
     * more, tag becomes the database tag value (tag 5 gives "5"). With tagType 1, the important
     * filter is "1", and with 0 both values are empty.
     */
    private int tag;
    private int tagType;
    /**
     * Parameters for getSummaryQuestionList; masterId, serialId, carId and a pageSize of 20 are
     * fixed at construction, while pageIndex and tag are rewritten before requests.
     */
    private Map<String, Object> params;
    private QuestionRepository repository = new QuestionRepository();
    /**
     * Holds the latest loadSummary request so that a newer filter call can dispose it while it is
     * still in flight.
     */
    private Disposable requestDisposable;

    public SummaryQaPresenter(SummaryListContract.SummaryListView view, int masterId, int serialId, int carId, int listType) {
        this.view = view;
        this.masterId = masterId;
        this.serialId = serialId;
        this.carId = carId;
        this.listType = listType;
        this.params = new HashMap();
        this.params.put("masterId", this.masterId);
        this.params.put("serialId", this.serialId);
        this.params.put("carId", this.carId);
        this.params.put("pageSize", 20);
    }

    @Override
    public void run2() {
        this.view.hideSummaryLoading();
        // With listType 1, only the page request runs: there is no database read and no head
        // request.
        if (this.listType == 1) {
            this.requestSummaryList();
        } else {
            // The key is the list cache key plus serialId, the same key refresh passes to
            // requestWithCache, so each serial has its own cache entry.
            boolean cache = RxCacheProvider.getInstance().hasCache("com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList" + this.serialId);
            if (!cache) {
                // A serialId of 0 or less is passed as an empty string. The observer runs in
                // refresh mode, so pageIndex is set to 2 when the rows arrive.
                QaDbUtils.loadSummaries(20, this.pageIndex, this.serialId > 0 ? this.serialId + "" : "", "", "", this.createObserver(new ArrayList(), false, true));
            }

            this.refresh();
            this.loadMore();
        }

    }

    /**
     * Fetches page 1 of getSummaryQuestionPage through the cache under its own key; a remote
     * result then raises pageIndex from 1 to 2.
     */
    public void requestSummaryList() {
        this.pageIndex = 1;
        this.addAll(HttpRequests.requestWithCache("", this.repository.getSummaryQuestionPage(this.pageIndex, 20), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                // hideRefresh runs before any check, so it is called on every success, including a
                // null or unsuccessful HttpResult.
                SummaryQaPresenter.this.view.hideRefresh();
                CacheResult cache = (CacheResult) object;
                HttpResult httpResult = (HttpResult) cache.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    QASummaryQuestionListResp list = (QASummaryQuestionListResp) httpResult.data;
                    if (list != null) {
                        List summaryQuestionList = list.list;
                        if (CollectionUtils.isEmpty((Collection) summaryQuestionList)) {
                            SummaryQaPresenter.this.view.showLoadMoreEnd();
                            SummaryQaPresenter.this.view.setSummaryHasMore(false);
                        } else {
                            SummaryQaPresenter.this.view.setSummaryHasMore(true);
                            // Fewer than 20 rows call showLastPageLoaded, and exactly 20 call
                            // showSummaryError; for example, 12 rows take the first branch.
                            if (summaryQuestionList.size() < 20) {
                                SummaryQaPresenter.this.view.showLastPageLoaded();
                            } else {
                                SummaryQaPresenter.this.view.showSummaryError();
                            }

                            SummaryQaPresenter.this.view.showSummaryList(summaryQuestionList);
                            // Only remote data advances the page; cached data leaves pageIndex at
                            // 1, and this path never writes to the database.
                            if (cache.getFrom() == ResultFrom.Remote) {
                                ++SummaryQaPresenter.this.pageIndex;
                            }
                        }
                    }

                }
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                SummaryQaPresenter.this.view.hideRefresh();
                // The empty state is set only when no cached list exists for this serialId under
                // the refresh key.
                if (!RxCacheProvider.getInstance().hasCache("com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList" + SummaryQaPresenter.this.serialId)) {
                    SummaryQaPresenter.this.view.showLoadMoreEnd();
                    SummaryQaPresenter.this.view.setSummaryHasMore(false);
                }

            }

            @Override
            public boolean canReceive() {
                return SummaryQaPresenter.this.view.isActive();
            }
        }, "com.ralvadex.libinteraction_qa.presenter.QAListPresenterImpl.initMyFooterQa", (new TypeToken<HttpResult<QASummaryQuestionListResp>>() {
        }).getType(), CachePolicy.defaultPolicy()));
    }

    @Override
    public void refresh() {
        // Puts page 1 into params before the request is built; success from the remote source
        // moves pageIndex to 2.
        this.pageIndex = 1;
        this.params.put("pageIndex", this.pageIndex);
        this.addAll(HttpRequests.requestWithCache("", this.repository.getSummaryQuestionList(this.params), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                SummaryQaPresenter.this.view.hideRefresh();
                CacheResult cache = (CacheResult) object;
                HttpResult httpResult = (HttpResult) cache.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    QASummaryQuestionListResp list = (QASummaryQuestionListResp) httpResult.data;
                    if (list != null) {
                        List summaryQuestionList = list.list;
                        if (CollectionUtils.isEmpty((Collection) summaryQuestionList)) {
                            SummaryQaPresenter.this.view.showLoadMoreEnd();
                            SummaryQaPresenter.this.view.setSummaryHasMore(false);
                        } else {
                            SummaryQaPresenter.this.view.setSummaryHasMore(true);
                            if (summaryQuestionList.size() < 20) {
                                SummaryQaPresenter.this.view.showLastPageLoaded();
                            } else {
                                SummaryQaPresenter.this.view.showSummaryError();
                            }

                            SummaryQaPresenter.this.view.showSummaryList(summaryQuestionList);
                            // Remote data sets pageIndex to 2 and, unless listType is 1, is stored
                            // under the current tag value: tag as text when tagType is 2 or more,
                            // otherwise empty.
                            if (cache.getFrom() == ResultFrom.Remote) {
                                SummaryQaPresenter.this.pageIndex = 2;
                                if (SummaryQaPresenter.this.listType != 1) {
                                    String tagValue = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                                    QaDbUtils.cacheSummaries(summaryQuestionList, tagValue);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                SummaryQaPresenter.this.view.hideRefresh();
                // The empty state is set only when there is no cached copy under this request's
                // own key, so stale cached rows can stay on screen.
                if (!RxCacheProvider.getInstance().hasCache("com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList" + SummaryQaPresenter.this.serialId)) {
                    SummaryQaPresenter.this.view.showLoadMoreEnd();
                    SummaryQaPresenter.this.view.setSummaryHasMore(false);
                }

                // Falls back to page 1 of the local database with the current filters. important is
                // "1" only when tagType is 1. The observer is not in refresh mode, so an error
                // resets the list.
                if (SummaryQaPresenter.this.listType != 1) {
                    String tagValue = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                    String serialIds = SummaryQaPresenter.this.serialId > 0 ? SummaryQaPresenter.this.serialId + "" : "";
                    String important = SummaryQaPresenter.this.tagType == 1 ? "1" : "";
                    QaDbUtils.loadSummaries(20, 1, serialIds, tagValue, important, SummaryQaPresenter.this.createObserver(new ArrayList(), false, false));
                }

                LogUtils.d("wpd", err.getMessage());
            }

            @Override
            public boolean canReceive() {
                return SummaryQaPresenter.this.view.isActive();
            }
        }, "com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList" + this.serialId, (new TypeToken<HttpResult<QASummaryQuestionListResp>>() {
        }).getType(), CachePolicy.defaultPolicy()));
    }

    @Override
    public void detach() {
        // Requests the page held in pageIndex; with listType 1, getSummaryQuestionPage is used
        // instead of params. The plain request delivers the model directly, so the object is cast
        // without a CacheResult.
        this.params.put("pageIndex", this.pageIndex);
        this.addAll(HttpRequests.request("", this.listType == 1 ? this.repository.getSummaryQuestionPage(this.pageIndex, 20) : this.repository.getSummaryQuestionList(this.params), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                // showSummaryEmpty runs before any check, so every success calls it, even with a
                // null response.
                SummaryQaPresenter.this.view.showSummaryEmpty();
                if (object != null) {
                    QASummaryQuestionListResp list = (QASummaryQuestionListResp) object;
                    if (!CollectionUtils.isEmpty((Collection) list.list)) {
                        List newList = list.list;
                        if (newList.size() < 20) {
                            SummaryQaPresenter.this.view.showLastPageLoaded();
                        } else {
                            SummaryQaPresenter.this.view.setSummaryHasMore(true);
                            SummaryQaPresenter.this.view.showSummaryError();
                        }

                        SummaryQaPresenter.this.view.appendSummaryList(newList);
                        // pageIndex advances only after a non-empty page; an empty page leaves it
                        // unchanged, so the next call asks for the same page again.
                        ++SummaryQaPresenter.this.pageIndex;
                        if (SummaryQaPresenter.this.listType != 1) {
                            String tag1 = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                            QaDbUtils.cacheSummaries(newList, tag1);
                        }
                    } else {
                        SummaryQaPresenter.this.view.showLastPageLoaded();
                    }

                }
            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                // On failure, the database is read for the same pageIndex in load-more mode. When
                // every row arrives, the observer appends them and increments pageIndex, so
                // network and database pages share one counter.
                SummaryQaPresenter.this.view.showSummaryEmpty();
                if (SummaryQaPresenter.this.listType != 1) {
                    String tag1 = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                    String serialIds = SummaryQaPresenter.this.serialId > 0 ? SummaryQaPresenter.this.serialId + "" : "";
                    String important = SummaryQaPresenter.this.tagType == 1 ? "1" : "";
                    QaDbUtils.loadSummaries(20, SummaryQaPresenter.this.pageIndex, serialIds, tag1, important, SummaryQaPresenter.this.createObserver(new ArrayList(), true, false));
                }

                LogUtils.d("wpd", err.getMessage());
            }

            @Override
            public boolean canReceive() {
                return SummaryQaPresenter.this.view.isActive();
            }
        }));
    }

    @Override
    public void loadSummary(int tag, int tagType) {
        // tag and tagType are stored here because the callbacks rebuild the tag and important
        // values from these fields when they run.
        this.pageIndex = 1;
        this.params.put("pageIndex", this.pageIndex);
        this.params.put("tag", tag);
        this.tag = tag;
        this.tagType = tagType;
        // An earlier filter request that has not finished is disposed before the new one starts,
        // so its callbacks do not run for the old filter.
        if (this.requestDisposable != null && !this.requestDisposable.isDisposed()) {
            this.requestDisposable.dispose();
        }

        // The same disposable is also passed to addAll below, so it is tracked in both places.
        this.requestDisposable = HttpRequests.request("", this.repository.getSummaryQuestionList(this.params), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                if (object != null) {
                    QASummaryQuestionListResp list = (QASummaryQuestionListResp) object;
                    if (!CollectionUtils.isEmpty((Collection) list.list)) {
                        List newList = list.list;
                        SummaryQaPresenter.this.view.setSummaryHasMore(true);
                        if (newList.size() < 20) {
                            SummaryQaPresenter.this.view.showLastPageLoaded();
                        } else {
                            SummaryQaPresenter.this.view.showSummaryError();
                        }

                        SummaryQaPresenter.this.view.showSummaryList(newList);
                        // After a non-empty first page, pageIndex goes from 1 to 2; this plain
                        // request never reports a cache source.
                        ++SummaryQaPresenter.this.pageIndex;
                        if (SummaryQaPresenter.this.listType != 1) {
                            String tag1 = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                            QaDbUtils.cacheSummaries(newList, tag1);
                        }
                    } else {
                        SummaryQaPresenter.this.view.showLoadMoreEnd();
                        SummaryQaPresenter.this.view.setSummaryHasMore(false);
                    }
                }

            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                LogUtils.d("wpd", err.getMessage());
                SummaryQaPresenter.this.view.showLoadMoreEnd();
                SummaryQaPresenter.this.view.setSummaryHasMore(false);
                if (SummaryQaPresenter.this.listType != 1) {
                    String tag1 = SummaryQaPresenter.this.tagType >= 2 ? SummaryQaPresenter.this.tag + "" : "";
                    String serialIds = SummaryQaPresenter.this.serialId > 0 ? SummaryQaPresenter.this.serialId + "" : "";
                    String important = SummaryQaPresenter.this.tagType == 1 ? "1" : "";
                    // The fallback reads the database in refresh mode at pageIndex, which this
                    // method set to 1, so arriving rows replace the list and set pageIndex to 2.
                    QaDbUtils.loadSummaries(20, SummaryQaPresenter.this.pageIndex, serialIds, tag1, important, SummaryQaPresenter.this.createObserver(new ArrayList(), false, true));
                }

            }

            @Override
            public boolean canReceive() {
                return SummaryQaPresenter.this.view.isActive();
            }
        });
        this.addAll(this.requestDisposable);
    }

    @Override
    public void loadMore() {
        // The head request uses its own map with only the three ids, without paging or tag keys.
        HashMap param = new HashMap();
        param.put("masterId", this.masterId);
        param.put("serialId", this.serialId);
        param.put("carId", this.carId);
        this.addAll(HttpRequests.request("", this.repository.getSummaryHead(param), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {
            }

            @Override
            public void onRequestSuccess(String tag, Object object) {
                // hideRefresh runs on every success, and showSummaryHead is skipped only for a
                // null response.
                SummaryQaPresenter.this.view.hideRefresh();
                if (object != null) {
                    QASummaryHeadResp head = (QASummaryHeadResp) object;
                    SummaryQaPresenter.this.view.showSummaryHead(head);
                }

            }

            @Override
            public void onRequestFail(String tag, Throwable err) {
                LogUtils.d("wpd", err.getMessage());
                SummaryQaPresenter.this.view.hideRefresh();
            }

            @Override
            public boolean canReceive() {
                return SummaryQaPresenter.this.view.isActive();
            }
        }));
    }

    // Collects summaries read from the local database and shows them once all rows have arrived.
    private Observer<SummaryQA> createObserver(final List<SummaryQA> list, final boolean isLoadMore, final boolean isRefreshed) {
        return new Observer<SummaryQA>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription with addAll puts the database read under the same
                // disposal as the network requests.
                SummaryQaPresenter.this.addAll(d);
            }

            @Override
            public void onNext(SummaryQA summaryQA) {
                this.addItem(summaryQA);
            }

            @Override
            public void onError(Throwable e) {
                // A load-more read calls showNoMore and keeps has-more true. A non-refresh read
                // resets the list and clears has-more. A refresh read reacts only to
                // DBQueryEmptyException.
                if (isLoadMore) {
                    SummaryQaPresenter.this.view.showNoMore();
                    SummaryQaPresenter.this.view.setSummaryHasMore(true);
                } else if (!isRefreshed) {
                    SummaryQaPresenter.this.view.resetList();
                    SummaryQaPresenter.this.view.setSummaryHasMore(false);
                } else if (e instanceof QaDbUtils.DBQueryEmptyException) {
                    SummaryQaPresenter.this.view.setSummaryHasMore(true);
                }

            }

            @Override
            public void onComplete() {
            }

            public void addItem(SummaryQA item) {
                list.add(item);
                // The list is shown only when its size equals QaDbUtils.getResultCount(); the
                // check runs after an add, so a count of 0 never matches and nothing is shown.
                if (list.size() == QaDbUtils.getResultCount()) {
                    if (isLoadMore) {
                        // In load-more mode the rows are appended and pageIndex increments, for
                        // example from 3 to 4, matching the network path in detach.
                        SummaryQaPresenter.this.view.appendSummaryList(list);
                        SummaryQaPresenter.this.view.setSummaryHasMore(true);
                        SummaryQaPresenter.this.view.showSummaryEmpty();
                        ++SummaryQaPresenter.this.pageIndex;
                    } else {
                        SummaryQaPresenter.this.view.showSummaryList(list);
                        SummaryQaPresenter.this.view.setSummaryHasMore(true);
                        SummaryQaPresenter.this.view.hideRefresh();
                        // Every caller of this branch reads page 1, so pageIndex is set to 2 after
                        // showing rows.
                        SummaryQaPresenter.this.pageIndex = 2;
                    }
                }

            }
        };
    }
}
