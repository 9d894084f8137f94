/*
 * Shows one channel's program info and program pages: first from a stored bundle, then from two
 * network requests joined into one result. loadFirstPage reads the bundle for channelId on the IO
 * scheduler, shows whatever it holds, and then always calls loadPrograms. loadPrograms zips the
 * info request with detail page 1, sorts the pair into empty, failed or partial success, stores a
 * non-empty bundle and updates the view. loadMore requests further detail pages, and the shared
 * page field counts them. setChannelId must be called before loading, because channelId is part of
 * both the requests and the cache key.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ProgramPresenter implements ProgramContract.ProgramPresenter {

    /**
     * Joined with channelId to form the cache key; changing this text makes earlier stored bundles
     * unreachable.
     */
    private static final String cacheKeyPrefix = "ProgramPresneter_new_";
    private ProgramContract.ProgramView view;
    private ProgramRepository repository;
    /**
     * Next detail page to request; loadPrograms sets 1 and moves to 2 when page 1 has items, and
     * loadMore moves on only after a non-empty page.
     */
    private int page;
    private String channelId;

    public ProgramPresenter(ProgramContract.ProgramView view, ProgramRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * A refresh re-reads and re-shows the stored bundle before asking the network again.
     */
    @Override
    public void refresh() {
        loadFirstPage();
    }

    /**
     * 解决进入页面时 从缓存加数据的恶心逻辑
     */
    public void loadFirstPage() {
        // When nothing is stored, loadFromCache returns null, and RxJava 2 rejects a null onNext
        // as an error, so that case lands in the error consumer, which also calls
        // loadPrograms(false).
        Observable.create(new ObservableOnSubscribe<ProgramBundle>() {
            @Override
            public void subscribe(ObservableEmitter<ProgramBundle> emitter) throws Exception {
                emitter.onNext(loadFromCache());
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(com.ralvadex.libcommon.tools.MainScheduler.get())
                .subscribe(new Consumer<ProgramBundle>() {
                    @Override
                    public void accept(ProgramBundle bundle) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }
                        if (bundle != null) {
                            view.showProgramInfo(bundle.programInfo);
                            view.showPrograms(bundle.programModel);//仅显示item
                            // Refresh and loading indicators end here only if the stored bundle
                            // has info or items; otherwise they stay until the network answers.
                            if ((bundle.programModel != null && !CollectionUtils.isEmpty(bundle.programModel.list)) || bundle.programInfo != null) {
                                view.finishRefresh();
                                view.hideLoading();
                            }
                        }
                        loadPrograms(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }
                        loadPrograms(false);
                    }
                });
    }

    /**
     * 并行请加载界面 显示界面 拉取更多数据
     */
    public void loadPrograms(final boolean isFromCSCallback) {
        // Reset here, so the zip function's page++ always leaves 2 after a non-empty first page.
        page = 1;
        // zip waits for both requests and merges them into one HttpResult with status 1, so a
        // single callback handles both.
        RxHttp.newRequest(Observable
                .zip(repository.getProgramInfo(channelId), repository.getProgramDetail(channelId, page),
                        new io.reactivex.functions.BiFunction<HttpResult<ProgramInfo>, HttpResult<ProgramModel>, HttpResult<ProgramBundle>>() {
                            @Override
                            public HttpResult<ProgramBundle> apply(HttpResult<ProgramInfo> programInfoHttpResult, HttpResult<ProgramModel> programModelHttpResult) throws Exception {
                                ProgramBundle bundle = new ProgramBundle();
                                //都为空 并且都请求成功的， 视为空状态 否则 显示失败状态 在只有一个成功的情况下 视为成功
                                if (programInfoHttpResult.data == null && (programModelHttpResult.data == null
                                        || CollectionUtils.isEmpty(programModelHttpResult.data.list))) {
                                    // Returned before saveToCache, so an empty answer never
                                    // overwrites the stored bundle.
                                    if (programInfoHttpResult.isSuccess() && programModelHttpResult.isSuccess()) {
                                        bundle.empty = true;
                                        HttpResult<ProgramBundle> result = new HttpResult<>();
                                        result.data = bundle;
                                        result.status = 1;
                                        return result;
                                    }
                                    if (!programInfoHttpResult.isSuccess() && !programModelHttpResult.isSuccess()) {
                                        return null;
                                    }
                                }
                                // Each part is taken on its own, so one failed request still
                                // leaves the other part to show.
                                if (programInfoHttpResult != null && programInfoHttpResult.data != null) {
                                    bundle.programInfo = programInfoHttpResult.data;
                                }
                                if (programModelHttpResult != null && programModelHttpResult.data != null &&
                                        !CollectionUtils.isEmpty(programModelHttpResult.data.list)) {
                                    bundle.programModel = programModelHttpResult.data;
                                    page++;
                                }
                                // Stores every non-empty outcome, including a bundle with both
                                // parts null when one request failed and the other was empty.
                                saveToCache(bundle);
                                HttpResult<ProgramBundle> bundleHttpResult = new HttpResult<>();
                                bundleHttpResult.data = bundle;
                                bundleHttpResult.status = 1;
                                return bundleHttpResult;
                            }
                        })).setCache(new ResponseCallback<HttpResult<ProgramBundle>>() {
            @Override
            public void onSuccess(String s, HttpResult<ProgramBundle> result) {
                if (view == null || !view.isActive()) return;
                view.finishRefresh();
                view.hideLoading();
                if (PageStateHelper.isResultValid(result)) {
                    ProgramBundle data = result.data;
                    if (data != null) {
                        // The empty page is shown only when the view has nothing yet; content
                        // shown from the stored bundle stays in place.
                        if (data.empty && view.isContentEmpty()) {
                            //为空状态
                            view.showEmpty();
                        } else {
                            view.showProgramInfo(data.programInfo);
                            view.showPrograms(data.programModel);//仅显示item
                            // hasMore follows whether page 1 had items, since no page size is
                            // checked.
                            if (data.programModel == null || CollectionUtils.isEmpty(data.programModel.list)) {
                                view.setHasMore(false);
                            } else {
                                view.setHasMore(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String s, Throwable throwable) {
                if (view == null || !view.isActive()) return;
                view.finishRefresh();
                view.hideLoading();
                // On failure the error page appears only over empty content, so a shown stored
                // bundle survives a network failure.
                if (view.isContentEmpty()) {
                    view.showError();
                }
            }
        })
                .execute();
    }


    public void setChannelId(String id) {
        this.channelId = id;
    }

    @Override
    public void loadMore() {
        // Uses page as loadPrograms or an earlier loadMore left it; finishLoadMore runs even when
        // the view is no longer active.
        repository.getProgramDetail(channelId, page)
                .subscribe(new Consumer<HttpResult<ProgramModel>>() {
                                        @Override
                                        public void accept(HttpResult<ProgramModel> programModelHttpResult) throws Exception {
                                            view.finishLoadMore();
                                            if (view.isActive() && programModelHttpResult != null && programModelHttpResult.data != null
                                                    && !CollectionUtils.isEmpty(programModelHttpResult.data.list)) {
                                                view.appendPrograms(programModelHttpResult.data);
                                                page++;
                                                view.setHasMore(true);
                                            } else {
                                                // An empty or missing page, or an inactive view,
                                                // ends paging; page is not advanced.
                                                view.setHasMore(false);
                                            }
                                        }
                                    },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.finishLoadMore();
                                // A failed request also stops paging, so further pages are not
                                // offered after one error.
                                view.setHasMore(false);
                            }
                        });
    }


    /**
     * Returns null when nothing is stored for the current channelId or the JSON no longer parses;
     * the parse error is dropped so loading goes on from the network.
     */
    private ProgramBundle loadFromCache() {
        ProgramBundle bundle = null;
        try {
            String json = CacheUtils.getString(LibCommonInit.getContext(), cacheKeyPrefix + channelId);
            if (!StringUtils.isEmpty(json)) {
                bundle = new Gson().fromJson(json, new TypeToken<ProgramBundle>() {
                }.getType());
            }
        } catch (JsonSyntaxException e) {

        }
        return bundle;
    }

    /**
     * Serializes on the calling thread but writes in the background; channelId is read when the
     * write runs, not when it is queued.
     */
    private void saveToCache(final ProgramBundle bundle) {
        if (bundle == null) {
            return;
        }
        final String json = new Gson().toJson(bundle);
        if (!StringUtils.isEmpty(json)) {
            ThreadHelper.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    CacheUtils.saveString(LibCommonInit.getContext(), cacheKeyPrefix + channelId, json);
                }
            });
        }
    }


    /**
     * Payload both of the zip result and of the stored cache, so its fields are the JSON shape on
     * disk.
     */
    public class ProgramBundle {
        public ProgramModel programModel;
        public ProgramInfo programInfo;
        public boolean empty;//true代表网络请求都成功且都为空
    }
}
