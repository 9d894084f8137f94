/*
 * Builds the auto show home feed as one flat list of title rows and items, first from two cached
 * responses and then from the network. loadHome reads both cached bodies from the key store,
 * parses and flattens them, hands the result to the view and then calls refreshHome. refreshHome
 * zips the two requests, writes each usable response back to the key store and rebuilds the list
 * with the same helpers, so cached and network output have the same shape. The items field holds
 * the rows last shown, and pageNo holds the next page of the second section for loadMore.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.autoshow.AutoShowNewCar;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.BaseMoreAndList;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.autoshowfl.AutoShowNewsModel;
import com.ralvadex.news.model.autoshowfl.support.FlAutoShowModelDefine;
import com.ralvadex.news.model.autoshowfl.support.FlAutoShowModelParser;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AutoShowPresenterImpl implements AutoShowContract.Presenter {

    private AutoShowContract.View2 view;
    private AutoShowRepository dataSource;

    /**
     * Next page of the second section to request. refreshHome resets it to 1, and each non-empty
     * page moves it on by one: after the first page arrives it is 2.
     */
    private int pageNo;

    /**
     * Rows currently on screen, cleared and refilled on each full load and passed to
     * view.showData. loadMore appends through the view and leaves this list unchanged.
     */
    private List<IAutoShowData> items = new ArrayList<>();

    public AutoShowPresenterImpl(AutoShowContract.View2 view) {
        this.view = view;
        this.dataSource = new AutoShowRepository();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadHome() {

        // No scheduler is applied to this Observable, so the cache read and parsing run on the
        // thread that subscribes.
        Observable.create(new ObservableOnSubscribe<List<IAutoShowData>>() {

            @Override
            public void subscribe(ObservableEmitter<List<IAutoShowData>> emitter) {
                List<IAutoShowData> results = new ArrayList<>();

                try {

                    Gson gson = new Gson();

                    // 1. 读缓存
                    String firstCache = HashedKeyStore.getValue("https://mapi.autoportal.example/web_exhibition/api/v1/commonhome/getFirst");
                    // A missing or empty first cache adds nothing, and the list can still be
                    // filled from the second cache.
                    if (!TextUtils.isEmpty(firstCache)) {
                        List<BaseMoreAndList> firstSections = FlAutoShowModelParser.getInstence().transformJsonArrayToListWrapper(firstCache);
                        markNewCarSection(firstSections);
                        flattenList(firstSections, results);
                    }

                    // 2. 读缓存
                    String secondCache = HashedKeyStore.getValue("https://mapi.autoportal.example/web_exhibition/api/v1/commonhome/getSecond");
                    if (!TextUtils.isEmpty(secondCache)) {
                        // The second cache holds the whole response envelope, because refreshHome
                        // stores originJsonString, so it is parsed back as an HttpResult rather
                        // than as a bare list.
                        HttpResult<AutoShowNewsModel> result = gson.fromJson(secondCache, new TypeToken<HttpResult<AutoShowNewsModel>>() {
                        }.getType());
                        if (PageStateHelper.isResultValid(result)) {
                            if (!CollectionUtils.isEmpty(result.data.list)) {
                                List<IAutoShowData> data = new ArrayList<>();
                                // The title row goes before the section's entries; addTitle adds
                                // nothing when the title is empty.
                                addTitle(data, result.data.title, result.data.moreUrl, "");
                                if (!CollectionUtils.isEmpty(result.data.list)) {
                                    markPosition("zhuanjiashuoche", "zhuanjiamokuai", result.data.list);
                                    data.addAll(result.data.list);
                                }

                                if (!CollectionUtils.isEmpty(data)) {
                                    results.addAll(data);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even after a caught exception, so the subscriber always gets exactly
                    // one list, possibly partial or empty, followed by onComplete.
                    emitter.onNext(results);
                    emitter.onComplete();
                }


            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleResult((List<IAutoShowData>) o);
            }

            private void handleResult(List<IAutoShowData> result) {
                // Load-more stays off while only cached rows are shown; refreshHome turns it on
                // once the network returns rows.
                view.setLoadMoreFinished(false);
                if (!CollectionUtils.isEmpty(result)) {
                    view.showContent();
                    items.clear();
                    items.addAll(result);
                    view.showData(items);
                } else {
                    // An empty cache shows the load error, and refreshHome still runs below to
                    // fetch from the network.
                    view.showLoadError();
                }

                refreshHome();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            private void handleError(Throwable throwable) {
                if (view == null || !view.isActive()) return;
                view.showLoadError();
                refreshHome();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshHome() {
        // Set before the zip is built, so the second request asks for page 1, and the increment in
        // combine leaves pageNo at 2 for the first loadMore.
        pageNo = 1;
        RxHttp.newRequest(Observable.zip(dataSource.getCommonHomeFirst(), dataSource.getCommonHomeSecond(pageNo), new io.reactivex.functions.BiFunction() {
            @Override
            public Object apply(Object firstResponse, Object secondResponse) throws Exception {
                return combine((HttpResult<String>) firstResponse, (HttpResult<AutoShowNewsModel>) secondResponse);
            }

            // Runs once both responses have arrived. Each half contributes on its own, so rows
            // from one valid response survive a failed other. The envelope is always marked with
            // status 1, so onSuccess decides only by whether the list is empty.
            private HttpResult<List<IAutoShowData>> combine(HttpResult<String> firstResult, HttpResult<AutoShowNewsModel> secondResult) {
                List<IAutoShowData> finalResult = new ArrayList<>();
                if (PageStateHelper.isResultValid(firstResult)) {
                    if (!TextUtils.isEmpty(firstResult.data)) {
                        // The raw first-section JSON is stored before it is parsed, so loadHome
                        // can replay it on the next start.
                        HashedKeyStore.putValue("https://mapi.autoportal.example/web_exhibition/api/v1/commonhome/getFirst", firstResult.data);
                        List<BaseMoreAndList> results = FlAutoShowModelParser.getInstence().transformJsonArrayToListWrapper(firstResult.data);
                        markNewCarSection(results);
                        flattenList(results, finalResult);
                    }
                }
                if (PageStateHelper.isResultValid(secondResult)) {
                    if (!CollectionUtils.isEmpty(secondResult.data.list)) {
                        // Only a valid response with a non-empty list overwrites the stored second
                        // section, so an empty page keeps the previous cache.
                        HashedKeyStore.putValue("https://mapi.autoportal.example/web_exhibition/api/v1/commonhome/getSecond", secondResult.originJsonString);
                        List<IAutoShowData> data = new ArrayList<>();
                        AutoShowNewsModel newsModel = secondResult.data;
                        addTitle(data, newsModel.title, newsModel.moreUrl, "");
                        if (!CollectionUtils.isEmpty(secondResult.data.list)) {
                            markPosition("zhuanjiashuoche", "zhuanjiamokuai", secondResult.data.list);
                            data.addAll(secondResult.data.list);
                            pageNo++;
                        }
                        if (!CollectionUtils.isEmpty(data)) {
                            finalResult.addAll(data);
                        }
                    }
                }
                HttpResult<List<IAutoShowData>> results = new HttpResult<>();
                results.status = 1;
                results.data = finalResult;
                return results;
            }
        })).setCache(new ResponseCallback<HttpResult<List<IAutoShowData>>>() {
            @Override
            public void onSuccess(String tag, HttpResult<List<IAutoShowData>> result) {
                if (view == null || !view.isActive()) return;

                List<IAutoShowData> data = null;
                if (result != null) data = result.data;
                if (!CollectionUtils.isEmpty(data)) {
                    // Rows arrived, so load-more is turned on. items is replaced outright rather
                    // than merged with the cached rows.
                    view.setLoadMoreFinished(true);
                    items.clear();
                    items.addAll(data);
                    view.showData(items);
                } else {
                    view.setLoadMoreFinished(false);
                    view.onLoadError();
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                if (view == null || !view.isActive()) return;
                view.onLoadError();
            }
        }).execute();
    }

    /**
     * Tags each news item in place with the two section strings and its zero-based index in the
     * list; for example, the third item gets position 2.
     */
    private void markPosition(String crgn, String cttitle, List<AutoShowNews> list) {

        if (CollectionUtils.isEmpty(list)) return;

        int length = list.size();
        for (int i = 0; i < length; i++) {
            AutoShowNews item = list.get(i);
            item.cttitle = cttitle;
            item.position = i;
            item.crgn = crgn;
        }
    }

    /**
     * Adds a title row only when title is non-empty, with titleJumpUrl as its more link.
     */
    private void addTitle(List<IAutoShowData> data, String title, String titleJumpUrl, String dataJumpUrl) {
        if (!TextUtils.isEmpty(title)) {
            AutoShowTitleModel topic = new AutoShowTitleModel();
            topic.title = title;
            topic.moreUrl = titleJumpUrl;
            data.add(topic);
        }
    }

    /**
     * 给新车速递模块的条目设置位置信息
     */
    private void markNewCarSection(List<BaseMoreAndList> results) {
        // Only AutoShowNewCar sections have their items tagged, and other section types pass
        // through unchanged.
        for (BaseMoreAndList result : results) {
            if (result instanceof AutoShowNewCar) {
                AutoShowNewCar model = (AutoShowNewCar) result;
                markPosition("xinchesudi", "xinchesudimokuai", model.list);
            }
        }
    }

    /**
     * 需要展开的模块 --> 标题 + list 中的各个 item
     */
    private void flattenList(List<BaseMoreAndList> source, List<IAutoShowData> target) {

        if (CollectionUtils.isEmpty(source)) return;

        int length = source.size();
        for (int i = 0; i < length; i++) {
            BaseMoreAndList baseModel = source.get(i);
            // Sections flagged for expansion add their title and then each list item as separate
            // rows. Other sections, and flagged ones with an empty list, add their title and the
            // section object itself as one row. For example, a titled, flagged section with 3
            // items adds 4 rows.
            if (FlAutoShowModelDefine.needListToItemList(baseModel) && !CollectionUtils.isEmpty(baseModel.list)) {
                addTitle(target, baseModel.title, baseModel.moreUrl, "");
                target.addAll(baseModel.list); // 添加到target
            } else {
                addTitle(target, baseModel.title, baseModel.moreUrl, "");
                target.add(baseModel);
            }
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void loadMore() {
        // Uses the current pageNo, which refreshHome has already moved past page 1. pageNo only
        // advances when a page comes back non-empty, so a failed or invalid page is requested
        // again next time.
        RxHttp.newRequest(dataSource.getCommonHomeSecond(pageNo))
                .setCache(new ResponseCallback<HttpResult<AutoShowNewsModel>>() {

                    @Override
                    public void onSuccess(String tag, HttpResult<AutoShowNewsModel> result) {
                        if (view == null || !view.isActive()) return;

                        if (PageStateHelper.isResultValid(result)) {
                            AutoShowNewsModel data = result.data;
                            if (data != null) {
                                List<AutoShowNews> list = data.list;
                                if (!CollectionUtils.isEmpty(list)) {
                                    pageNo++;
                                    // New rows go to the view through appendData, and the items
                                    // list is not extended.
                                    view.setLoadMoreFinished(true);
                                    view.appendData(new ArrayList<IAutoShowData>(list));
                                } else {
                                    // A valid but empty page turns load-more off.
                                    view.setLoadMoreFinished(false);
                                }
                            }
                        } else {
                            view.onLoadError();
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        if (view == null || !view.isActive()) return;
                        view.onLoadError();
                    }
                }).execute();
    }


    @Override
    public void refresh() {
    }
}
