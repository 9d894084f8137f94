/*
 * Static bridge through which feature modules call each other without compile-time dependencies;
 * the class has no fields, so every method stands alone. Most methods build one Router call: a
 * service path such as login.core, login.account, news.core or automodel.core, a method name, and
 * named parameters; execute() then runs it and the caller casts whatever comes back. Many methods
 * first ask ServiceLocator for the matching module service and, when that yields null, show a
 * toast or return a fallback (false, -1, "" or null) instead of routing. A few call a
 * MsgCenterService object directly, and a few build on sibling methods, such as isCurrentUserId on
 * getUserId and refreshComplete on sendRefreshComplete. Methods returning Observable<Intent> stand
 * for screens whose result arrives later; callers must subscribe to see it.
 */
package presenter2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.MsgCenterService;
import com.ralvadex.libcommon.services.PersonalCenterModuleService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.ShortVideoService;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.services.VideoPublishService;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import java.util.Date;
import java.util.List;

import io.reactivex.Observable;

/**
 * 模块桥梁类,模块之间的相互调用通过这个类实现
 */

public class ModuleBridge {

    //=================================UserAccountService=========================================
    /**
     * 检测用户是否登录，未登录时跳转登录引导
     * @return true是登录，false是未登录
     */
    public static boolean checkLoginWithGuide(Activity activity) {
        // The login service lookup acts only as a presence check; the actual query still goes
        // through Router. When it is absent, the method shows a toast and falls through to return
        // false.
        if (ServiceLocator.getLoginService() != null) {
            // checkLogin yields a Boolean; a null result is treated the same as false, so an
            // unanswered query counts as logged out.
            Boolean isLogin = Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute();
            if (isLogin != null && isLogin) {
                return true;
            } else {
                // Starts the login guide for this activity and then still returns false. A caller
                // that must react after the user logs in should subscribe to goLoginGuideForResult
                // instead of relying on this return value.
                Observable loginGuideResult = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult")
                        .addMethodParams("activity", activity).execute();
            }
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
        // Reached both when the user is not logged in and when the login service is missing.
        return false;
    }

    /**
     * 检测用户是否登录
     * @return true是登录，false是未登录
     */
    public static boolean isLoggedIn() {
        // Runs the same checkLogin query as checkLoginWithGuide, but shows no toast and opens no
        // guide when the answer is no.
        if (ServiceLocator.getLoginService() != null) {
            Boolean isLogin = (Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute();
            // A null or false answer gives false; only an explicit TRUE gives true.
            return isLogin != null && isLogin;
        } else {
            return false;
        }
    }

    /**
     * Takes a plain Context rather than an Activity and returns nothing, so the outcome of the
     * guide cannot be observed from here.
     */
    public static void goLoginGuide(Context context) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuide")
                    .addMethodParams("context", context).execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Opens the login prompt dialog. It differs from showLoginDialogForResult only in its method
     * name and in having no result stream.
     */
    public static void showLoginDialog(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("showGoLoginDialog").addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Returns the Observable from showGoLoginDialogResult. Callers must check for null before
     * subscribing, because a missing login service returns null after the toast.
     */
    public static Observable<Intent> showLoginDialogForResult(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
        return null;
    }

    /**
     * The listener is handed on under the key serviceOpListener. When the login service is
     * missing, only a toast appears and the listener is never passed on by this method.
     */
    public static void logout(ServiceOpListener listener) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLogout").addMethodParams("serviceOpListener", listener)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * Activity variant of the login-guide-with-result call. The fragment variant below uses the
     * method name goLoginGuideResultFragment and the key "fragment" instead of "activity".
     */
    public static Observable<Intent> goLoginGuideForResult(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult").addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
        return null;
    }

    /**
     * Gives null when the login service is missing, the same fallback as the activity variant.
     */
    public static Observable<Intent> goLoginGuideForFragmentResult(Fragment fragment) {
        if (ServiceLocator.getLoginService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment).execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
        return null;
    }

    /**
     * Binding a phone number and resetting a password (below) both pass only the activity and
     * ignore any return value.
     */
    public static void goBindPhone(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goBindPhone").addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    public static void goResetPassword(Activity activity) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goResetPwd").addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * The account queries below check getUserAccountService, not getLoginService, and route to
     * login.account rather than login.core.
     */
    public static int getUserId() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (Integer) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserId").execute();
        }
        // The sentinel -1 means no account service. isCurrentUserId compares against this value,
        // so passing -1 there matches whenever the service is missing.
        return -1;
    }

    public static String getMobileNum() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getMobileNum").execute();
        }
        // Empty string is the fallback for every string account query here, so callers cannot tell
        // "no service" apart from an empty value.
        return "";
    }

    public static String getUserNickname() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserNickname").execute();
        }
        return "";
    }

    public static String getUserTitle() {
        if (ServiceLocator.getUserAccountService() != null) {
            // The surname is fetched first; an empty surname (as judged by StringUtils.isEmpty)
            // ends the method with "" before any gender query is made.
            String surname = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserSurname").execute();
            if (StringUtils.isEmpty(surname)) return "";
            // Gender 0 appends 女士, any other value appends 先生. For example, surname 王 with gender
            // 0 gives 王女士, and with gender 1 gives 王先生.
            return (Integer) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserGender").execute() == 0
                    ? surname + "女士" : surname + "先生";
        }
        return "";
    }

    public static String getUserName() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserName").execute();
        }
        return "";
    }

    public static String getUserAvatar() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserAvatar").execute();
        }
        return "";
    }

    /**
     * Routes to the method name isIdentification, which differs from this method's name, so a
     * search by name will not find the target.
     */
    public static boolean isIdentified() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("isIdentification").execute();
        }
        return false;
    }

    public static String getIdentificationMasterId() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getIdentificationMasterId").execute();
        }
        return "";
    }

    /**
     * Returns the BigVip object the account module provides, or null when the service is missing,
     * so callers must null-check it.
     */
    public static UserAccountService.BigVip getBigV() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (UserAccountService.BigVip) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getBigV").execute();
        }
        return null;
    }

    //================================NewsModuleService==========================================
    public static void openSearchWithDefaultWord(Activity activity, String defSearchWord) {
        // Checks the search service rather than the news service. When it is missing, the method
        // does nothing and shows no toast.
        if (ServiceLocator.getSearchService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchWithDefWord")
                    .addMethodParams("activity", activity).addMethodParams("defSearchWord", defSearchWord).execute();
        }
    }

    /**
     * Opens video detail without a result; the result-returning variant below adds a seek position
     * and a different target method name.
     */
    public static void openVideoDetail(Context context, int from, int videoType, int type, int videoId, int clickType, int userId) {
        if (ServiceLocator.getNewsService() != null) {
            // videoId is sent as a String while the other ids, such as userId, stay ints. The
            // names given to addMethodParams, not the argument order, decide which value the
            // target gets.
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openVideoDetailActivity")
                    .addMethodParams("context", context).addMethodParams("from", from).addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId)).addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType).addMethodParams("userId", userId).execute();
        }
    }

    /**
     * @param seekTime 视频播放进度
     */
    public static Observable<Intent> openVideoDetailForResult(Context context, int from, int videoType, int type, int videoId, int clickType, int userId, long seekTime) {
        if (ServiceLocator.getNewsService() != null) {
            // seekTime is narrowed with (int) before being sent as videoSeek. A value of 90000
            // stays 90000, but values above 2147483647 lose their high bits.
            Observable<Intent> getLoginGuideResult = Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openVideoDetailActivityFromService")
                    .addMethodParams("context", context).addMethodParams("from", from).addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId)).addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType).addMethodParams("userId", userId).addMethodParams("videoSeek", (int) seekTime).execute();
            // Both branches hand back exactly what the router returned, a non-null Observable or
            // null.
            if (getLoginGuideResult != null) {
                return getLoginGuideResult;
            } else {
                return null;
            }
        } else {
            // A missing news service also yields null, so a null return cannot say which case
            // occurred.
            return null;
        }
    }

    /**
     * Arguments run (type, from, newsId) here but (from, videoType, type, ...) in openVideoDetail.
     * All are ints, so swapping them compiles without error.
     */
    public static void openNewsDetail(Context context, int type, int from, int newsId, int clickType) {
        if (ServiceLocator.getNewsService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openNewsDetailActivity")
                    .addMethodParams("context", context).addMethodParams("type", type)
                    .addMethodParams("newsId", String.valueOf(newsId)).addMethodParams("clickType", clickType)
                    .addMethodParams("from", from).execute();
        }
    }

    public static void openLiveDetail(Context context, int from, int liveId) {
        // Only liveId 0 is rejected before the service check; negative ids pass through and are
        // sent as strings, e.g. -5 becomes "-5".
        if (liveId == 0) {
            ToastUtils.showToast("VideoId为空");
            return;
        }
        if (ServiceLocator.getNewsService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openLiveDetailActivity")
                    .addMethodParams("context", context).addMethodParams("liveId", String.valueOf(liveId))
                    .addMethodParams("from", from).execute();
        } else {
            ToastUtils.showToast("NewsModuleService为空");
        }
    }

    //===================================MsgCenterService=========================================
    public static void openGroup(Activity activity, String groupId) {
        // Empty groupId is rejected with a toast before the message center service is looked up.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.showToast("groupId为空");
            return;
        }
        // Calls the MsgCenterService object directly instead of routing by path, so its signature
        // is checked by the compiler.
        MsgCenterService ms = ServiceLocator.getMsgCenterService();
        if (ms != null) {
            ms.openGroup(activity, groupId);
        } else {
            ToastUtils.showToast("NewsModuleService为空");
        }
    }

    /**
     * 进入个人主页
     * @param userId 用户ID
     */
    public static void openPersonalHomepage(Context context, int from, int userId) {
        // Rejects zero and negative ids, which also covers the -1 that getUserId returns when no
        // account service exists.
        if (userId <= 0) {
            ToastUtils.showToast("userId为空");
            return;
        }
        // No ServiceLocator check happens here; the routed call is made whenever userId is
        // positive.
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", context).addMethodParams("from", from).addMethodParams("userId", userId).execute();
    }

    //======================================PersonalCenterService=================================

    /**
     * 通知刷新完成
     */
    public static void refreshComplete(String from) {
        // Pure delegation: refreshComplete and sendRefreshComplete send the same personal.core
        // refreshComplete call.
        sendRefreshComplete(from);
    }

    /**
     *  发送消息
     */
    public static void sendMessage(Activity activity, String targetId, String targetName, String targetType, String contentId, String contentTitle,
                                   String contentUrl, String contentImage, String contentSummary, String extra1, String extra2, String extra3) {
        // Same direct-service pattern as openGroup. The twelve strings go across by position, so
        // their order must match MsgCenterService.sendMessage.
        MsgCenterService ms = ServiceLocator.getMsgCenterService();
        if (ms != null) {
            ms.sendMessage(activity, targetId, targetName, targetType, contentId, contentTitle, contentUrl, contentImage, contentSummary, extra1, extra2, extra3);
        } else {
            ToastUtils.showToast("MsgCenterModuleService为空");
        }
    }

    /**
     * isPushEnabled asks isPushEnable and isSystemPushEnabled asks isSystemPushEnable; both return
     * false when the personal center service is missing.
     */
    public static boolean isPushEnabled(Context context) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("isPushEnable").addMethodParams("context", context).execute();
        }
        return false;
    }

    public static boolean isSystemPushEnabled(Context context) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("isSystemPushEnable").addMethodParams("context", context).execute();
        }
        return false;
    }

    /**
     * Needs an Application rather than an Activity, and does nothing silently when the service is
     * missing.
     */
    public static void openAppPush(Application application) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("openAppPush").addMethodParams("application", application).execute();
        }
    }

    /**
     * Returns the push settings result stream, or null when the personal center service is
     * missing.
     */
    public static Observable<Intent> startPushSettingForResult(Activity activity) {
        if (ServiceLocator.getPersonalCenterService() != null) {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("startPushSettingForResult").addMethodParams("activity", activity).execute();
        }
        return null;
    }

    //---------------------------------------------短视频
    public static ShortVideoService getVideoService() {
        // Returns the located short video service, or null when none is registered; both branches
        // return m unchanged.
        ShortVideoService m = ServiceLocator.getShortVideoService();
        if (m != null) {
            return m;
        } else {
            return null;
        }
    }

    public static void startVideoDetail(Context context, int page, String from, int selectPos, long[] videoIds, String coverImage) {
        // No service check is made. A null coverImage is sent as "", and videoType is always sent
        // as 0 whatever the caller wants.
        Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("startVideoDetail")
                .addMethodParams("context", context).addMethodParams("page", page).addMethodParams("from", from).addMethodParams("selectPos", selectPos)
                .addMethodParams("videoIds", videoIds).addMethodParams("coverImage", coverImage == null ? "" : coverImage).addMethodParams("videoType", 0).execute();
    }

    //-------------------------------------首页车系---------------------------------------
    public static BPBaseFragment getEmptyFragment(int tabType, int tabId) {
        ServiceLocator.getShortVideoService();
        return null;
    }

    //-------------------------------------淘车---------------------------------------
    public static BPBaseFragment getHomeTaocheFragment() {
        // The result is cast to BPBaseFragment with no service check, so a null result reaches the
        // caller as null.
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("getHomeTaoCheFragment").execute();
    }

    public static void openTaocheTradeFilter(Activity activity, String key, String val, String sName) {
        // The taoche calls use key_-prefixed names. Here key and val travel as key_paramKey and
        // key_paramValue, and sName travels as key_name.
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("openTaoCheTradeFilterActivity")
                .addMethodParams("key_activity", activity).addMethodParams("key_paramKey", key).addMethodParams("key_paramValue", val)
                .addMethodParams("key_name", sName).execute();
    }

    public static void openTaocheTradeDetail(Activity context, String tradeId, String callSource, String callArg) {
        // callSource is sent under key_fullName and callArg under key_disPrice; the keys, not the
        // parameter names, decide what the target receives.
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("openTaoCheTradeDetailActivity")
                .addMethodParams("key_activity", context).addMethodParams("key_tradeId", tradeId).addMethodParams("key_fullName", callSource)
                .addMethodParams("key_disPrice", callArg).execute();
    }
    /* =================================== 资讯tab 的相关组件===============================================================*************************/

    public static void openVideoPlay(Context context, String url) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openVideoPlayActivity")
                .addMethodParams("context", context).addMethodParams("url", url).execute();
    }

    public static void onQaSelected(BPBaseFragment iSerialQaFragment) {
        // Passes the fragment under key_fragment. loadQaFragmentData below uses the key "fragment"
        // for the same module, so the two keys are not interchangeable.
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("qaSelected")
                .addMethodParams("key_fragment", iSerialQaFragment).execute();
    }

    public static void openSaveQuestion(Activity activity, String serialId, String carName) {
        // Targets openSaveQuestionActivity2, and carName travels as key_serialName.
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("openSaveQuestionActivity2")
                .addMethodParams("key_activity", activity).addMethodParams("key_serialId", serialId).addMethodParams("key_serialName", carName).execute();
    }

    public static void openPublicTopic(String carSerialId, Activity activity) {
        // The activity travels under the key "context", and carSerialId under "serialId".
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("openPublicTopicActivity")
                .addMethodParams("context", activity).addMethodParams("serialId", carSerialId).execute();
    }

    public static void openPointCp(Context pActivity, String id, String serialId, String pagefrom) {
        // videoId starts at 0 and stays 0 whenever id cannot be parsed.
        long videoId = 0;
        try {
            // "123" becomes 123. A null, empty or non-numeric id throws inside Long.parseLong, is
            // caught, and leaves videoId at 0 so the call still goes out.
            videoId = Long.parseLong(id);
        } catch (Exception e) {

        }
        // The parsed long is sent as "id", and pagefrom travels under the key "collectionId".
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openPointCpActivity")
                .addMethodParams("context", pActivity).addMethodParams("id", videoId).addMethodParams("serialId", serialId)
                .addMethodParams("collectionId", pagefrom).execute();
    }

    /**
     * serialId is sent under the key "id", not "serialId".
     */
    public static BPBaseFragment getVideoGuideAtlasFragment(String serialId) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("getVideoGuideAtlasFragment")
                .addMethodParams("id", serialId).execute();
    }

    public static void onVideoGuideAtlasSelected(BPBaseFragment videoGuideAtlasFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("onVideoGuideAtlasSelected")
                .addMethodParams("key_fragment", videoGuideAtlasFragment).execute();
    }

    public static void onVideoGuideSummarySelected(BPBaseFragment videoGuideSummaryFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("onVideoGuideSummarySelected")
                .addMethodParams("key_fragment", videoGuideSummaryFragment).execute();
    }

    public static BPBaseFragment getCarModelAutoFragment(String serialId) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("getCarModelAutoFragment")
                .addMethodParams("serialId", serialId).execute();
    }

    /**
     * The favourite state is passed as an int next to the serial id; its values are defined by the
     * news module.
     */
    public static void onUpdateFavCarState(int state, String serialId) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("onUpdateFavCarState").addMethodParams("serialId", serialId)
                .addMethodParams("state", state).execute();
    }

    public static void onNewsTabSelected(BPBaseFragment newsTabFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("onNewsTabSelected")
                .addMethodParams("key_fragment", newsTabFragment).execute();

    }

    /**
     * The news-tab fragment hooks here pass the fragment object itself so the news module can act
     * on it.
     */
    public static void processVideoGuideSummaryInitData(BPBaseFragment videoGuideSummaryFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("processVideoGuideSummaryInitData")
                .addMethodParams("key_fragment", videoGuideSummaryFragment).execute();

    }

    public static void processCarModelNewsFragmentInitData(BPBaseFragment carModelNewsFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("processCarModelNewsFragmentInitData")
                .addMethodParams("key_fragment", carModelNewsFragment).execute();
    }

    /**
     * Both interaction loaders send the fragment under the key "fragment".
     */
    public static void loadQaFragmentData(BPBaseFragment serialQaFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("loadQaFragmentData")
                .addMethodParams("fragment", serialQaFragment).execute();
    }

    public static void loadCommunityFragmentData(BPBaseFragment serialQaFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("loadCommunityFragmentData")
                .addMethodParams("fragment", serialQaFragment).execute();
    }

    /**
     * Unlike onVideoGuideAtlasSelected, this news.core hook uses the key "fragment", not
     * "key_fragment".
     */
    public static void onVideoCarModelSelected(BPBaseFragment videoCarModelFragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("onVideoCarModelSelected")
                .addMethodParams("fragment", videoCarModelFragment).execute();
    }
    /*=================================车系界面方法相关调用======================************************/

    public static Observable<Intent> openSelectCarBySerialId(Activity activity, String serialId, String from, String paramKey, String saleState,
                                                          String source) {
        // The car model calls wrap execute in try/catch; any exception is printed and turned into
        // a null result instead of reaching the caller.
        try {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openSelectCarBySerialId")
                    .addMethodParams("key_activity", activity).addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_from", from).addMethodParams("key_paramKey", paramKey)
                    .addMethodParams("key_saleState", saleState).addMethodParams("key_source", source)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * level, saleState and source are ints here, while openSelectCarBySerialId passes saleState
     * and source as Strings.
     */
    public static Observable<Intent> openCarModel(Activity activity, String from, String paramKey, int level, int saleState, int source) {
        try {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openCarModel")
                    .addMethodParams("key_activity", activity).addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", paramKey).addMethodParams("key_level", level)
                    .addMethodParams("key_saleState", saleState).addMethodParams("key_source", source)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * pFrom is sent under key_paramKey.
     */
    public static Observable<Intent> openCity(Activity activity, String from, String pFrom, int type) {
        try {
            return Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openCity")
                    .addMethodParams("key_activity", activity).addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", pFrom).addMethodParams("key_type", type)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void openSummarizeKobei(Activity activity, String carId, String carName) {
        // Any exception from this call is caught and dropped without logging.
        try {
            Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openSummarizeKobei")
                    .addMethodParams("key_activity", activity).addMethodParams("key_serialId", carId)
                    .addMethodParams("key_serialName", carName)
                    .execute();
        } catch (Exception e) {

        }
    }

    public static void openIntroduceActivityWithTag(Activity context, String serialId, String serialName, String type, String tagId) {
        // Guarded by ModuleServiceProvider.getAutoModelService rather than ServiceLocator. type
        // travels as key_pfrom_rgn and tagId as key_chooseTag.
        if (com.ralvadex.libcommon.services.ModuleServiceProvider.getAutoModelService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openIntroduceActivityWithTag")
                    .addMethodParams("key_activity", context).addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_serialName", serialName).addMethodParams("key_pfrom_rgn", type)
                    .addMethodParams("key_chooseTag", tagId)
                    .execute();
        }
    }

    //=================================UserAccountService=========================================
    public static boolean isCurrentUserId(int current) {
        // Compares against getUserId, so with no account service every call is false except
        // isCurrentUserId(-1), which is true.
        return getUserId() == current;
    }

    //======================================PersonalCenterService=================================
    public static void sendRefreshComplete(String from) {
        // Routed with no service check, so the call goes out even when the personal center service
        // is absent.
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("refreshComplete")
                .addMethodParams("from", from).execute();
    }

    /**
     * 重新发布视频
     */
    public static void republishVideo() {
        // The target method name is republicVideo, spelled differently from this method's name.
        Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("republicVideo").execute();
    }

    public static void startVideoRecord(Activity activity, String serialName, String serialId, String title, int pageType) {
        // pageType is sent as key_from; the serial name, serial id and title follow under their
        // own keys.
        Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("startVideoRecord")
                .addMethodParams("key_activity", activity).addMethodParams("key_from", pageType).addMethodParams("key_serialName", serialName).addMethodParams("key_serialId", serialId).addMethodParams("key_title", title)
                .execute();
    }

    public static void openChatShareActivity(Activity activity, String itemId, String title, List<String> imgUrls, String itemType, String description) {
        // imgUrls is handed on as the list object under key_contentImageURLs; itemId and
        // description travel as key_contentId and key_contentSummary.
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openChatShareActivity")
                .addMethodParams("key_activity", activity).addMethodParams("key_contentId", itemId).addMethodParams("key_contentTitle", title).addMethodParams("key_contentImageURLs", imgUrls)
                .addMethodParams("key_contentType", itemType).addMethodParams("key_contentSummary", description)
                .execute();
    }

    public static void openMsgListActivity(Context activity) {
        // The Context goes out under key_context.
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openMsgListActivity").addMethodParams("key_context", activity)
                .execute();

    }

    /**
     * 打开搜索界面
     * @param activity Activity上下文对象
     */
    public static void openSearch(Activity activity) {
        // Same target as openSearchWithDefaultWord with an empty default word, but without the
        // search service check.
        Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchWithDefWord")
                .addMethodParams("activity", activity).addMethodParams("defSearchWord", "").execute();
    }

    public static Observable<String> getFirstCarBySerialId(String serialId) {
        // The Observable comes straight from the router with no guard or try/catch, so it may be
        // null.
        return Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("getFirstCarBySerialId")
                .addMethodParams("key_serialId", serialId).execute();
    }

    public static String queryRecentFromDraftBox(String key) {
        // Always sends id -1L with the draft box type key. Returns null when the personal center
        // service is missing.
        return ServiceLocator.getPersonalCenterService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("queryRecentFromDraftBox").addMethodParams("id", -1L).addMethodParams("draftBoxType", key).execute() : null;
    }

    public static long saveDraft(long currentDraftId, String cover, String title, String content, String cacheContent, String key) {
        PersonalCenterModuleService pc = ServiceLocator.getPersonalCenterService();
        // -1 marks a draft not yet stored; any other id is taken as an existing row to update.
        boolean isEmpty = currentDraftId == -1;
        // Without the personal center service, neither branch runs and the incoming id is returned
        // unchanged, so -1 stays -1.
        if (pc != null) {
            if (isEmpty) {
                // Inserts a new draft stamped with the current Date and imageNum 1, then adopts
                // the returned id. For example, -1 in becomes whatever id the insert reports.
                currentDraftId = (long) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("insertDataToDraftBox")
                        .addMethodParams("draftBoxType", key).addMethodParams("title", title).addMethodParams("imageUrl", cover).addMethodParams("content", content)
                        .addMethodParams("date", new Date()).addMethodParams("imageNum", 1).addMethodParams("jsonString", cacheContent).execute();
            } else {
                // Updates the existing draft by id with the same fields and a fresh date; the id
                // itself does not change.
                Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("updateDataInDraftBox")
                        .addMethodParams("id", currentDraftId).addMethodParams("draftBoxType", key).addMethodParams("title", title).addMethodParams("imageUrl", cover)
                        .addMethodParams("content", content).addMethodParams("date", new Date()).addMethodParams("imageNum", 1).addMethodParams("jsonString", cacheContent)
                        .execute();
            }
        }
        // Callers should keep this return value and pass it back on the next save, so later saves
        // update the draft rather than insert a new one.
        return currentDraftId;
    }

    public static void deleteDraft(long currentDraftId) {
        // Deletes by id only when the personal center service exists; otherwise it does nothing
        // silently.
        if (ServiceLocator.getPersonalCenterService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("deleteDataFromDraftBox")
                    .addMethodParams("id", currentDraftId).execute();
        }
    }

    /**
     * 搜索主题
     */
    public static void openSearchWithForum(Activity activity, String forumId, String forumName) {
        // Sends forumId and forumName to search.core with no service check.
        Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchWithForum")
                .addMethodParams("activity", activity).addMethodParams("forumId", forumId).addMethodParams("forumName", forumName)
                .execute();
    }

    /**
     * 获取发布视频回调
     */
    public static VideoPublishService.PublishListener getVideoPublishListener() {
        // The router result is typed Object and checked before the cast.
        Object obj = Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("getVideoPublishListener").execute();
        // instanceof is already false for null; any object of another type also gives null rather
        // than a ClassCastException.
        if(obj != null && obj instanceof VideoPublishService.PublishListener) {
            return (VideoPublishService.PublishListener) obj;
        }
        return null;
    }

    /**
     * 设置视频发布回调
     */
    public static void setVideoPublishListener(VideoPublishService.PublishListener listener) {
        // A null listener is ignored, so this method cannot clear a listener that was set earlier.
        if(listener != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("setVideoPublishListener").addMethodParams("listener", listener).execute();
        }
    }

    //Clues模块
    public static void callPhone(Activity activity, String serialId, String carId, int type, String followType,
                                 String subSerialId, String phone, String pfrom, String pfrom_rgn, String title) {
        // Each string goes through TextHelper.stringOrEmpty first. followType travels as key_id,
        // subSerialId as key_salerId, pfrom_rgn as key_crgn and title as key_ptitle.
        Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone")
                .addMethodParams("key_activity", activity).addMethodParams("key_serialId", TextHelper.stringOrEmpty(serialId))
                .addMethodParams("key_carId", TextHelper.stringOrEmpty(carId)).addMethodParams("key_type", type)
                .addMethodParams("key_id", TextHelper.stringOrEmpty(followType)).addMethodParams("key_salerId",
                        TextHelper.stringOrEmpty(subSerialId)).addMethodParams("key_phone", TextHelper.stringOrEmpty(phone))
                .addMethodParams("key_pfrom", TextHelper.stringOrEmpty(pfrom)).addMethodParams("key_crgn", TextHelper.stringOrEmpty(pfrom_rgn))
                .addMethodParams("key_ptitle", TextHelper.stringOrEmpty(title))
                .execute();
    }

    public static void openPriceAskDialogActivityNoDealer(Activity activity, String serialId, String subSerialId, String getCarName,
                                                          String pfrom, String pfrom_rgn) {
        // The target name is openPriceAskDialogActivityNoDealear. subSerialId goes as key_carId,
        // getCarName as key_ctitle and pfrom as key_ptitle.
        Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("openPriceAskDialogActivityNoDealear")
                .addMethodParams("key_activity", activity).addMethodParams("key_serialId", TextHelper.stringOrEmpty(serialId))
                .addMethodParams("key_carId", TextHelper.stringOrEmpty(subSerialId)).addMethodParams("key_ctitle", TextHelper.stringOrEmpty(getCarName))
                .addMethodParams("key_ptitle", TextHelper.stringOrEmpty(pfrom)).addMethodParams("key_crgn", TextHelper.stringOrEmpty(pfrom_rgn))
                .execute();
    }

    //AutoModel模块

    /**
     * 发票价
     */
    public static void openInvoicePriceListActivity(Activity ct, String seriesId, String seriesName, String carId, String carName) {
        // Each string argument that is null is replaced by "" inline before routing, so the target
        // never receives null for these four keys.
        Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("openInvoicePriceListActivity")
                .addMethodParams("key_activity", ct).addMethodParams("key_serialId", seriesId == null ? "" : seriesId)
                .addMethodParams("key_serialName", seriesName == null ? "" : seriesName).addMethodParams("key_carId", carId == null ? "" : carId)
                .addMethodParams("key_carName", carName == null ? "" : carName)
                .execute();
    }
}
