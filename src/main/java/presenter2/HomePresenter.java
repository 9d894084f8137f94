/*
 * Home-screen presenter in which each public method starts its own request through the shared
 * HomeRepository, RxHttp, the ad SDK or the config reader, and forwards the result to HomeView, in
 * most paths only when the view is non-null and active. Tab loading is the one multi-step flow.
 * loadTabs takes tabs from HomeDataLoader, or builds defaults from the TabOrder enum if that
 * fails, then de-duplicates, weight-sorts and shows them. It then calls loadHomeTabs to sync with
 * the server, which also stores the returned city IDs in NewsPrefs. The requests share no state
 * besides view and api, so they may be started in any order.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.news.constant.TabOrder;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.LiveStateModel;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;
import com.ralvadex.news.model.UserLoveModel;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.net.AdSDKManager.Position;
import com.ralvadex.news.untils.HomeDataLoader;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter2 implements HomeContract.HomePresenter {

    public static final String KEY_TANDOU_TEXT_BG = "tandouTextBg";

    public static final String KEY_OPERATION_POSITION_IMAGE = "operationPositionImage";

    /**
     * Preference key under which saveCityIds stores the city ID list as JSON, or an empty string
     * when there is none.
     */
    public static final String KEY_NEWS_INDEX_CITY_IDS = "news_index_cityids";

    private HomeContract.HomeView view;
    /**
     * A single repository instance, built in the constructor and reused by every request method.
     */
    private final HomeRepository api;

    public HomePresenter(HomeContract.HomeView view) {
        this.view = view;
        api = new HomeRepository();
    }

    @Override
    public void onRefresh() {
        // Fetches the red payment time. The outcome goes to the callback passed to setCache, and
        // failures are ignored.
        RxHttp.newRequest(api.getRedPaymentTime())
                .setCache(new ResponseCallback<HttpResult<RedPaymentTimeModel>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<RedPaymentTimeModel> data) {
                        handleRedPaymentTime(tag, data);
                    }

                    public void handleRedPaymentTime(String tag, HttpResult<RedPaymentTimeModel> result) {
                        // A result is shown only when it has a success flag, non-null data, and a
                        // non-null, active view.
                        if (result.isSuccess() && result.data != null && view != null && view.isActive()) {
                            view.showRedPaymentTime(result.data);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                    }
                })
                .execute();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(Activity activity) {
        // Both two-floor ad positions are requested together through one AdListLoader.
        Position[] positions = new Position[]{
                Position.INDEX_TWO_FLOOR,
                Position.INDEX_TWO_FLOOR_S
        };
        AdSDKManager.setScreenWidth(NewsTools.getScreenHeightWithVirtual(activity));
        AdListLoader loader = new AdListLoader(AdSDKManager.buildPositionRequests(positions));
        AdObservable observable = new AdObservable(loader);
        // Results are observed on the scheduler returned by MainScheduler.get() before the view is
        // touched.
        observable.observeOn(com.ralvadex.libcommon.tools.MainScheduler.get()).subscribe(new HttpObserver<List<AdBean>>() {
            @Override
            public void onResult(@Nullable List<AdBean> result) {
                // Only the first ad is examined, and it is stored under "floor" only if it has at
                // least one picture URL. Example: an empty result, or a first ad with no pictures,
                // yields an empty map, which is still shown.
                Map<String, Object> config = new HashMap<>();
                if (!CollectionUtils.isEmpty(result)) {
                    AdBean adBean = result.get(0);
                    String[] picUrls = adBean.getPicUrls();
                    if (picUrls != null && picUrls.length > 0) {
                        config.put("floor", adBean);
                    }
                }
                // Without an active view or a network connection, the config is dropped rather
                // than kept for later.
                if (view != null && view.isActive() && NetworkUtils.isConnected()) {
                    view.showConfig(config);
                }
            }
        });
    }

    /**
     * Example: ["1","2"] is stored as its Gson JSON text and null or an empty list as an empty
     * string. Any exception is printed and swallowed.
     */
    public void saveCityIds(List<String> cityIds) {
        try {
            if (CollectionUtils.isEmpty(cityIds)) {
                NewsPrefs.putString(KEY_NEWS_INDEX_CITY_IDS, "");
            } else {
                String s = new Gson().toJson(cityIds);
                NewsPrefs.putString(KEY_NEWS_INDEX_CITY_IDS, s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends at most one banner per header position, in the fixed order 6, 7, 8, 9, 10, each
     * wrapping the first ad whose pid matches that position. Example: ads matching positions 8, 6
     * and 6 add two beans: the first position-6 ad, then the position-8 ad. Both lists must be
     * non-null, and contents must accept additions.
     */
    private void fillHeaderBanners(List<IndexHeaderBannerBean> contents, List<AdBean> advertises) {
        for (int i = 0; i < advertises.size(); i++) {
            AdBean adBean = advertises.get(i);
            if (AdSDKManager.Position.INDEX_HEADER_BANNER_6.getPid() == adBean.getPid()) {
                IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
                bean.adBean = adBean;
                contents.add(bean);
                break;
            }
        }
        for (int i = 0; i < advertises.size(); i++) {
            AdBean adBean = advertises.get(i);
            if (AdSDKManager.Position.INDEX_HEADER_BANNER_7.getPid() == adBean.getPid()) {
                IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
                bean.adBean = adBean;
                contents.add(bean);
                break;
            }
        }
        for (int i = 0; i < advertises.size(); i++) {
            AdBean adBean = advertises.get(i);
            if (AdSDKManager.Position.INDEX_HEADER_BANNER_8.getPid() == adBean.getPid()) {
                IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
                bean.adBean = adBean;
                contents.add(bean);
                break;
            }
        }
        for (int i = 0; i < advertises.size(); i++) {
            AdBean adBean = advertises.get(i);
            if (AdSDKManager.Position.INDEX_HEADER_BANNER_9.getPid() == adBean.getPid()) {
                IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
                bean.adBean = adBean;
                contents.add(bean);
                break;
            }
        }
        for (int i = 0; i < advertises.size(); i++) {
            AdBean adBean = advertises.get(i);
            if (AdSDKManager.Position.INDEX_HEADER_BANNER_10.getPid() == adBean.getPid()) {
                IndexHeaderBannerBean bean = new IndexHeaderBannerBean();
                bean.adBean = adBean;
                contents.add(bean);
                break;
            }
        }
    }

    @Override
    public void onAdClick() {
        // Fetches the publish button list and shows it when the result succeeded, carries data and
        // the view is non-null and active. Errors are ignored.
        RxHttp.newRequest(api.getPublishButtons())
                .setCache(new ResponseCallback<HttpResult<ArrayList<PublishBtnBean>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<ArrayList<PublishBtnBean>> data) {
                        handlePublishButtons(tag, data);
                    }

                    public void handlePublishButtons(String tag, HttpResult<ArrayList<PublishBtnBean>> result) {
                        if (result.isSuccess() && result.data != null && view != null && view.isActive()) {
                            view.showPublishButtons(result.data);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                    }
                })
                .execute();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPublishClick() {
        // Fetches the live state and passes its live tag to view.showRefreshState. A null result
        // or null data shows nothing, and errors are ignored.
        RxHttp.newRequest(api.getLiveState())
                .setCache(new ResponseCallback<HttpResult<LiveStateModel>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<LiveStateModel> data) {
                        handleLiveState(tag, data);
                    }

                    public void handleLiveState(String tag, HttpResult<LiveStateModel> result) {
                        if (result != null && result.data != null && view.isActive()) {
                            view.showRefreshState(result.data.isLiveTag());
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                    }
                })
                .execute();
    }


    /**
     * Requests the single search-word ad position. The view gets the first ad returned, or null
     * when the list is null or empty.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        //搜索词广告
        AdSDKManager.fetchPositions(new Position[]{Position.INDEX_SEARCH_AD})
                .subscribe(new Consumer<List<AdBean>>() {
                    @Override
                    public void accept(List<AdBean> bannerBeans) throws Exception {
                        if (view == null) {
                            return;
                        }
                        if (!CollectionUtils.isEmpty(bannerBeans)) {
                            AdBean adBean = bannerBeans.get(0);
                            view.showAd(adBean);
                        } else {
                            view.showAd(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the ad is reset to null, but only for an active view.
                        if (view != null && view.isActive()) {
                            view.showAd(null);
                            return;
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadTabs() {
        // Loads tabs asynchronously. Both branches show a my-channel list and an other-channel
        // list, then call loadHomeTabs with the tag S_TAG_INIT so the server tabs are fetched
        // after the local ones.
        HomeDataLoader.getInstance().loadAsync(new HomeDataLoader.LoadCallback() {
            @Override
            public void onFailure(Exception e) {
                //页签加载失败，使用本地默认页签
                final List<TabBean> tabs = buildTabs(true);
                // Fallback: tabs comes from the TabOrder entries flagged as my channel and
                // otherTabs from the rest, so together they cover each entry once before
                // duplicates are removed.
                final List<TabBean> otherTabs = buildTabs(false);
                //移除重复的Tab
                TabConfig.removeDuplicates(tabs, otherTabs);
                //对Tab进行排序
                TabConfig.sortWithWeight(tabs);
                // De-duplication and sorting run even when the view is gone; the result is then
                // simply not shown.
                TabConfig.sortWithWeight(otherTabs);
                //显示我的频道和其他频道
                if (view != null && view.isActive()) {
                    view.showTabs(tabs, otherTabs);
                }
                //同步服务端页签信息
                loadHomeTabs("S_TAG_INIT");
            }

            @Override
            public void onSuccess(HomeDataLoader loader) {
                // A null loader ends the flow without showing tabs or starting the server sync.
                if (loader == null) {
                    return;
                }
                HomeTabs homeTabs = loader.homeTabs;
                // When nothing was loaded, a new HomeTabs is filled with the enum defaults
                // wherever its lists are empty. Tabs that were loaded are used as they come.
                if (homeTabs == null) {
                    homeTabs = new HomeTabs();
                    if (CollectionUtils.isEmpty(homeTabs.tabs)) {
                        homeTabs.tabs = buildTabs(true);
                    }
                    if (CollectionUtils.isEmpty(homeTabs.otherTabs)) {
                        homeTabs.otherTabs = buildTabs(false);
                    }
                }
                //同步服务端页签信息
                loadHomeTabs("S_TAG_INIT");
                // Unlike the failure branch, de-duplication and sorting happen only for an active
                // view, and they change the HomeTabs lists in place.
                if (view != null && view.isActive()) {
                    TabConfig.removeDuplicates(homeTabs.tabs, homeTabs.otherTabs);
                    TabConfig.sortWithWeight(homeTabs.tabs);
                    TabConfig.sortWithWeight(homeTabs.otherTabs);
                    //显示页签信息
                    view.showTabs(homeTabs.tabs, homeTabs.otherTabs);
                }
            }
        });
    }

    /**
     * Fills an empty my-channel list with enum defaults and runs TabConfig.mergeTabList on the
     * adjusted object. It then returns the result of a second TabConfig.getLocalCacheTab call, not
     * the object adjusted here.
     */
    public HomeTabs getLocalCacheTab() {
        HomeTabs homeTabs = TabConfig.getLocalCacheTab();
        if (CollectionUtils.isEmpty(homeTabs.tabs)) {
            homeTabs.tabs = buildTabs(true);
        }
        if (CollectionUtils.isEmpty(homeTabs.otherTabs)) {
            homeTabs.otherTabs = NewsTools.checkEmpty(homeTabs.otherTabs);
        }
        TabConfig.mergeTabList(homeTabs);
        return TabConfig.getLocalCacheTab();
    }

    /**
     * Example: an enum entry with id 3 and weight 10 becomes a TabBean with id "3" and weight
     * "10". It is kept only when its isMyChannel value equals isStay, so calls with true and false
     * split the enum between them.
     */
    public List<TabBean> buildTabs(boolean isStay) {
        List<TabBean> weightTabs = new ArrayList<>();
        TabOrder.Order[] values = TabOrder.Order.values();
        for (TabOrder.Order order : values) {
            TabBean tabBean = new TabBean();
            tabBean.name = order.getName();
            tabBean.id = order.getId() + "";
            tabBean.value = order.getValue();
            tabBean.weight = order.getWeight() + "";
            if (order.isMyChannel() == isStay) {
                weightTabs.add(tabBean);
            }
        }
        return weightTabs;
    }

    public void loadHomeTabs(String tag) {
        // The tag is set on the request, and the callback forwards its own tag argument to
        // view.showHomeTabs. loadTabs passes S_TAG_INIT.
        RxHttp.newRequest(api.getHomeTabs())
                .setTag(tag)
                .setCache(new ResponseCallback<HttpResult<HomeTabs>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<HomeTabs> data) {
                        handleHomeTabs(tag, data);
                    }

                    public void handleHomeTabs(String tag, HttpResult<HomeTabs> result) {
                        if (PageStateHelper.isResultValid(result)) {
                            List<String> cityIds = result.data.cityIds;
                            // City IDs are saved for any valid result, even when the view is no
                            // longer active.
                            saveCityIds(cityIds);
                            if (view != null && view.isActive()) {
                                view.showHomeTabs(tag, result.data);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        e.getMessage();
                    }
                })
                .execute();
    }

    @SuppressLint("CheckResult")
    public void loadJoinedGroupChats() {
        // Records in NewsPrefs under news_show_chat whether the joined-group request returned any
        // entries. The value is true for a non-empty list and false for a null or empty result or
        // a failed request.
        RxHttp.newRequest(new NewsRequests().fetchJoinedGroups())
                .setCache(new ResponseCallback<HttpResult<List<JoinedGroupChatModel>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<List<JoinedGroupChatModel>> data) {
                        handleJoinedGroups(tag, data);
                    }

                    public void handleJoinedGroups(String tag, HttpResult<List<JoinedGroupChatModel>> result) {
                        if (result != null && !CollectionUtils.isEmpty(result.data)) {
                            NewsPrefs.putBoolean("news_show_chat", true);
                            NewsPrefs.clear();
                        } else {
                            NewsPrefs.putBoolean("news_show_chat", false);
                            NewsPrefs.clear();
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        NewsPrefs.putBoolean("news_show_chat", false);
                        NewsPrefs.clear();
                    }
                })
                .execute();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTabClick() {
        // Reads the userLove config, subscribing and observing on IoScheduler.io(), and hands its
        // userLove list to NewsPageManager.getInstance() as dislike beans. A null model and any
        // error are ignored, and the view is never touched.
        ConfigReader.read("userLove", UserLoveModel.class)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io())
                .subscribe(new Consumer<UserLoveModel>() {
                    @Override
                    public void accept(UserLoveModel userLoveModel) throws Exception {
                        handleUserLove(userLoveModel);
                    }

                    public void handleUserLove(UserLoveModel userLoveModel) {
                        if (userLoveModel == null) {
                            return;
                        }
                        NewsPageManager.getInstance().setDislikeBeans(userLoveModel.userLove);
                        return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleUserLoveError(throwable);
                    }

                    public void handleUserLoveError(Throwable e) {
                    }
                });
    }

    public void loadHomeFloatingBall() {
        // Fetches the ball list for the homeFloatingBall key. The view shows only the first entry,
        // and gets null for an invalid or empty result or for an error.
        RxHttp.newRequest(api.getHomeAdBalls("homeFloatingBall"))
                .setCache(new ResponseCallback<HttpResult<List<NewsHomeAdBallBean>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<List<NewsHomeAdBallBean>> data) {
                        handleHomeFloatingBall(tag, data);
                    }

                    public void handleHomeFloatingBall(String tag, HttpResult<List<NewsHomeAdBallBean>> result) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(result) && !CollectionUtils.isEmpty(result.data)) {
                            view.showAdBall(result.data.get(0));
                        } else {
                            view.showAdBall(null);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showAdBall(null);
                    }
                })
                .execute();
    }
}
