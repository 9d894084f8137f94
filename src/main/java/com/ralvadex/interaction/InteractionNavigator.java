/*
 * Wraps router calls to the login, account, car-model, personal-center and news modules behind
 * static helpers for the interaction module. Most helpers first check that the matching service is
 * registered with ServiceLocator. They then build a Router.callMethod() request from a service
 * path, a method name and named parameters, and return the router's result cast to the expected
 * type. When the service is absent they return a fallback instead: false, -1, an empty string,
 * null or a bare BPBaseFragment. Login and car-model selection are asynchronous: they subscribe to
 * an Observable<Intent> from the router and hand each emitted Intent to a ResultCallback. The
 * class keeps no state beyond a log tag.
 */
package com.ralvadex.interaction;

import presenter2.Consumer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.LoginService;
import com.ralvadex.libcommon.services.NewsService;
import com.ralvadex.libcommon.services.PersonalCenterModuleService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.LogUtils;
import com.drarono.library.ylog.YLog;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 互动板块的for远程调用的类
 */
public class InteractionNavigator {
    /**
     * Log tag, used only by setPublishButtonVisible.
     */
    private static final String TAG = "O00000o";

    /**
     * 进行登录，当已经登录过了直接获取结果null，当没有登录的时候进入登录页面
     *
     * @param activity 需要 activity 是为了接收登录的回调
     */
    @SuppressLint("CheckResult")
    public static void loginForIntent(final Activity activity, final ResultCallback<Intent> callback) {
        // Without a registered login service the method returns at once and the callback is never
        // invoked, so callers must not rely on always getting a result.
        LoginService accountService = getAccountService();
        if (accountService==null){
           return;
        }
        // An already logged-in user gets a null Intent, so callers must treat null as success
        // rather than as a failed login.
        if (isLoggedIn()) {
            callback.onResult(null);
        } else {
            // The router returns an Observable that emits the Intent produced when the login guide
            // finishes; the activity goes along as the "activity" parameter.
            Observable<Intent> observable = Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();

            // When the router yields no observable, the method returns without calling back.
            if (observable == null) {
                return;
            }

            // The Disposable from onSubscribe is not kept, so the subscription cannot be cancelled
            // from here and lasts until the observable completes or errors.
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent intent) {
                    // Each emitted Intent is forwarded, so a source that emits twice runs the
                    // callback twice.
                    handleResult(intent);
                }

                public void handleResult(Intent intent) {
                    callback.onResult(intent);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the callback is not called, so a failed login flow
                    // leaves the caller without any result.
                    YLog.log((Object) ("accept throwable"+e));
                }

                @Override
                public void onComplete() {
                }
            });

        }
    }

    /**
     * Opens the car-model picker with saleState 11 and source 1 and passes each Intent it emits to
     * the callback. If openCarModel returns null because routing threw, nothing is subscribed and
     * the callback never runs.
     */
    @SuppressLint("CheckResult")
    public static void chooseCarModel(final Activity activity, String from, String paramKey, int level, final ResultCallback<Intent> callback) {
        Observable<Intent> observable = openCarModel(activity, from, paramKey, level, 11, 1);
        if (observable != null) {
            // subscribes with a result consumer and an error consumer
            observable.subscribe(new Consumer<Intent>(){
                @Override
                public void accept(Intent intent) throws Exception {
                    handleResult(intent);
                }
                public void handleResult(Intent intent) throws Exception {
                    callback.onResult(intent);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are routed here and dropped, so the caller's callback is not told
                    // about them.
                    handleError(throwable);
                }
                public void handleError(Throwable throwable) throws Exception {

                }
            });

        }
    }

    /**
     * 选车系 找车款
     */
    public static Observable<Intent> openCarModel(final Activity activity, final String from,final String paramKey, int level,final int saleState, final int source) {
        // Any exception thrown while building or executing the route is printed and turned into a
        // null return, so callers such as chooseCarModel must null-check the result.
        try {
            // The router matches parameters by name, so the key_ prefixed names must stay as the
            // automodel module expects them.
            Observable<Intent> observable = Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCarModel")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", paramKey)
                    .addMethodParams("key_level", level)
                    .addMethodParams("key_saleState", saleState)
                    .addMethodParams("key_source", source)
                    .execute();

            return observable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据是否为空判断是否登录
     *
     * @return true登录过，false未登录
     */
    public static boolean isLoggedIn() {
        LoginService accountService = getAccountService();
        // The answer is held as a Boolean object because the router may return null.
        Boolean loginValue = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        // Logged in means both a registered login service and a router answer of true; a null
        // answer counts as not logged in. The router is queried even when the service is absent.
        return accountService != null&& loginValue != null && loginValue;
    }
    /**
     * Returns true only when the account service exists and the router returns a BigVip whose type
     * is non-zero; a null BigVip or type 0 both give false.
     */
    public static boolean isBigVip() {
        if (ServiceLocator.getUserAccountService() == null) {
            return false;
        }
        UserAccountService.BigVip isBigVip= Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getBigV")
                .execute();
        return isBigVip != null&&isBigVip.getType()!=0;
    }
    /**
     * Single-method callback that loginForIntent and chooseCarModel use to deliver an Intent, or
     * null for an already logged-in user.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }
    /**
     * Falls back to -1 when no account service is registered; isCurrentUser compares against
     * whatever this returns.
     */
    public static int getUserId() {
        if (ServiceLocator.getUserAccountService()!=null) {
            return (Integer) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        return -1;
    }

    /**
     * Falls back to an empty string when no account service is registered; otherwise the router's
     * result is cast to String as-is, and the same pattern holds for the name and avatar getters
     * below.
     */
    public static String getUserNickname() {
        if (ServiceLocator.getUserAccountService()!=null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }

    public static String getUserName(){
        if (ServiceLocator.getUserAccountService()!=null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }
    public static String getUserAvatar() {
        if (ServiceLocator.getUserAccountService()!=null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        } else {
            return "";
        }
    }
    /**
     * 个人主页
     *
     * @param userId  个人的id
     */
    public static void openPersonalHomepage(Activity activity, int userId) {
        // The personal-center module opens the homepage with from fixed at 0; nothing happens when
        // that module's service is not registered.
        if (getPersonalCenterService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openPersonalHomepageActivity")
                    .addMethodParams("context", activity)
                    .addMethodParams("from", 0)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }

    /**
     * These three lookups are only null-checked before routing; the returned service objects are
     * never called directly.
     */
    private static LoginService getAccountService() {
        return ServiceLocator.getLoginService();
    }

    private static PersonalCenterModuleService getPersonalCenterService() {
        return ServiceLocator.getPersonalCenterService();
    }
    private static NewsService getNewsService() {
        return ServiceLocator.getNewsService();
    }

    /**
     * 暂未上传草稿箱里面最近的一个
     */
    public static String queryRecentDraft() {
        // Returns null, not an empty string, when the personal-center service is missing, unlike
        // the user getters.
        if (getPersonalCenterService() == null) {
            return null;
        }
        // Id -1 and type VIDEO are fixed arguments; the id is boxed to Long so the receiving side
        // gets a long value.
        return (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("queryRecentFromDraftBox")
                .addMethodParams("id", Long.valueOf(-1L))
                .addMethodParams("draftBoxType", "VIDEO")
                .execute();
    }
    public static void openSummarizeForSerial(final Activity activity, String from, String serialId, String serialName ) {
        openSummarize(activity, serialId, serialName);
    }

    public static void openSummarize(final Activity activity, final String serialId,final String serialName) {
        // Routing exceptions are printed and swallowed, so a failure to open the summary page does
        // not reach the caller.
        try {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openSummarize")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_serialName", serialName)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 判断是否为当前登录用户
     */
    public static boolean isCurrentUser(int userId) {
        // Fetches the current id through the router on every call; when no account service is
        // registered, getUserId supplies -1 for the comparison.
        return userId == getUserId();
    }
    public static BPBaseFragment getPersonalHomepageFragment() {
        if (getPersonalCenterService() != null) {
            //得到fragment就需要用BPFragment接着，传递userId
            Fragment fragment=(Fragment) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("getPersonalHomepageFragment")
                    .addMethodParams("userId", String.valueOf(-1))
                    .execute();
            // Anything other than a BPBaseFragment, including null, is replaced by a new empty
            // BPBaseFragment, so this method never returns null.
            if (fragment instanceof BPBaseFragment)
                return (BPBaseFragment) fragment;
            else{
                return new BPBaseFragment();
            }
        }
        return new BPBaseFragment();
    }

    /**
     * 打开直播的详情页
     */
    public static void openLiveDetail(Context context, int liveId) {
        // liveId is sent as a string by appending an empty string, so 42 becomes "42"; from is
        // fixed at 0.
        if (getNewsService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openLiveDetailActivity")
                    .addMethodParams("context", context)
                    .addMethodParams("liveId", liveId+"")
                    .addMethodParams("from", 0)
                    .execute();
        }
    }
    public static void setPublishButtonVisible(boolean visible) {
        // The log line is written before the service check, so it appears even when the news
        // service is absent and nothing is routed.
        LogUtils.log(TAG, "show or hide publish btn " + visible);
        if (getNewsService() == null) {
            return;
        }
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("setPublishButtonVisibility")
                .addMethodParams("visible", visible)
                .execute();
    }
    /**
     * Hands an existing fragment and user id to the personal-center module; nothing is sent if
     * that module is not registered.
     */
    public static void setPersonalFragment(BPBaseFragment fragment,int userId) {
        if (getPersonalCenterService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("setPersonalFragment")
                    .addMethodParams("fragment", fragment)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }
    /**
     * Calls refreshComplete on the news module, using the from string "smallVideo" to name the
     * caller.
     */
    public static void refreshSmallVideo() {
        if (getNewsService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("refreshComplete")
                    .addMethodParams("from","smallVideo")
                    .execute();
        }
    }
    /**
     * Same refreshComplete method name as refreshSmallVideo, but sent to the personal-center
     * module with its own from string.
     */
    public static void refreshPersonal() {
        if (getPersonalCenterService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("refreshComplete")
                    .addMethodParams("from","interactionpersonnal")
                    .execute();
        }
    }
}
