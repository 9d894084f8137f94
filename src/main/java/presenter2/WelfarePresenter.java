/*
 * Drives the welfare page: signing in, the sign-task card, the welfare task list and two
 * config-driven banner areas. The task list and sign task come as cache results from disk or from
 * the network, so hasNetData and firstDiskLoad decide which disk results still reach the view. A
 * network sign-task result stores its token through TokenHelper and, when asked, triggers
 * loadBanners afterward. Sign-in goes through a RequestManager2 kept in requestExecutor so release
 * can release it.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.config.finals.ConfigCache;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.RequestCallback;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.news.model.event.UserEvent;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;
import com.ralvadex.personalcenter.tools.ErrorReporter;
import com.ralvadex.personalcenter.tools.TokenHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.bundleforbundle.event.AppEventBus;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WelfarePresenter implements WelfareContract.Presenter {

    /**
     * Only the first disk-cached sign task is shown; later disk results are dropped, while network
     * results are shown each time.
     */
    private boolean firstDiskLoad = true;
    private boolean welfareListLoaded = true;
    /**
     * A disk-cached welfare list reaches the view only while this is true; a successful, non-empty
     * list sets it to true.
     */
    private boolean hasNetData = true;
    private final WelfareContract.View2 view;
    private final CoinTaskApi repository;
    /**
     * Holds the RequestManager2 of the latest signIn call; each call replaces it, so release only
     * frees the most recent one.
     */
    private RequestManager2 requestExecutor;

    public WelfarePresenter(WelfareContract.View2 view) {
        this.view = view;
        this.repository = new CoinTaskApi();
    }

    @Override
    public void signIn() {
        // The sign button is disabled before the request so it cannot be tapped again while the
        // request is pending; both callbacks enable it again.
        view.setSignEnabled(false);
        io.reactivex.Observable<HttpResult<SignData>> observable = repository.signIn();
        if (observable != null) {
            requestExecutor = new RequestManager2<>(new RequestCallback<SignData>(view) {
                @Override
                public void onSuccess(SignData data) {
                    view.setSignEnabled(true);
                    // A null result, an unsigned result or an inactive view all end in the sign
                    // error toast.
                    if (null != data && data.isSigned()
                            && view.isActive()) {
                        view.onSignSucceeded();
                        view.showSignResult(data);
                        // The same event goes to the local EventBus and, serialized with Gson, to
                        // AppEventBus under id 1005.
                        UserEvent event = new UserEvent(10, "signSuccess");
                        EventBus.getDefault().post(event);
                        // 通知签到成功
                        AppEventBus.getInstance()
                                .post(1005, new Gson().toJson(event));
                    } else {
                        ToastUtils.show(R.string.personcenter_sign_error);
                    }
                }

                @Override
                protected void onError(Throwable e) {
                    view.setSignEnabled(true);
                    ToastUtils.show(R.string.personcenter_sign_error);
                }
            });
            requestExecutor.request(null, observable);
        }
    }

    @Override
    public void refresh() {
        // Reloads banners and the sign task side by side; the sign task here does not trigger
        // another banner load.
        loadBanners();
        loadSignTask(false);
    }

    public void refreshSignTask() {
        // Passing true makes a network sign-task result call loadBanners, so banners load after
        // the new token is stored.
        loadSignTask(true);
    }

    public void refreshAll() {
        // Reloads the sign task and the welfare list but not the config banners.
        loadSignTask(false);
        loadWelfareList();
    }

    @SuppressLint("CheckResult")
    public void loadBanners() {
        // Loads the same coin task packages as loadWelfareList and shows them with
        // showWelfareList, but ignores errors; it then reads the two banner configs.
        repository.getCoinTaskPackages().subscribe(new ResultObserver<CacheResult<HttpResult<List<WelfareCenter>>>>() {
            @Override
            public void handleSuccess(CacheResult<HttpResult<List<WelfareCenter>>> o) {
                onResult(o);
            }

            public void onResult(CacheResult<HttpResult<List<WelfareCenter>>> cacheResult) {
                // A disk result is dropped while hasNetData is false; network results pass
                // whenever the view is active.
                if (cacheResult.getFrom() == ResultFrom.Disk) {
                    if (!hasNetData) return;
                }
                if(view.isActive()) {
                    if (cacheResult.getData().isSuccess() && !CollectionUtils.isEmpty(cacheResult.getData().data) ) {
                        hasNetData = true;
                    }
                    view.showWelfareList (cacheResult.getData().data);
                }
            }

            @Override
            public void handleError(Throwable t) {
            }
        });
        // The cover comes from the bannerImage2 config, moved to the main thread first: it passes
        // only when the value is a non-empty list whose first element is a WelfareCover, and only
        // that first element is shown; errors are ignored.
        ConfigCache.get("bannerImage2", new TypeToken<List<WelfareCover>>() {
        }.getType())
                .observeOn(MainScheduler.mainThread())
                .filter(o -> {
                    return o instanceof List && !CollectionUtils.isEmpty((List) o)
                            && ((List) o).get(0) instanceof WelfareCover;
                })
                .map(o -> {
                    List<WelfareCover> welfareCovers = (List<WelfareCover>) o;
                    return welfareCovers.get(0);
                })
                .subscribe(cover -> {
                    view.showCover(cover);
                }, e -> {

                });

        // bannerImage1 follows the same check on its first element but hands the whole list to the
        // view.
        ConfigCache.get("bannerImage1", new TypeToken<List<WelfareItem>>() {
        }.getType())
                .observeOn(MainScheduler.mainThread())
                .filter(o -> {
                    return o instanceof List && !CollectionUtils.isEmpty((List) o)
                            && ((List) o).get(0) instanceof WelfareItem;
                })
                .subscribe(o -> {
                    List<WelfareItem> welfareItems = (List<WelfareItem>) o;
                    view.showBannerItems (welfareItems);
                }, e -> {

                });
    }
    @Override
    public void loadWelfareList() {
        // Unlike loadBanners, a failure here shows the list error when the view is active.
        repository.getCoinTaskPackages().subscribe(new ResultObserver<CacheResult<HttpResult<List<WelfareCenter>>>>() {
            @Override
            public void handleSuccess(CacheResult<HttpResult<List<WelfareCenter>>> o) {
                onResult(o);
            }

            public void onResult(CacheResult<HttpResult<List<WelfareCenter>>> cacheResult) {
                if (cacheResult.getFrom() == ResultFrom.Disk) {
                    if (!hasNetData) return;
                }
                if(view.isActive()) {
                    if (cacheResult.getData().isSuccess() && !CollectionUtils.isEmpty(cacheResult.getData().data) ) {
                        hasNetData = true;
                    }
                    view.showWelfareList (cacheResult.getData().data);
                }
            }

            @Override
            public void handleError(Throwable t) {
                if (view.isActive()) {
                    view.showWelfareListError();
                }
            }
        });

    }

    @Override
    public void loadSignTask(boolean refresh) {
        repository.getSignTask()
                .subscribe(new ResultObserver<CacheResult<HttpResult<SignTaskData>>>() {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<SignTaskData>> o) {
                        onResult(o);
                    }

                    public void onResult(CacheResult<HttpResult<SignTaskData>> httpResultCacheResult) {
                        if (null != httpResultCacheResult && view.isActive()) {
                            HttpResult<SignTaskData> httpResult = httpResultCacheResult.getData();
                            if (httpResult != null && httpResult.data != null) {
                                // Disk and network results take different paths: disk data is
                                // marked not-from-net and shown once, network data is marked
                                // from-net, its token stored, and it is shown each time.
                                if (httpResultCacheResult.getFrom() == ResultFrom.Disk) {
                                    if (firstDiskLoad) {
                                        firstDiskLoad = false;
                                        httpResult.data.setFromNet(false);
                                        view.showSignTask(httpResult.data);
                                    }
                                } else {
                                    httpResult.data.setFromNet(true);
                                    TokenHelper.setToken(httpResult.data.getToken());
                                    view.showSignTask(httpResult.data);
                                    // refreshSignTask passes true here; refresh and refreshAll
                                    // pass false.
                                    if (refresh) {
                                        loadBanners();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (view.isActive()) {
                            ErrorReporter.report(t);
                            // 没有缓存时显示整页失败
                            if (!RxCacheProvider.getInstance().hasCache("personal_cointaskpresnter_singtask")) {
                                view.showSignTaskFailed();
                            } else {
                                // When a cached sign task exists, the page keeps it and only an
                                // error flag is passed.
                                view.showSignTaskError(true);
                            }
                        }
                    }
                });
    }

    /**
     * Frees the sign-in request manager if signIn has run; the cache and config subscriptions are
     * not held here, so they are not affected.
     */
    public void release() {
        if(requestExecutor!=null){
            requestExecutor.release();
        }
    }
}
