/*
 * Loads a topic's header and its news list in pages, first showing a cached copy and then
 * refreshing from the network. loadFirstPage zips two requests, header info and list page 1, into
 * one TopicModel and saves it to the cache before the view callback runs. loadNextPage fetches
 * later list pages on their own and appends them. The two share pageIndex, and loadedKeys filters
 * repeats across pages.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.model.TopicModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;

public class TopicListPresenter implements TopicBaseContract.ListPresenter {
    private static final String TAG = "News_TopicListPresenter";
    private TopicBaseContract.ListView2 view;
    private TopicRepository repository;
    private String topicId;
    /**
     * Next list page to request. loadFirstPage resets it to 1, and it is incremented when a list
     * response is valid (first page) or non-empty (later pages).
     */
    private int pageIndex;

    /**
     * Keys on news.id alone, so items with the same id but different types count as repeats. The
     * set is cleared when a first page replaces the shown list.
     */
    private Set<String> loadedKeys = new HashSet<>();

    public TopicListPresenter(TopicBaseContract.ListView2 view) {
        this.view = view;
        repository = new TopicRepository();
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void refresh() {
        loadTopicList();
    }

    @Override
    public void loadTopicList() {

        // No subscribeOn is set, so the cache read runs on the subscribing thread and both
        // consumers run on the main scheduler. Both consumers go on to loadFirstPage, so a failed
        // cache read still triggers a network load.
        Observable.create(new ObservableOnSubscribe<TopicModel>() {
            @Override
            public void subscribe(ObservableEmitter<TopicModel> e) throws Exception {
                TopicModel topicModel = loadCache();
                e.onNext(topicModel);
            }
        }).observeOn(MainScheduler.get())
                .subscribe(new ValueConsumer<TopicModel>() {
                    @Override
                    protected void consume(TopicModel topicModel) {
                        if (!view.isActive()) {
                            return;
                        }
                        // The cache is shown only when it holds list items, and the header is
                        // passed along even if null. Unlike first-page results, this list does not
                        // go through removeDuplicateNews.
                        if (topicModel != null && !CollectionUtils.isEmpty(topicModel.mDataModel)){
                            view.showTopicInfo(topicModel.mHeaderModel);
                            view.showTopicList(topicModel.mDataModel);
                            view.finishRefresh();
                            view.hideLoading();
                        }
                        loadFirstPage();
                    }
                }, new ValueConsumer<Throwable>() {
                    @Override
                    protected void consume(Throwable throwable) {
                        if (!view.isActive()) {
                            return;
                        }
                        loadFirstPage();
                    }
                });
    }

    @Override
    public void loadFirstPage() {
        pageIndex = 1;
        // zip emits once both requests have emitted; an error from either one fails the whole
        // request.
        RxHttp.newRequest(Observable.zip(repository.getTopicBaseInfo(topicId), repository.getTopicList(topicId, pageIndex), new BiFunction<HttpResult<TopicBaseInfoModel>, HttpResult<List<News>>, HttpResult<TopicModel>>() {
            @Override
            public HttpResult<TopicModel> apply(HttpResult<TopicBaseInfoModel> topicBaseInfoModelHttpResult, HttpResult<List<News>> listHttpResult) throws Exception {
                //两者一个有有效数据就显示
                if (!(PageStateHelper.isResultValid(topicBaseInfoModelHttpResult) || PageStateHelper.isResultValid(listHttpResult))){
                    // RxJava 2 does not accept a null from a zip function and ends the stream with
                    // an error instead of an item.
                    return null;
                }
                // Either field stays null when its own response was invalid. The merged model is
                // cached even then, including when its list is empty, and loadTopicList skips such
                // a cache.
                TopicModel topicModel = new TopicModel();
                if (PageStateHelper.isResultValid(topicBaseInfoModelHttpResult)){
                    topicModel.mHeaderModel = topicBaseInfoModelHttpResult.data;
                }
                if (PageStateHelper.isResultValid(listHttpResult)){
                    topicModel.mDataModel = listHttpResult.data;
                    // Advances to 2 whenever the list response is valid, even if the list itself
                    // is empty; this runs inside the zip function, before onSuccess.
                    pageIndex++;
                }

                //缓存
                saveCache(topicModel);

                HttpResult<TopicModel> result = new HttpResult<>();
                result.data = topicModel;
                result.status = 1;
                return result;


            }
        })).setCache(new ResponseCallback<HttpResult<TopicModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<TopicModel> httpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.finishRefresh();
                view.hideLoading();


                if (httpResult != null && httpResult.data != null) {
                    TopicModel topicModel = httpResult.data;
                    // The header is shown only together with a non-empty list. A valid header with
                    // an empty or invalid list changes nothing, except that an empty view shows
                    // the empty state.
                    if (!CollectionUtils.isEmpty(topicModel.mDataModel)){
                        view.showTopicInfo(topicModel.mHeaderModel);
                        // 是否有数据
                        if (CollectionUtils.isEmpty(topicModel.mDataModel)) {
                            view.setLoadMoreEnabled(false);
                        } else {
                            view.setLoadMoreEnabled(true);
                        }
                        // Cleared only once a non-empty first page has arrived. A failed or empty
                        // first page keeps the old keys, so later pages stay filtered against the
                        // list still on screen.
                        loadedKeys.clear();
                        removeDuplicateNews(topicModel.mDataModel);
                        view.showTopicList(topicModel.mDataModel);
                    } else if (view.isListEmpty()){
                        view.showEmpty();
                    }


                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.finishRefresh();
                view.hideLoading();
                // Keeps a cached or earlier list on screen; the error state appears only when the
                // view has no items.
                if (view.isListEmpty()) {
                    view.showError();
                }
            }
        }).execute();
    }

    @Override
    public void loadNextPage() {
        RxHttp.newRequest(repository.getTopicList(topicId, pageIndex))
                .setCache(new ResponseCallback<HttpResult<List<News>>>() {

                    @Override
                    public void onSuccess(String tag, HttpResult<List<News>> result) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.finishLoadMore();

                        // Only the data is checked, not validity. A null or empty list turns
                        // load-more off until a later first page with items turns it back on.
                        if (result.data == null || CollectionUtils.isEmpty(result.data)) {
                            if (view != null && view.isActive()) {
                                view.setLoadMoreEnabled(false);
                            }
                            return;
                        }

                        //有数据就++
                        pageIndex++;

                        // pageIndex has already moved on before filtering, so a page of only
                        // repeats still advances and appends an empty batch.
                        if (view != null && view.isActive()) {
                            removeDuplicateNews(result.data);
                            view.appendTopicList(result.data);
                            view.setLoadMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (view == null || !view.isActive()) {
                            return;
                        }

                        view.finishLoadMore();
                    }
                }).execute();
    }


    /**
     * Mutates the given list through its iterator, keeping the first item with each id and
     * dropping later ones, both within the batch and against earlier batches.
     */
    private void removeDuplicateNews(List<News> topicList) {
        if (topicList == null || CollectionUtils.isEmpty(topicList)) {
            return;
        }

        Iterator<News> iterator = topicList.iterator();
        while (iterator.hasNext()) {
            News news = iterator.next();
            if (loadedKeys.contains(news.id)) {
                iterator.remove();
            } else {
                loadedKeys.add(news.id);
            }
        }
    }

    /**
     * 加载本地存储
     */
    private TopicModel loadCache() {
        String jsonStr;
        TopicModel topicModel = new TopicModel();
        try {
            // Each topic has its own entry under TAG + topicId. An absent or empty string, or
            // malformed JSON, returns the newly constructed TopicModel.
            jsonStr = CacheUtils.getString(LibCommonInit.getContext(), TAG + topicId);
            if (!StringUtils.isEmpty(jsonStr)) {
                //使用TypeToken的getType方法能够获得包含泛型参数的类型
                Gson gson = new Gson();
                topicModel = gson.fromJson(jsonStr,
                        new TypeToken<TopicModel>() {
                        }.getType());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return topicModel;
    }


    /**
     * 保存到本地
     */
    private void saveCache(TopicModel topicModel) {
        if (topicModel == null){
            return;
        }
        // Stores under the same key loadCache reads, overwriting the previous copy for this topic.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(topicModel);
        if (!StringUtils.isEmpty(jsonStr)) {
            CacheUtils.saveString(LibCommonInit.getContext(), TAG + topicId, jsonStr);
        }
    }
}
