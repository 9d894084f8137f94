package com.ralvadex.carmodel.utils;

import presenter2.ResultObserver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.ModuleService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * 通过ModuleRouter加载不同模块的类
 */

public class ModuleRouter {


    /**
     * Asks login.core checkLogin first and returns true at once when the user is logged in.
     * Otherwise it starts the login guide through goLoginGuideResult and returns false straight
     * away, so the caller learns only that the user was not logged in at call time, not how the
     * guide ended. With no login service it shows a toast and returns false without routing.
     */
    public static boolean checkLoginWithGuide(Activity activity) {
        // The located login service is used only as a presence test; the actual call goes through
        // Router by path, and execute's result is taken at the type the caller assigns.
        if (ServiceLocator.getLoginService() != null) {
            boolean isLogin = Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();

            if (isLogin) {
                return true;
            }
            Observable<Intent> observable = Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();
            return false;
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return false;
    }


    /**
     * Same login check as checkLoginWithGuide but silent: no guide and no toast, and false when
     * the login service is absent.
     */
    public static boolean isLoggedIn() {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        } else {
            return false;
        }
    }

    /**
     * Opens the login guide with a plain Context; no result comes back, unlike
     * goLoginGuideForResult.
     */
    public static void goLoginGuide(Context context) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Asks login.core to show its go-to-login dialog over the given activity; nothing is returned
     * to the caller.
     */
    public static void showGoLoginDialog(Activity context) {
        if (ServiceLocator.getLoginService() != null) {

            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialog")
                    .addMethodParams("activity", context)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Returns the dialog's result stream, or null after a toast when the login service is absent,
     * so subscribers must check for null first.
     */
    public static Observable<Intent> showGoLoginDialogForResult(Activity context) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", context)
                    .execute();
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return null;
    }


    /**
     * The listener is handed to login.core, which reports the outcome of the logout through it;
     * this method returns nothing itself.
     */
    public static void logout(ServiceOpListener serviceOpListener) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", serviceOpListener)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Activity-based login guide whose Observable emits the returned Intent; null when the login
     * service is missing.
     */
    public static Observable<Intent> goLoginGuideForResult(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return null;
    }

    /**
     * Fragment variant of goLoginGuideForResult, routed to goLoginGuideResultFragment so the
     * result is tied to the fragment rather than an activity; null when the login service is
     * missing.
     */
    public static Observable<Intent> goLoginGuideForFragmentResult( Fragment fragment) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment)
                    .execute();
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return null;
    }



    /**
     * Opens the phone-binding screen from login.core; shows a toast instead when the login service
     * is absent.
     */
    public static void goBindPhone(Activity context) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goBindPhone")
                    .addMethodParams("activity", context)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /** 重设密码 */
    public static void goResetPwd(Activity context) {
        // Routed to login.core goResetPwd with the activity as its only parameter.
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goResetPwd")
                    .addMethodParams("activity", context)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 获得 userId
     *
     * @return
     */
    public static int getUserId() {
        // The result is cast to int, so login.account must return a non-null integer; -1 means the
        // account service is absent.
        if (ServiceLocator.getUserAccountService() != null) {
            return (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        return -1;
    }

    /**
     * 获得手机号
     * @return
     */
    public static String getMobileNum() {
        // Empty string, not null, when the account service is absent.
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();
        }
        return "";
    }

    /**
     * 登录之后的用户昵称
     * @return
     */
    public static String getUserNickname() {
        // Empty string when the account service is absent; otherwise whatever login.account
        // returns.
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }

    /**
     * 用户头衔，xx女士
     * @return
     */
    public static String getUserTitle() {
        // Makes two separate router calls: surname first, then gender. Gender 0 appends 女士 and any
        // other value 先生, e.g. surname 王 with gender 0 gives 王女士 and with gender 1 gives 王先生.
        if (ServiceLocator.getUserAccountService() != null) {
            String surname = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserSurname")
                    .execute();
            // Checked before the gender lookup so an empty surname yields "" instead of a bare
            // honorific such as 女士, and skips the second call.
            if(StringUtils.isEmpty(surname)){
                return "";
            }
            int gender = (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserGender")
                    .execute();
            return ( gender == 0?surname+"女士":surname+"先生");
        }
        return "";
    }

    /**
     * 登录之后的用户姓名，如果没有直接返回空串
     * @return
     */
    public static String getUserName() {
        // Empty string when the account service is absent; the account module's value is passed
        // through unchanged otherwise.
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }

    /**
     * 登录之后的头像 url
     * @return
     */
    public static String getUserAvatar() {
        // Returns the avatar URL string from login.account, or "" without the account service.
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }

    /**
     * 是否车家号认证通过
     * @return
     */
    public static boolean isIdentified() {
        // The router method is named isIdentification; the boxed result is cast to boolean and
        // must not be null. False when the account service is absent.
        if (ServiceLocator.getUserAccountService() != null) {
            boolean isIdentified = (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("isIdentification")
                    .execute();
            return isIdentified;
        }
        return false;
    }

    /**
     * 车家号认证通过，返回车家号 ID（非userId)
     * @return
     */
    public static String getIdentificationMasterId() {
        // This ID is distinct from getUserId's value; "" when the account service is absent.
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getIdentificationMasterId")
                    .execute();
        }
        return "";
    }

    /**
     * 车家号认证通过的用户，返回 其是否是大 V
     * @return UserAccountService.BigVip
     */
    public static UserAccountService.BigVip getBigVip() {
        // Null when the account service is absent, so callers must handle null as well as the
        // BigVip values.
        if (ServiceLocator.getUserAccountService() != null) {
            UserAccountService.BigVip bigVip = (UserAccountService.BigVip) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getBigV")
                    .execute();
            return bigVip;
        }
        return null;
    }

    /**
     * 搜索模块
     */
    public static void openSearchWithDefWord(Activity activity,String defSearchWord) {
        // Does nothing at all, with no toast, when the search service is absent.
        if( ServiceLocator.getSearchService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/search.core")
                    .setMethodValue("openSearchWithDefWord")
                    .addMethodParams("activity",activity)
                    .addMethodParams("defSearchWord", defSearchWord)
                    .execute();
        }
    }

    /**
     * 视频详情
     */
    public static void openVideoDetail(Context context, int from, int videoType, int type, int videoId
    , int clickType, int userId) {
        // videoId is sent as a String while the other ints go as ints; the receiver reads each
        // value by its key name, so the order of addMethodParams calls does not matter. Silently
        // does nothing without the news service.
        if (ServiceLocator.getNewsService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openVideoDetailActivity")
                    .addMethodParams("context", context)
                    .addMethodParams("from", from)
                    .addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }
    /**
     * Result-returning variant of openVideoDetail that also sends the playback position under
     * videoSeek, cast to int; it uses the service method openVideoDetailActivityFromService and
     * returns null when the news service is absent.
     */
    public static Observable<Intent> openVideoDetailForResult(Context context, int from, int videoType, int type, int videoId
                , int clickType, int userId , long videoSeek) {
        if (ServiceLocator.getNewsService() != null) {
            Observable<Intent> observable = Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openVideoDetailActivityFromService")
                    .addMethodParams("context", context)
                    .addMethodParams("from", from)
                    .addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType)
                    .addMethodParams("userId", userId)
                    .addMethodParams("videoSeek" , (int)videoSeek)
                    .execute();
            return observable != null ? observable :null ;
        }
        return null ;
    }

    /**
     * 新闻详情
     */
    public static void openNewsDetail(Context context, int type, int from, int newsId, int clickType) {
        if (ServiceLocator.getNewsService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openNewsDetailActivity")
                    .addMethodParams("context", context)
                    .addMethodParams("type", type)
                    .addMethodParams("newsId", String.valueOf(newsId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("from", from)
                    .execute();
        }
    }

    /**
     * 直播详情
     */
    public static void openLiveDetail(Context context, int from, int liveId) {
        // Only zero is rejected here; negative ids still go to the router. For example liveId 0
        // shows a toast and returns before any service lookup.
        if (liveId == 0) {
            ToastUtils.showToast("VideoId为空");
            return;
        }
        if (ServiceLocator.getNewsService() != null) {
            // liveId is sent as a String, e.g. 123 becomes "123"; openLiveDetailById sends the
            // caller's string as is.
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openLiveDetailActivity")
                    .addMethodParams("context",context)
                    .addMethodParams("liveId", String.valueOf(liveId))
                    .addMethodParams("from", from)
                    .execute();
        } else {
            ToastUtils.showToast("NewsModuleService为空");
        }
    }

    /**
     * 新闻组图
     */
    public static void openNewsGroup(Activity activity, String groupId) {
        // The group id is checked before the service lookup, so an empty id never reaches
        // ModuleService.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.showToast("groupId为空");
            return;
        }
        // Calls ModuleService directly instead of going through Router, so the method name and
        // parameters are fixed by the ModuleService interface, not by string keys.
        ModuleService moduleService = ServiceLocator.getModuleService();
        if (moduleService != null) {
            moduleService.openNewsGroup(activity, groupId);
        } else {
            ToastUtils.showToast("NewsModuleService为空");
        }
    }

    /**
     * 个人主页
     */
    public static void openPersonalHomepage(Activity activity, int from, int userId) {
        // Zero and negative ids are rejected. There is no service presence check, so a valid id
        // always goes straight to the personal.core router path.
        if (userId <= 0) {
            ToastUtils.showToast("userId为空");
            return;
        }
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", activity)
                .addMethodParams("from", from)
                .addMethodParams("userId", userId)
                .execute();
    }

    /**
     * Tells news.core that a refresh finished, tagged with the caller's from value; skipped
     * silently when the news service is absent.
     */
    public static void refreshNews(String from) {
        if( ServiceLocator.getNewsService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("refreshComplete")
                    .addMethodParams("from",from)
                    .execute();
        }
    }

    /*聊天入口*/
    public static void openSalerChat(Activity activity, String chatId, String cid, String scName, String scMobile,
                                     String vendorId, String shop, String userAvatar, String popular,
                                     String seriesName, String brandId, String serialId, String from) {
        // No service presence check. Every string goes through StringUtils.nullToEmpty before
        // being sent, and two keys differ from the parameter names: cid is sent as sCid and
        // serialId as seriesId, which the receiving method reads by those keys.
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core")
                .setMethodValue("openSalerChat")
                .addMethodParams("activity", activity)
                .addMethodParams("chatId", StringUtils.nullToEmpty(chatId))
                .addMethodParams("sCid", StringUtils.nullToEmpty(cid))
                .addMethodParams("scName", StringUtils.nullToEmpty(scName))
                .addMethodParams("scMobile", StringUtils.nullToEmpty(scMobile))
                .addMethodParams("vendorId", StringUtils.nullToEmpty(vendorId))
                .addMethodParams("shop", StringUtils.nullToEmpty(shop))
                .addMethodParams("userAvatar", StringUtils.nullToEmpty(userAvatar))
                .addMethodParams("popular", StringUtils.nullToEmpty(popular))
                .addMethodParams("seriesName", StringUtils.nullToEmpty(seriesName))
                .addMethodParams("brandId", StringUtils.nullToEmpty(brandId))
                .addMethodParams("seriesId", StringUtils.nullToEmpty(serialId))
                .addMethodParams("from", StringUtils.nullToEmpty(from))
                .execute();
    }

    /*打开消息中心页面*/
    public static void openMsgCenterPage(Activity activity,String bannerUrl,String bannerText,String router) {
        // Direct ModuleService call, like openNewsGroup, with a toast when the module service is
        // absent.
        ModuleService moduleService = ServiceLocator.getModuleService();
        if (moduleService != null) {
            moduleService.openMsgCenterPage(activity,bannerUrl,bannerText,router);
        } else {
            ToastUtils.showToast("MsgCenterModuleService为空");
        }
    }

    /**
     * 是否接收push
     * 中间层有两个设置（个人）里
     * 判断逻辑是，先判断中间层的条件、再判断系统条件
     */
    public static boolean isPushEnabled(Context context) {
        // Defaults to true when the personal centre service is absent, the opposite of
        // isSystemPushEnabled's default; the result is cast to Boolean and unboxed.
        if (ServiceLocator.getPersonalCenterService() != null) {
            return (Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("isPushEnable")
                    .addMethodParams("context", context)
                    .execute();
        }
        return true;
    }

    /**
     * 是否接收system push
     * @param context
     * @return
     */
    public static boolean isSystemPushEnabled(Context context) {
        // Defaults to false when the personal centre service is absent, so
        // openPushSettingAndEnable never enables app push without that service.
        if (ServiceLocator.getPersonalCenterService() != null) {
            return (Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("isSystemPushEnable")
                    .addMethodParams("context", context)
                    .execute();
        }
        return false;
    }

    /**
     * 打开推送设置页（个人中心），返回或出错后，若系统推送已开启，则开启应用推送
     */
    public static void openPushSettingAndEnable(final Context context, Activity activity) {
        // Null when the personal centre service is absent, in which case nothing is subscribed and
        // no screen opens.
        Observable<Intent> observable = startPushSettingForResult(activity);
        if (observable != null) {
            // Success and error run the same check: if the system push switch is on once the
            // settings screen ends, app push is switched on, using the Application from
            // CarModelManager rather than the passed context.
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object result) {
                    onPushSettingResult((Intent) result);
                }

                @Override
                public void handleError(Throwable e) {
                    // The same test as the success path, so a failed or cancelled settings screen
                    // still turns on app push when the system allows it.
                    if (context != null && isSystemPushEnabled(context)) {
                        Application application = CarModelManager.getInstance().getApplication();
                        if (application != null) {
                            openAppPush(application);
                        }
                    }
                }

                // Called only from handleSuccess; the returned Intent is not read, only the
                // current system push state matters.
                public void onPushSettingResult(Intent intent) {
                    if (context != null && isSystemPushEnabled(context)) {
                        Application application = CarModelManager.getInstance().getApplication();
                        if (application != null) {
                            openAppPush(application);
                        }
                    }
                }
            });
        }
    }

    /**
     * 开启应用推送（个人中心）
     *
     */
    public static void openAppPush(Application application) {
        // Sends the Application rather than an Activity, so the call does not depend on a live
        // screen; skipped silently without the personal centre service.
        if (ServiceLocator.getPersonalCenterService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openAppPush")
                    .addMethodParams("application", application)
                    .execute();
        }
    }

    /**
     * 推送设置入口（个人中心）
     * @param activity
     * @return
     */
    public static Observable<Intent> startPushSettingForResult(Activity activity) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("startPushSettingForResult")
                    .addMethodParams("activity", activity)
                    .execute();
        }
        return null;
    }


    // 开启短视频
    public static void openShortVideoDetail(Context context, int from, String page, int position,long ids[], String videoTypeName){
        // No service presence check. The ids array goes as videoIds with position as selectPos,
        // videoType is always 0, and a null videoTypeName is replaced by an empty string before
        // being sent under coverImage.
        Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("startVideoDetail")
                .addMethodParams("context", context)
                .addMethodParams("page", from)
                .addMethodParams("from", page)
                .addMethodParams("selectPos", position)
                .addMethodParams("videoIds", ids)
                .addMethodParams("coverImage", videoTypeName==null? "": videoTypeName)
                .addMethodParams("videoType", 0)
                .execute();
    }

    /**
     * 问答评价fragment
     */
    public static BPBaseFragment getQaFragment(int masterId, int serialId, int carId, boolean cacheControl){
        // Null when the interaction service is absent; from is fixed at 0 and the cast assumes the
        // service returns a BPBaseFragment.
        if (ServiceLocator.getInteractionService() != null){
            return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                    .setMethodValue("getQaFragment")
                    .addMethodParams("serialId", serialId)
                    .addMethodParams("carId", carId)
                    .addMethodParams("masterId", masterId)
                    .addMethodParams("from", 0)
                    .addMethodParams("cacheControl", cacheControl)
                    .execute();
        }
        return null;
    }

    /**
     * Sends fixed values for skipLazy ("1") and source (""), the primary config from AppInfoUtils
     * as cityId, and the user level converted to a string under userId; null without the
     * interaction service.
     */
    public static BPBaseFragment getEvaluationFragment(String serialId, String serialsName){
        if (ServiceLocator.getInteractionService() != null){
            return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                    .setMethodValue("getEvaluationFragment")
                    .addMethodParams("cityId", AppInfoUtils.getPrimaryConfig())
                    .addMethodParams("serialId", serialId)
                    .addMethodParams("serialsName", serialsName)
                    .addMethodParams("skipLazy", "1")
                    .addMethodParams("source", "")
                    .addMethodParams("userId", UserInfoProvider.getUserLevel()+"")
                    .execute();
        }
        return null;
    }

    /**
     * 首页的淘车新车的碎片
     */
    public static BPBaseFragment getHomeTaoCheFragment(){
        // No presence check, so the result depends entirely on what taoche.core returns for this
        // method; the cast assumes a BPBaseFragment or null.
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("getHomeTaoCheFragment")
                .execute();
    }

    /**
     * 淘车筛选界面传递参数页面
     * @param activity
     * @param masterId
     * @param brandid
     * @param brandName
     */
    public static void openTaoCheTradeFilter(Activity activity, String masterId, String brandid, String brandName){

        // All three strings are passed as given, without null replacement, under the key_ names
        // the taoche screen reads.
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeFilterActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_paramKey", masterId)
                .addMethodParams("key_paramValue", brandid)
                .addMethodParams("key_name", brandName)
                .execute();
    }

    /**
     * 淘车筛选界面传递参数 json字符串 页面
     * @param activity
     * @param masterId
     * @param brandid
     * @param brandName
     */
    public static void openTaoCheTradeFilterParam(Activity activity, String masterId, String brandid, String brandName)
    {
        // Builds a JSON array of two objects by string concatenation: each has paramKey and
        // paramValue, and the second also carries name. The values are inserted as raw text, so a
        // quote in brandName or the ids changes the JSON structure.
        String paramJson = "[{\"paramKey\":\"masterId\",\"paramValue\":\"" + brandid + "\"},{\"paramKey\":\"brandid\",\"name\":\"" + brandName + "\",\"paramValue\":\"" + masterId + "\"}]";
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeFilterParamActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_paramJson", paramJson)
                .execute();
    }

    /**
     * Every string is passed through StringUtils.nullToEmpty before sending, unlike
     * openTaoCheTradeFilter.
     */
    public static void openTaoCheTradeDetail(Activity activity, String tradeId, String fullName, String disPrice, String financialPrice, String source){
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_tradeId", StringUtils.nullToEmpty(tradeId))
                .addMethodParams("key_fullName", StringUtils.nullToEmpty(fullName))
                .addMethodParams("key_disPrice", StringUtils.nullToEmpty(disPrice))
                .addMethodParams("key_financialPrice", StringUtils.nullToEmpty(financialPrice))
                .addMethodParams("key_source", StringUtils.nullToEmpty(source))
                .execute();
    }

    /**
     * Plays the given URL through news.core; no presence check and no null handling of url.
     */
    public static void openVideoPlay(Context activity, String url){
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoPlayActivity")
                .addMethodParams("context", activity)
                .addMethodParams("url", url)
                .execute();
    }

    /**
     * This and the other fragment notifications below forward the fragment under either
     * key_fragment or fragment; the key must match what the receiving method reads, so it cannot
     * be unified on one side only.
     */
    public static void qaSelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("qaSelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * Notifies interaction.core that the evaluation tab was selected; the fragment goes under the
     * key fragment, not key_fragment.
     */
    public static void evaluationSelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("evaluationSelected")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /**
     * Forwards a publish-evaluation action for the given fragment to interaction.core.
     */
    public static void onPublishEvaluation(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("onPublishEvaluation")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /**
     * Routed to openSaveQuestionActivity2 with key_ prefixed parameter names.
     */
    public static void openSaveQuestionActivity(Activity activity, String serialId, String serialName) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openSaveQuestionActivity2")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .execute();
    }

    /**
     * 按论坛id打开发帖页面
     */
    public static void openPublicTopicWithForumId(String fId, Activity activity) {
        int forumId;
        try{
            // Integer.valueOf throws for null or non-numeric text, which the catch turns into the
            // same toast as a non-positive id. For example "12" routes with forumId 12, "0" or
            // "-3" hit the else branch, and "abc" hits the catch.
            forumId = Integer.valueOf(fId);
            if (forumId > 0) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                        .setMethodValue("openPublicTopicWithForumIdActivity")
                        .addMethodParams("activity", activity)
                        .addMethodParams("forumId", forumId)
                        .execute();
            } else {
                ToastUtils.showToast("论坛id不正确");
            }
        } catch (Exception e){
            ToastUtils.showToast("论坛id不正确");
        }
    }

    public static void openPointCp(Context context, String id, String carId, String cbCollectionId) {
        // Zero is the fallback: any id that fails to parse, such as "abc", is sent as promotion id
        // 0 and the screen is still opened.
        long promotionId = 0;
        try{
            promotionId = Long.parseLong(id);
        } catch (Exception e){
        }

        // carId is sent under the key serialId and cbCollectionId under collectionId.
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openPointCpActivity")
                .addMethodParams("context", context)
                .addMethodParams("id", promotionId)
                .addMethodParams("serialId", carId)
                .addMethodParams("collectionId", cbCollectionId)
                .execute();
    }

    /**
     * Returns news.core's summary fragment for the series id; no presence check, so null or a cast
     * failure comes from the router side.
     */
    public static BPBaseFragment getVideoGuideSummaryFragment(String serialId, boolean cacheControl) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getVideoGuideSummaryFragment")
                .addMethodParams("id", serialId)
                .addMethodParams("cacheControl", cacheControl)
                .execute();
    }

    /**
     * Sends the int id as serialId and source as from.
     */
    public static BPBaseFragment getForumInCarIntroduceFragment(int id, boolean cacheControl, int source) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("getForumInCarIntroduceFragment")
                .addMethodParams("serialId", id)
                .addMethodParams("cacheControl", cacheControl)
                .addMethodParams("from", source)
                .execute();
    }

    /**
     * Returns news.core's atlas fragment for the given id, cast to BPBaseFragment.
     */
    public static BPBaseFragment getVideoGuideAtlasFragment(String id) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getVideoGuideAtlasFragment")
                .addMethodParams("id", id)
                .execute();
    }

    /**
     * Selection notification for the atlas fragment, keyed key_fragment.
     */
    public static void onVideoGuideAtlasSelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onVideoGuideAtlasSelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * Selection notification for the summary fragment, keyed key_fragment.
     */
    public static void onVideoGuideSummarySelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onVideoGuideSummarySelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * cacheControl is forwarded as a boolean for the news module to decide whether cached data may
     * be used.
     */
    public static BPBaseFragment getCarModelNewsFragment(String serialId, boolean cacheControl) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getCarModelNewsFragment")
                .addMethodParams("serialId", serialId)
                .addMethodParams("cacheControl", cacheControl)
                .execute();
    }

    /**
     * Returns the auto fragment from news.core for the series, with no cache flag.
     */
    public static BPBaseFragment getCarModelAutoFragment(String serialId) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getCarModelAutoFragment")
                .addMethodParams("serialId", serialId)
                .execute();
    }

    /**
     * Broadcasts a favourite-car state change for one series to news.core; state is sent as an int
     * as given.
     */
    public static void onUpdateFavCarState(int state,String serialId) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onUpdateFavCarState")
                .addMethodParams("serialId", serialId)
                .addMethodParams("state", state)
                .execute();
    }

    /**
     * Tab selection notification for the news fragment, keyed key_fragment.
     */
    public static void onNewsTabSelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onNewsTabSelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }


    /**
     * Asks news.core to run the initial data load for a summary fragment created by
     * getVideoGuideSummaryFragment.
     */
    public static void processVideoGuideSummaryInitData(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("processVideoGuideSummaryInitData")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * The router method name starts with a capital letter and must match the receiver exactly.
     */
    public static void initForumInCarIntroduceView(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("ForumInCarIntroduceFragmentInitView")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /**
     * Initial data load for the fragment from getCarModelNewsFragment, keyed key_fragment.
     */
    public static void processCarModelNewsFragmentInitData(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("processCarModelNewsFragmentInitData")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * Triggers data loading for the fragment from getQaFragment, keyed fragment.
     */
    public static void loadQaFragmentData(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("loadQaFragmentData")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /**
     * Triggers data loading for the fragment from getEvaluationFragment, keyed fragment.
     */
    public static void loadEvaluationFragmentData(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("loadEvaluationFragmentData")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /**
     * Selection notification for the video car-model fragment; unlike the other news.core
     * notifications it uses the key fragment.
     */
    public static void onVideoCarModelSelected(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onVideoCarModelSelected")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    public static void openSummarizeKobeiDetail(ConditionBeenComment conditionBeenComment,String topCid,Activity activity,boolean isGoComment) {
        // The comment bean is serialized to a JSON string with GsonUtils, so only a string crosses
        // the router and the receiver must parse it back into its own type.
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openSummarizeKobeiDetailWithData")
                .addMethodParams("key_activity", activity)
                .addMethodParams("isGoComment", isGoComment)
                .addMethodParams("key_topcid", topCid)
                .addMethodParams("key_data", GsonUtils.getGson().toJson(conditionBeenComment))
                .execute();
    }

    /**
     * Opens the message list screen from msgcenter.core with the context under key_context.
     */
    public static void openMsgList(Context context) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core")
                .setMethodValue("openMsgListActivity")
                .addMethodParams("key_context", context)
                .execute();
    }

    /**
     * Sends the caller's string id as liveId with from fixed at 0, skipping the zero check and the
     * news-service check that openLiveDetail performs.
     */
    public static void openLiveDetailById(Context context, String videoId) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openLiveDetailActivity")
                .addMethodParams("context", context)
                .addMethodParams("liveId", videoId)
                .addMethodParams("from", 0)
                .execute();
    }

    public static void publishVideoPost(BPBaseFragment fragment) {
        // A null fragment is ignored here rather than passed to interaction.core.
        if (fragment == null) {
            return;
        }
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("publishVideoPost")
                .addMethodParams("fragment", fragment)
                .execute();
    }
}
