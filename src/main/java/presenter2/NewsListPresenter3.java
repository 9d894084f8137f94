/*
 * Shows one news channel's list in two passes: a stored copy of the last good first-page response,
 * then a fresh network page, with load-more pages added after that. loadData parses the stored
 * JSON into a local list and shows it, and either way it then starts fetchList. fetchList and
 * fetchMoreList share three fields: page, programList (what the view gets) and classicalList (news
 * received so far). addProgramItems turns a response model into list rows in one of two modes: a
 * local list for the stored copy, or the shared fields plus a database save for network data.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.ralvadex.news.model.QualityArticleProgramListModel;
import com.ralvadex.news.model.QualityArticleProgramModel;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsListPresenter3 extends BasePresenter2 implements ShortVideoListContract.ShortVideoListPresenter {

    /**
     * Page size sent with every classical-list request, both first page and load-more.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Action strings for dispatchLoad; only ACTION_LOAD_MORE goes to fetchMoreList, and any other
     * value, null included, runs fetchList.
     */
    public static final String ACTION_GET_LIST = "getList";
    public static final String ACTION_LOAD_MORE = "loadMoreList";
    private ShortVideoListContract.ShortVideoListView view;
    /**
     * List handed to the view: the program row, if any, followed by the items of classicalList;
     * fetchList rebuilds it and fetchMoreList patches its tail.
     */
    private List<INewsData> programList = new ArrayList<>();
    /**
     * News items received so far; fetchMoreList passes its size as the offset of the next request,
     * e.g. 20 items held gives offset 20.
     */
    private List<News> classicalList = new ArrayList<>();
    private AutoShowRepository repository;
    /**
     * Page to request; refresh sets 1, loadMore raises it before sending, and fetchMoreList lowers
     * it again when a page brings nothing new.
     */
    private int page;

    public NewsListPresenter3(ShortVideoListContract.ShortVideoListView view) {
        this.view = view;
        repository = new AutoShowRepository();
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void refresh() {
        // Reset first so the fetchList that loadData ends with asks for page 1.
        page = 1;
        loadData();
    }

    @Override
    public void loadData() {
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                List<INewsData> dataList = new ArrayList<>();
                QualityArticleProgramModel model = null;
                // Reads the raw response that fetchList stores under the same key string after a
                // valid network result; the two strings must stay equal.
                String shortVideoResult = HashedKeyStore.getValue("https://mapi.drarono.com/app_channel/api/v1/channel/classical");
                if (!StringUtils.isEmpty(shortVideoResult)) {
                    Gson gson1 = new Gson();
                    // The TypeToken keeps the generic HttpResult parameter, which Gson needs to
                    // build result.data as a QualityArticleProgramModel.
                    Type resultBeanType = new TypeToken<HttpResult<QualityArticleProgramModel>>() {
                    }.getType();
                    HttpResult<QualityArticleProgramModel> result = gson1.fromJson(shortVideoResult, resultBeanType);
                    if (PageStateHelper.isResultValid(result)) {
                        model = result.data;
                    }
                }
                // A non-null list makes addProgramItems fill dataList only, so showing the stored
                // copy never touches programList, classicalList or the database.
                addProgramItems(model, dataList);
                // Nothing stored or nothing usable is sent as an error, so onError shows loading
                // and still starts the network request.
                if (CollectionUtils.isEmpty(dataList)) {
                    emitter.onError(new Throwable());
                } else {
                    emitter.onNext(dataList);
                    emitter.onComplete();
                }
            }
        })
                .compose(MainScheduler.transformer())
                .subscribe(new Observer<List<INewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so the subscription can be disposed
                        // together with the presenter's others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<INewsData> entities) {
                        handleList(entities);

                    }

                    // Both branches end in dispatchLoad(ACTION_GET_LIST), so the network first
                    // page is always requested after the stored copy, unless the view is gone.
                    public void handleList(List<INewsData> entities) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // loadData only emits non-empty lists, so the loading branch here is
                        // reached only if that changes.
                        if (CollectionUtils.isEmpty(entities)) {
                            view.showLoading();
                        } else {
                            view.showData(entities);
                            view.showCountView();
                        }
                        dispatchLoad(ACTION_GET_LIST);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no active view neither the loading state nor the network request
                        // happens.
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showLoading();
                        dispatchLoad(ACTION_GET_LIST);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds list rows from a model: the program items become one QualityArticleProgramListModel
     * row, and classicalList items follow as separate rows. dataList chooses the target: non-null
     * fills it, null writes programList and classicalList and saves the news. The model's program
     * list is changed in place.
     */
    private void addProgramItems(QualityArticleProgramModel programModel, List<INewsData> dataList) {
        if (programModel == null) {
            return;
        }
        List<QualityArticleProgramItemModel> qualityRecommend = programModel.program;
        if (!CollectionUtils.isEmpty(qualityRecommend)) {
            int size = qualityRecommend.size();
            if (size > 5) {
                // Removes from the end down to index 5, keeping the first five; with 8 items it
                // removes indexes 7, 6, 5 in that order, so no earlier index shifts.
                for (int i = size - 1; i >= 5; i--) {
                    qualityRecommend.remove(i);
                }
            }
            // Adds a type 1 item after the kept ones unless the last kept item already has type 1,
            // so at most one such item trails the row; with five kept items of type 0 the row ends
            // with six.
            if (size == 0 || qualityRecommend.get(qualityRecommend.size() - 1).type != 1) {
                QualityArticleProgramItemModel itemModel = new QualityArticleProgramItemModel();
                itemModel.type = 1;//查看更多
                qualityRecommend.add(itemModel);
            }
            QualityArticleProgramListModel listModel = new QualityArticleProgramListModel();
            listModel.programItemModelList = qualityRecommend;
            // Null dataList means network mode: the row goes into the shared programList, which
            // fetchList has just cleared.
            if (dataList != null) {
                dataList.add(listModel);
            } else {
                programList.add(listModel);
            }
        }
        if (!CollectionUtils.isEmpty(programModel.classicalList)) {
            if (dataList != null) {
                dataList.addAll(programModel.classicalList);
            } else {
                // Network mode replaces classicalList rather than merging, and saves it under the
                // tab key that fetchMoreList also uses.
                classicalList = programModel.classicalList;
                NewsDbUtils.saveNews(classicalList, "shouyejingpintab");
            }
        }
    }


    @Override
    public void loadMore() {
        // Raised before the request; fetchMoreList gives it back on failure or an empty result, so
        // a retry asks for the same page.
        page++;
        dispatchLoad(ACTION_LOAD_MORE);
    }

    public void dispatchLoad(String action) {
        if (ACTION_LOAD_MORE.equals(action)) {
            fetchMoreList();
        } else {
            fetchList();
        }
    }

    /**
     * Requests the first page at offset 0, using the current value of page. A valid result
     * rebuilds programList through addProgramItems and stores the raw JSON for the next loadData.
     * An invalid one either sends the view to fetchData, when the activateDB setting is 0, or uses
     * any classicalList the result still carries.
     */
    private void fetchList() {
        RxHttp.newRequest(repository.getClassicalList(page, PAGE_SIZE, 0))
                .setCache(new RequestCallback2<HttpResult<QualityArticleProgramModel>>() {
                    @Override
                    public void onSuccess(String url, final HttpResult<QualityArticleProgramModel> result) {
                        // Cleared before rebuilding, but classicalList is only replaced when a
                        // response carries a non-empty one; otherwise the previous classicalList
                        // is added again below.
                        programList.clear();
                        if (PageStateHelper.isResultValid(result)) {
                            addProgramItems(result.data, null);
                            // The stored copy is written on a background thread, after the list
                            // has been built on this one.
                            ThreadHelper.runOnBackground(new Runnable() {
                                @Override
                                public void run() {
                                    HashedKeyStore.putValue("https://mapi.drarono.com/app_channel/api/v1/channel/classical", result.originJsonString);
                                }
                            });
                        } else {
                            // The setting defaults to 1, so without a stored value the
                            // classicalList from an invalid result is still used.
                            if (NewsPrefs.getInt("activateDB", 1) == 0) {
                                view.fetchData();
                                return;
                            } else if (result.data != null) {
                                classicalList = result.data.classicalList;
                            }
                        }
                        // finishLoadMore gets true only when there are news items, so a result
                        // holding only the program row reports false.
                        if (!CollectionUtils.isEmpty(classicalList)) {
                            view.finishLoadMore(true);
                            programList.addAll(classicalList);
                        } else {
                            view.finishLoadMore(false);
                        }
                        // With neither a program row nor news, the view is told to fetchData
                        // instead of receiving an empty list.
                        if (CollectionUtils.isEmpty(programList)) {
                            view.fetchData();
                        } else {
                            view.appendData(programList);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable t) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        //因为缓存加载过一次数据了所以这里直接显示空状态页面
                        view.fetchData();
                    }

                    @Override
                    public boolean isActive() {
                        return view != null && view.isActive();
                    }
                }).execute();

    }


    /**
     * Requests the page set by loadMore, with the current news count as offset, e.g. page 2 at
     * offset 20 after one full page.
     */
    private void fetchMoreList() {
        RxHttp.newRequest(repository.getClassicalList(page, PAGE_SIZE, classicalList.size()))
                .setCache(new RequestCallback2<HttpResult<QualityArticleProgramModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<QualityArticleProgramModel> result) {
                        List<News> list = null;
                        // Only a valid page is saved to the database; with activateDB at 1, an
                        // invalid result's classicalList is shown but not saved.
                        if (PageStateHelper.isResultValid(result)) {
                            list = result.data.classicalList;
                            NewsDbUtils.saveNews(list, "shouyejingpintab");
                        } else if (NewsPrefs.getInt("activateDB", 1) == 1 && result.data != null) {
                            list = result.data.classicalList;
                        }
                        if (!CollectionUtils.isEmpty(list)) {
                            if (!PageStateHelper.isResultValid(result)) {
                                // Stored news stand in for a failed page, which is asked again
                                // with the same number.
                                page--;
                            }
                            // The old news items are taken out and the merged list is put back, so
                            // the program row stays first and the news keep merged order. This
                            // relies on News equality matching the same items.
                            programList.removeAll(classicalList);
                            classicalList = NewsListMerger.appendDataList(classicalList, list);
                            programList.addAll(classicalList);
                            view.showCachedData(programList);
                        } else {
                            // No new items: the page number is given back and the load-more ends
                            // with false.
                            page--;
                            view.fetchData();
                            view.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable t) {
                        // Given back before the view check, so the page count stays right even
                        // after the view is gone.
                        page--;
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.fetchData();
                    }

                    @Override
                    public boolean isActive() {
                        return view != null && view.isActive();
                    }
                }).execute();

    }
}
