/*
 * Loads a topic's header info and its news list in pages, showing a locally cached copy first and
 * then refreshing it from the network. loadTopicList reads the cache, shows it if it has topic
 * info, and then calls loadFirstPage in every case. loadFirstPage resets pageIndex to 1, clears
 * loadedKeys and saves each valid response back to the cache. loadNextPage requests the current
 * pageIndex and appends the result. Both paths share pageIndex and loadedKeys, and
 * removeDuplicateNews drops any item already shown since the last first-page load.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicInfoAndListModel;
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

public class TopicListNewPresenter implements TopicBaseContract.ListPresenter {
    private static final String TAG = "News_TopicListNewPresenter";
    private TopicBaseContract.ListView2 view;
    private TopicListRepository repository;
    private String topicId;
    /**
     * Next page number to request. loadFirstPage sets it to 1, and it advances only when a
     * response carries a non-empty list, so it is 2 after a successful first page.
     */
    private int pageIndex;

    /**
     * Keys of items already passed to the view, built as type + "_" + id. removeDuplicateNews
     * fills it and loadFirstPage empties it.
     */
    private Set<String> loadedKeys = new HashSet<>();

    public TopicListNewPresenter(TopicBaseContract.ListView2 view) {
        this.view = view;
        repository = new TopicListRepository();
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

        // No subscribeOn is applied, so the cache read runs on the calling thread and only the
        // consumers move to the main scheduler. An exception thrown while reading reaches the
        // error consumer, which still goes on to loadFirstPage.
        Observable.create(new ObservableOnSubscribe<TopicInfoAndListModel>() {
            @Override
            public void subscribe(ObservableEmitter<TopicInfoAndListModel> e) throws Exception {
                TopicInfoAndListModel model = loadCache();
                e.onNext(model);
            }
        }).observeOn(MainScheduler.get())
                .subscribe(new ValueConsumer<TopicInfoAndListModel>() {
                    @Override
                    protected void consume(TopicInfoAndListModel model) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        //如果有缓存可以显示一份缓存
                        if (model != null && model.topicInfo != null) {
                            // Cached items are recorded in loadedKeys here, but loadFirstPage
                            // clears the set before its request, so the network first page is not
                            // filtered against this cached list.
                            removeDuplicateNews(model.topicList);
                            view.showTopicInfo(model.topicInfo);
                            view.showTopicList(model.topicList);
                            view.finishRefresh();
                            view.hideLoading();
                        }
                        // Runs whether or not cached data was shown, so a cached view is always
                        // followed by a network refresh.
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
        if (loadedKeys != null) {
            loadedKeys.clear();
        }
        RxHttp.newRequest(repository.getTopicInfoAndList(topicId, true, pageIndex)).setCache(new ResponseCallback<HttpResult<TopicInfoAndListModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<TopicInfoAndListModel> result) {
                if (view != null && view.isActive()) {
                    view.finishRefresh();
                    if (PageStateHelper.isResultValid(result)) {
                        TopicInfoAndListModel model = result.data;
                        // The whole result is cached before topicInfo is checked, so a response
                        // without topic info is still saved; loadTopicList skips such a cache.
                        saveCache(model);
                        if (model.topicInfo != null) {
                            view.hideLoading();
                            view.showTopicInfo(model.topicInfo);
                            if (!CollectionUtils.isEmpty(model.topicList)) {
                                pageIndex++;
                                removeDuplicateNews(model.topicList);
                                view.setLoadMoreEnabled(true);
                            } else {
                                view.setLoadMoreEnabled(false);
                            }
                            // Called even for an empty list, which replaces whatever the cache had
                            // shown with nothing.
                            view.showTopicList(model.topicList);
                        } else {
                            //不显示话题内容
                            view.showEmpty();
                        }
                    } else {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view != null && view.isActive()) {
                    view.finishRefresh();
                    view.hideLoading();
                    // A list already filled from the cache stays visible; the error state appears
                    // only when nothing is shown.
                    if (view.isListEmpty()) {
                        view.showError();
                    }
                }
            }
        }).execute();
    }

    @Override
    public void loadNextPage() {
        RxHttp.newRequest(repository.getTopicInfoAndList(topicId, false, pageIndex)).setCache(new ResponseCallback<HttpResult<TopicInfoAndListModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<TopicInfoAndListModel> result) {
                if (view == null || !view.isActive()){
                    return;
                }
                view.finishLoadMore();
                // An invalid response leaves load-more enabled, so the next attempt asks for the
                // same pageIndex again.
                if (!PageStateHelper.isResultValid(result)){
                    return;
                }
                if (CollectionUtils.isEmpty(result.data.topicList)){
                    if (view != null && view.isActive()){
                        view.setLoadMoreEnabled(false);
                    }
                    return;
                }
                // pageIndex advances on the raw size before duplicates are removed. A page made
                // entirely of repeats therefore still moves on and appends an empty list, with
                // load-more kept on.
                pageIndex++;
                if (view == null || !view.isActive()){
                    return;
                }
                removeDuplicateNews(result.data.topicList);
                view.appendTopicList(result.data.topicList);
                view.setLoadMoreEnabled(true);

            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view == null || !view.isActive()){
                    return;
                }
                view.finishLoadMore();
            }
        }).execute();
    }


    /**
     * Filters the list in place, so the list the caller passes to the view afterwards is the
     * filtered one. The first occurrence of a key wins, which also drops repeats inside a single
     * batch.
     */
    private void removeDuplicateNews(List<News> topicList) {
        if (topicList == null || CollectionUtils.isEmpty(topicList)) {
            return;
        }

        Iterator<News> iterator = topicList.iterator();
        while (iterator.hasNext()) {
            News news = iterator.next();
            if (loadedKeys.contains(news.type + "_" + news.id)) {
                iterator.remove();
            } else {
                loadedKeys.add(news.type + "_" + news.id);
            }
        }
    }

    /**
     * 加载本地存储
     */
    private TopicInfoAndListModel loadCache() {
        String jsonStr;
        TopicInfoAndListModel model = new TopicInfoAndListModel();
        try {
            // The key is TAG + topicId, so each topic has its own entry. A missing or empty
            // string, or malformed JSON, leaves the freshly constructed model as the result.
            jsonStr = CacheUtils.getString(LibCommonInit.getContext(), TAG + topicId);
            if (!StringUtils.isEmpty(jsonStr)) {
                //使用TypeToken的getType方法能够获得包含泛型参数的类型
                Gson gson = new Gson();
                model = gson.fromJson(jsonStr,
                        new TypeToken<TopicInfoAndListModel>() {
                        }.getType());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return model;
    }


    /**
     * 保存到本地
     */
    private void saveCache(TopicInfoAndListModel topicModel) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(topicModel);
        if (!StringUtils.isEmpty(jsonStr)) {
            CacheUtils.saveString(LibCommonInit.getContext(), TAG + topicId, jsonStr);
        }
    }
}
