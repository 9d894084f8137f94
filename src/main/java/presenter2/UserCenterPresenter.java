/*
 * Loads the data behind a personal-center screen and a recommended-car screen and pushes each
 * piece to its view. refresh fans out to the user-info, used-car tag, order, new-car tag and
 * sign-status loaders, plus the wallet banner when own cars are shown. isLoading blocks a second
 * refresh until the user-info request finishes. Several requests come wrapped in CacheResult, and
 * a per-request isFirst flag lets disk results through only until one successful load. Each
 * constructor sets only one of view and recommendCarView, so methods that use the other one must
 * not be called on that instance.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.config.finals.ConfigCache;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.database.model.UsedCarRecommendInfo;
import com.ralvadex.personalcenter.database.model.UserInfo;
import com.ralvadex.personalcenter.database.model.UserInfoCard;
import com.ralvadex.personalcenter.model.Activiti;
import com.ralvadex.personalcenter.model.LoginDialogUrl;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.SuggerBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.model.WalletBanner;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.ErrorReporter;
import com.ralvadex.personalcenter.tools.StringFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPresenter extends BasePresenter3 implements UserCenterContract.Presenter {
    private static final String TAG = "agi";

    private UserCenterContract.View view;
    /**
     * Set by refresh. It decides whether own cars are normalised and shown, and whether the wallet
     * banner is loaded.
     */
    private boolean showOwnCars;
    /**
     * Each isFirst flag starts true and turns false after its request's first successful reply,
     * whether from disk or network. From then on, disk replies for that request are dropped.
     */
    private boolean isFirstUserInfoLoad = true;
    private boolean isFirstProductLoad = true;
    private boolean isFirstSuggestLoad = true;
    private boolean isFirstOrderLoad = true;
    /**
     * Guards refresh and is cleared only on loadUserInfo's paths, so it tracks the user-info
     * request alone, not the other loaders started with it.
     */
    private boolean isLoading;
    private final PersonalCenterApi repository = new PersonalCenterApi();
    private UserCenterContract.RecommendCarView recommendCarView;

    /**
     * Personal-center mode: recommendCarView stays null, so loadRecommendCars,
     * loadUsedCarRecommend and loadUnreadCount belong to the other constructor.
     */
    public UserCenterPresenter(UserCenterContract.View view) {
        this.view = view;
    }

    /**
     * Recommended-car mode: view stays null, so every loader that uses view belongs to the other
     * constructor.
     */
    public UserCenterPresenter(UserCenterContract.RecommendCarView view) {
        recommendCarView = view;
    }

    @Override
    public void loadUserInfo() {
        // When logged out no request is made. The view gets an empty card and an empty car list,
        // and isLoading is cleared so the next refresh can run.
        if (!AccountHelper.isLoggedIn()) {
            isLoading = false;
            view.showUserInfo(new UserInfoCard());
            view.showOwnCars(new ArrayList<OwnCar>());
            return;
        }

        repository.getUserInfoCard()
                .subscribe(new ResultObserver<CacheResult<HttpResult<UserInfoCard>>>(this) {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<UserInfoCard>> result) {
                        // Cleared before any early return, so a reply that is ignored still
                        // unblocks refresh.
                        isLoading = false;
                        if (result == null) {
                            return;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        HttpResult<UserInfoCard> httpResult = result.getData();
                        // A disk reply after a successful load is skipped. Example: a disk card
                        // arrives first while the flag is true and is shown; the network card then
                        // shows and sets the flag false; any disk reply after that returns here.
                        if (result.getFrom() == ResultFrom.Disk) {
                            if (!isFirstUserInfoLoad) {
                                return;
                            }
                        }
                        if (httpResult == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            UserInfoCard userInfoCard = httpResult.data;
                            if (userInfoCard == null) {
                                return;
                            }
                            // The flag flips only once a card is actually shown, so a failed or
                            // empty reply still lets later disk data through.
                            isFirstUserInfoLoad = false;
                            view.showUserInfo(userInfoCard);
                            if (showOwnCars) {
                                // Each own car's prefix number, engine code and VIN are passed
                                // through StringFormatter.nullToEmpty and set back on the car
                                // before the list is shown.
                                for (int i = 0; i < userInfoCard.getOwnCars().size(); i++) {
                                    userInfoCard.getOwnCars().get(i)
                                            .setPrefixNum(StringFormatter.nullToEmpty(userInfoCard.getOwnCars().get(i).getPrefixNum()));
                                    userInfoCard.getOwnCars().get(i)
                                            .setEngineCode(StringFormatter.nullToEmpty(userInfoCard.getOwnCars().get(i).getEngineCode()));
                                    userInfoCard.getOwnCars().get(i)
                                            .setVinCode(StringFormatter.nullToEmpty(userInfoCard.getOwnCars().get(i).getVinCode()));
                                }
                                view.showOwnCars(userInfoCard.getOwnCars());
                            }
                            UserInfo userInfo = userInfoCard.getUserInfo();
                            // Without user info, the saved member type becomes 0 and the saved
                            // avatar path an empty string, replacing whatever was stored before.
                            int memberType = userInfo != null ? userInfo.getMemberType() : 0;
                            AccountHelper.saveMemberType(memberType);
                            AccountHelper.saveAvatarPath(userInfo == null ? "" : userInfo.getAvatarPath());
                        } else {
                            // A non-success reply is reported with a null throwable, unlike the
                            // exception passed in handleError.
                            view.showUserInfoError(null);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        isLoading = false;
                        ErrorReporter.report(e);
                        view.showUserInfoError(e);
                        // Empty user info is shown only if nothing has been displayed yet, so a
                        // failed refresh keeps earlier content.
                        if (isFirstUserInfoLoad) {
                            view.showEmptyUserInfo();
                        }
                    }
                });
    }

    @Override
    public void loadProducts() {
        // Follows loadUserInfo's disk and network rule with isFirstProductLoad. A non-success
        // reply or an error shows the products error. refresh does not call this loader.
        repository.getMallProducts()
                .subscribe(new ResultObserver<CacheResult<HttpResult<List<ProductItem>>>>() {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<List<ProductItem>>> result) {
                        if (result == null) {
                            return;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        HttpResult<List<ProductItem>> httpResult = result.getData();
                        if (result.getFrom() == ResultFrom.Disk) {
                            if (!isFirstProductLoad) {
                                return;
                            }
                        }
                        if (httpResult.isSuccess()) {
                            isFirstProductLoad = false;
                            view.showProducts(httpResult.data);
                        } else {
                            view.showProductsError();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                        ErrorReporter.report(e);
                        if (view.isActive()) {
                            view.showProductsError();
                        }
                    }
                });
    }

    @Override
    public void loadNewUseCarTags() {
        // Network only, with no cache: the first SuggerBean's tag list is shown. A failed or empty
        // reply, or a null first item, becomes an APIRuntimeError built from the message, the
        // status and the Gson-serialized reply, so the view gets one error type for server and
        // transport failures.
        repository.fetchUseCarByTags("NewUseCarModule")
                .subscribe(new ResultObserver<HttpResult<List<SuggerBean>>>() {
                    @Override
                    public void handleSuccess(HttpResult<List<SuggerBean>> result) {
                        if (!view.isActive()) return;
                        if (result.isSuccess() && !CollectionUtils.isEmpty(result.data)) {
                            SuggerBean suggerBean = result.data.get(0);
                            if (suggerBean != null) {
                                view.showNewUseCarTags(suggerBean.getTagslist());
                            } else {
                                YCCallAdapter.APIRuntimeError error = new YCCallAdapter.APIRuntimeError(result.message, result.status, new Gson().toJson(result));
                                view.showNewUseCarTagsError(error);
                            }
                        } else {
                            YCCallAdapter.APIRuntimeError error = new YCCallAdapter.APIRuntimeError(result.message, result.status, new Gson().toJson(result));
                            view.showNewUseCarTagsError(error);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ErrorReporter.report(e);
                        if (view.isActive()) {
                            view.showNewUseCarTagsError(e);
                        }
                    }
                });
    }

    @Override
    public void loadUsedCarTags() {
        // Cached like loadUserInfo, with isFirstSuggestLoad. The first SuggerBean's tag list is
        // padded or cut to five items before display.
        repository.getUseCarList("Usermodule1")
                .subscribe(new ResultObserver<CacheResult<HttpResult<List<SuggerBean>>>>() {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<List<SuggerBean>>> result) {
                        if (result == null) {
                            return;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        HttpResult<List<SuggerBean>> httpResult = result.getData();
                        if (result.getFrom() == ResultFrom.Disk) {
                            if (!isFirstSuggestLoad) {
                                return;
                            }
                        }
                        if (httpResult.isSuccess() && !CollectionUtils.isEmpty(httpResult.data)) {
                            // The flag flips as soon as the reply holds a non-empty list, before
                            // the first item and its tags are checked. A later disk reply is
                            // therefore skipped even if this reply ends in an error.
                            isFirstSuggestLoad = false;
                            SuggerBean suggerBean = httpResult.data.get(0);
                            if (suggerBean != null) {
                                if (!CollectionUtils.isEmpty(suggerBean.getTagslist())) {
                                    view.showUsedCarTags(fillTagsToFive(suggerBean.getTagslist()));
                                } else {
                                    YCCallAdapter.APIRuntimeError error = new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, new Gson().toJson(httpResult));
                                    view.showUsedCarTagsError(error);
                                }
                            } else {
                                YCCallAdapter.APIRuntimeError error = new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, new Gson().toJson(httpResult));
                                view.showUsedCarTagsError(error);
                            }
                        } else {
                            YCCallAdapter.APIRuntimeError error = new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, new Gson().toJson(httpResult));
                            view.showUsedCarTagsError(error);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ErrorReporter.report(e);
                        // The failure reaches the view only while RxCacheProvider reports no cache
                        // under personal_candyfive; ErrorReporter receives it either way.
                        if (!RxCacheProvider.getInstance().hasCache("personal_candyfive") && view.isActive()) {
                            view.showUsedCarTagsError(e);
                        }
                    }
                });
    }


    /**
     * Always returns five items. Five are returned as given; more than five become a subList view
     * of the first five, backed by the input; fewer are padded in place with blank SuggerBeanItem
     * objects. Example: three tags get 5 - 3 = 2 blanks, and the caller's list itself grows to
     * five.
     */
    private List<SuggerBeanItem> fillTagsToFive(List<SuggerBeanItem> tags) {
        if (tags.size() == 5) {
            return tags;
        } else if (tags.size() > 5) {
            return tags.subList(0, 5);
        } else {
            int length = 5 - tags.size();
            for (int i = 0; i < length; i++) {
                tags.add(new SuggerBeanItem());
            }
            return tags;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadActivities() {
        // Reads the personalArea config as a list of Activiti and delivers it on the main
        // scheduler. The Disposable is discarded, hence the CheckResult suppression, and errors
        // are swallowed without calling the view.
        ConfigCache.get("personalArea", new TypeToken<List<Activiti>>() {
        }.getType())
                .observeOn(MainScheduler.get()).map(object -> {
            // Anything other than a non-empty list whose first element is an Activiti becomes an
            // empty list, so a successful read always hands the view a list. Only the first
            // element's type is checked.
            if (object instanceof List) {
                List list = (List) object;
                if (!CollectionUtils.isEmpty(list) && list.get(0) instanceof Activiti) {
                    return list;
                }
            }
            return new ArrayList<>();
        }).subscribe(activities -> view.showActivities(activities), throwable -> {

        });
    }

    public void refresh(boolean showOwnCars) {
        // A refresh made while the user-info request is still in flight is dropped entirely,
        // including its showOwnCars value.
        if (isLoading) {
            return;
        }
        // Stored before loadUserInfo is called, so its success callback reads the value from this
        // refresh.
        this.showOwnCars = showOwnCars;
        isLoading = true;
        loadUserInfo();
        loadUsedCarTags();
        loadMyOrders();
        loadNewUseCarTags();
        loadSignStatus();
        // The wallet banner is tied to showOwnCars; loadProducts and loadActivities are not
        // started here.
        if (showOwnCars) {
            loadWalletBanner();
        }
    }

    /**
     * Reads the userCenterAdNew config. A null config or an empty ad list hides the banner, and so
     * does any error, which is also reported.
     */
    private void loadWalletBanner() {
        ConfigReader.read("userCenterAdNew", WalletBanner.class)
                .subscribe(new ResultObserver<WalletBanner>() {
                    @Override
                    public void handleSuccess(WalletBanner data) {
                        if (data == null || CollectionUtils.isEmpty(data.userCenterAdNew)) {
                            view.hideWalletBanner();
                        } else {
                            view.showWalletBanner(data.userCenterAdNew);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        view.hideWalletBanner();
                        ErrorReporter.report(e);
                    }
                });
    }

    public void loadMyOrders() {
        // Cached like the other CacheResult loaders, with isFirstOrderLoad. A failed reply or
        // missing data shows two empty lists instead of an error.
        repository.getMyOrderStat()
                .subscribe(new ResultObserver<CacheResult<HttpResult<MyOrder>>>() {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<MyOrder>> result) {
                        if (result == null) {
                            return;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        HttpResult<MyOrder> httpResult = result.getData();
                        if (result.getFrom() == ResultFrom.Disk) {
                            if (!isFirstOrderLoad) {
                                return;
                            }
                        }
                        if (httpResult.isSuccess() && httpResult.data != null) {
                            isFirstOrderLoad = false;
                            ArrayList<MyOrder.OrderItem> incompleteOrderSort = httpResult.data.incompleteOrderSort;
                            ArrayList<MyOrder.OrderItem> orderTabs = httpResult.data.orderTabs;
                            view.showOrders(incompleteOrderSort, orderTabs);
                        } else {
                            view.showOrders(new ArrayList<>(), new ArrayList<>());
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ErrorReporter.report(e);

                        // Empty lists replace the order section only when RxCacheProvider has no
                        // cache under personal_my_order; otherwise the view is not touched.
                        if (!RxCacheProvider.getInstance().hasCache("personal_my_order") && view.isActive()) {
                            view.showOrders(new ArrayList<>(), new ArrayList<>());
                        }
                    }
                });
    }

    private void loadSignStatus() {
        // Sign status comes straight from the network. A reply without data, or any error, leaves
        // the view unchanged.
        repository.getSignTaskView()
                .subscribe(new ResultObserver<HttpResult<SignTaskData>>() {
                    @Override
                    public void handleSuccess(HttpResult<SignTaskData> result) {
                        if (result == null) {
                            return;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        if (result.data != null) {
                            view.showSignStatus(result.data.isSigned());
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
    }

    @Override
    public void loadRecommendCars() {
        // The first page of the recommended used cars.
        loadUsedCarRecommend(1);
    }

    /**
     * 加载推荐车源
     *
     * @param type 1代表第一次加载,否则代表翻页
     */
    @Override
    public void loadUsedCarRecommend(int type) {
        // type is both the page request sent to getUsedCarRecommend and the switch below: 1
        // replaces the list and any other value appends. Errors carry whether it was the first
        // page, and a reply counts only when carinfo holds a non-empty carList.
        repository.getUsedCarRecommend(type)
                .subscribe(new ResultObserver<HttpResult<UsedCarRecommendInfo>>() {
                    @Override
                    public void handleSuccess(HttpResult<UsedCarRecommendInfo> result) {
                        if (!recommendCarView.isActive() || result == null) return;
                        if (result.isSuccess() && result.data != null && result.data.carinfo != null && !CollectionUtils.isEmpty(result.data.carinfo.carList)) {

                            if (type == 1) {
                                recommendCarView.showRecommendCars(result.data);
                            } else {
                                recommendCarView.appendRecommendCars(result.data);
                            }
                        } else {
                            recommendCarView.showRecommendCarsError(null, type == 1);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ErrorReporter.report(e);
                        if (recommendCarView.isActive())
                            recommendCarView.showRecommendCarsError(e, type == 1);
                    }
                });
    }


    public void loadUnreadCount() {
        // On a reply, result.data goes straight to showUnreadCount whether or not the reply
        // succeeded; any error shows 0.
        repository.getFavoriteCount()
                .subscribe(new ResultObserver<HttpResult<Integer>>() {
                    @Override
                    public void handleSuccess(HttpResult<Integer> result) {
                        if (!recommendCarView.isActive()) return;
                        recommendCarView.showUnreadCount(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (recommendCarView.isActive())
                            recommendCarView.showUnreadCount(0);
                    }
                });
    }

    public void loadLoginWindow() {
        // The login window is shown only when the config has a non-empty image. Otherwise nothing
        // happens, and errors are only reported.
        ConfigReader.read("loginWindow", LoginDialogUrl.class).subscribe(new ResultObserver<LoginDialogUrl>() {
            @Override
            public void handleSuccess(LoginDialogUrl data) {
                if (!view.isActive()) return;
                if (data != null && data.loginWindow != null && !StringUtils.isEmpty(data.loginWindow.image)) {
                    view.showLoginWindow(data.loginWindow.image);
                }
            }

            @Override
            public void handleError(Throwable e) {
                ErrorReporter.report(e);
            }
        });
    }
}
