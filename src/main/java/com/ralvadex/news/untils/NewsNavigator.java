/*
 * Collects static entry points that open pages in other app modules, share news items and read
 * settings from those modules. Most methods build a Router.callMethod() request from a service
 * path, a method name and named parameters, execute it, and cast the returned Object when a result
 * such as an Observable, Fragment, Intent or Boolean is expected. The sharing methods form a
 * chain: shareNews or shareNewsWithResult fill a ShareRequest from News.shareData and may bind
 * custom WECHAT and moments handlers. Those handlers request a server-generated image with a
 * four-second timeout, then finish through shareWithImage or shareSingleWithUrl as a single-target
 * share. openZoneDetail relays counts returned by the detail page as a NewsEvent on the default
 * EventBus.
 */
package com.ralvadex.news.untils;

import io.reactivex.functions.Consumer;
import presenter2.CarPageState;
import presenter2.QuestionPageState;
import presenter2.LocationHelper;
import presenter2.ShareGalleryHelper;
import presenter2.ExtraBtnListener;
import presenter2.IndexCallback;
import presenter2.IndexSelectListener;
import presenter2.IndexChangeListener;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;
import presenter2.NewsPrefs;
import presenter2.NewsRequests;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ShareTextUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.ShareService;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.NewsPartnerDetailActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.activity.TopicDetailActivity;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.ShareDataModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;
import com.drarono.viewmodel.interaction.zone.PageSynActionModel;
import com.drarono.viewmodel.interaction.zone.PageSynModel;
import com.drarono.viewmodel.user.model.User;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * @Description 路由帮助类
 *
 */
public class NewsNavigator {

    public static final String ZONE_DETAIL_KEY = "zoneDetail";
    public static final String FROM_DEFAULT = "0";
    public static final String TAG_COMMUNITY = "CarModel_Community";

    /**
     * Opens the search module's page with defaultWord as its preset search text; the router result
     * is discarded.
     */
    public static void openSearch(Activity activity, String defaultWord) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/search.core")
                .setMethodValue("openSearchWithDefWord")
                .addMethodParams("activity", activity)
                .addMethodParams("defSearchWord", defaultWord)
                .execute();
    }

    /**
     * 打开用户的主页
     *
     * @param pageFrom 来源页标识
     * @param userId   用户id
     */
    public static void openPersonalHomepage(Context context, int pageFrom, int userId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", context)    // context 对象
                .addMethodParams("from", pageFrom)
                .addMethodParams("userId", userId)
                .execute();
    }


    /**
     * Opens the share dialog for news and writes into news.shareData along the way. The content
     * may gain a tracking code, and when applet fields exist it also gets publishTime, showName
     * and either summary or vistorCount before the custom handlers read them. Returns without
     * doing anything when news or its shareData is null.
     */
    public static void shareNews(final Activity activity, int source, final News news) {
        if (news == null || news.shareData == null) {
            return;
        }
        // 分享内容追加统计 code
        if (news.type == 30 || news.type == 39) {
            // Only types 30 and 39 get the code appended; the result replaces shareData.content on
            // the caller's News object, so the change remains after the dialog closes.
            news.shareData.content = ShareTextUtils.appendCode(news.shareData.content, "f901c133de");
        }
        // The dialog request comes from ShareGalleryHelper; statistics, the click handler and the
        // content are layered onto it before excute is called.
        ShareRequest shareRequest = ShareGalleryHelper.createDialogShare();
        // Statistics info is attached only when EventNameMapper yields a non-empty name for the
        // type; otherwise the request carries none.
        final String typeName = EventNameMapper.getTypeName(news.type);
        if (!TextUtils.isEmpty(typeName)) {
            shareRequest.staticsInfo(new StaticsInfo(String.valueOf(news.id), typeName));
        }
        shareRequest
                .shareDialogClick(new IndexCallback() {
                    @Override
                    public void onIndexChanged(int index) {
                        // Only dialog index 5 is acted on here; any other index does nothing in
                        // this callback.
                        if (index == 5) {
                            // A logged-in user shares at once; otherwise the login dialog is shown
                            // and the share runs when its Observable emits an Intent. Errors from
                            // that Observable are swallowed, and a null Observable means no share
                            // happens.
                            if(UserSession.getInstance().isLogin()) {
                                shareVideoToFriends(news, activity);
                            }else {
                                io.reactivex.Observable<Intent> mIntentObservable = requestLoginResult(activity);
                                if (mIntentObservable != null){
                                    mIntentObservable.subscribe(new Consumer<Intent>() {
                                        @Override
                                        public void accept(Intent intent) throws Exception {
                                            shareVideoToFriends(news, activity);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .content(news.shareData.content)
                .imgUrl(news.shareData.img)
                .title(news.shareData.title)
                .link(news.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(news.shareData.appletid))
                .appletId(news.shareData.appletid)
                .setLitePath(news.shareData.appletlink);
        // Custom WECHAT and moments handlers are bound only when both the applet link and the
        // applet id are non-empty; otherwise the dialog keeps its default buttons.
        if (!TextUtils.isEmpty(news.shareData.appletlink) && !TextUtils.isEmpty(news.shareData.appletid)) {
            news.shareData.publishTime = news.publishTime;
            String defaultName = ResourceUtils.getString(R.string.news_drarono_author);
            // Falls back to the author name from the string resource when the news has no user.
            String showName = news.user != null ? news.user.showname : defaultName;
            news.shareData.showName = showName;
            // Types 20 and 21 go through bindShareClicks (type 0, shareData shared as is), types 4
            // and 45 through bindShareClicksSimple (video image and visit card); any other type
            // with applet data binds nothing extra.
            if (news.type == 20 || news.type == 21) {
                news.shareData.summary = news.content;
                bindShareClicks(activity, shareRequest, news.shareData);
            }
            if (news.type == 4 || news.type == 45) {
                // Concatenating with the empty string turns the visit count into the String that
                // shareVisitCard later sends to modifyNewCover.
                news.shareData.vistorCount = "" + news.visitCount;
                bindShareClicksSimple(activity, shareRequest, news.shareData, news.type);
            }
        }
        // excute comes last so every setting and handler above is already on the request when the
        // dialog opens.
        shareRequest.excute(activity);
    }

    /**
     * Like shareNews but for items whose share outcome matters: it may add a chat button, uses its
     * own type-to-name statistics mapping, and registers a shareResult listener that tracks the
     * click and reports some share actions to the server. It binds no custom WECHAT or moments
     * handlers. Returns at once when news or its shareData is null.
     */
    public static void shareNewsWithResult(final Activity activity, final int source, final News news) {
        if (news == null || news.shareData == null) {
            return;
        }
        // 分享内容追加统计 code
        if (news.type == 30 || news.type == 39) {
            news.shareData.content = ShareTextUtils.appendCode(news.shareData.content, "f901c133de");
        }
        final ShareRequest shareRequest;
        // The CHAT extra button is added only when isChatShareEnabled holds (logged in and the
        // news_show_chat preference set) and the type is 2 or 4.
        if(isChatShareEnabled() && (news.type == 2 || news.type == 4)){
            shareRequest = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.CHAT);
        }else {
            shareRequest = ShareGalleryHelper.createDialogShare();
        }
        String typeName = null;
        // The statistics name is chosen here: 2 gives "video", 4 gives "yichehao_video", 33 gives
        // "small_video"; any other type sends no statistics info.
        if (news.type == 2) {
            typeName = "video";
        } else if (news.type == 4) {
            typeName = "yichehao_video";
        } else if (news.type == 33) {
            typeName = "small_video";
        }
        if (!TextUtils.isEmpty(typeName)) {
            shareRequest.staticsInfo(new StaticsInfo(String.valueOf(news.id), typeName));
        }
        shareRequest
                .shareDialogClick(new IndexCallback() {
                    @Override
                    public void onIndexChanged(int index) {
                        if (index == 5) {
                            if(UserSession.getInstance().isLogin()) {
                                shareVideoToFriends(news, activity);
                            }else {
                                io.reactivex.Observable<Intent> mIntentObservable = requestLoginResult(activity);
                                if (mIntentObservable != null){
                                    mIntentObservable.subscribe(new Consumer<Intent>() {
                                        @Override
                                        public void accept(Intent intent) throws Exception {
                                            shareVideoToFriends(news, activity);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .shareResult(new ExtraBtnListener() {
                    @Override
                    public void onExtraBtnClick(ExtraBtnType type, boolean isSuccess) {
                        // Tracking runs for every share result, whatever isSuccess says, before
                        // the server report.
                        trackShareClick(type, source, news.id);
                        // Only types 20, 21 and 33 are reported, and only for a logged-in user;
                        // the action code is 9 for 20 and 21 and 13 otherwise, so type 21 sends 9
                        // and type 33 sends 13.
                        if ((news.type == 20 || news.type == 21 || news.type == 33)) {
                            if (UserSession.getInstance().isLogin()) {
                                NewsRequests mNewsApi = new NewsRequests();
                                int actionType = news.type == 20 ||  news.type == 21 ?
                                        9 : 13;
                                // The report is sent without acting on its outcome: both callbacks
                                // are empty, so a failure is not shown to the user.
                                RxHttp.newRequest(mNewsApi.executeTask(actionType, news.id)).setCache(new ResponseCallback<HttpResult<String>>() {
                                    @Override
                                    public void onSuccess(String tag, HttpResult<String> result) {

                                    }

                                    @Override
                                    public void onError(String tag, Throwable t) {

                                    }

                                    @Override
                                    public boolean isActive() {
                                        return CallbackDefaults.canReceive(this);
                                    }
                                }).execute();
                            }
                        }
                    }
                })
                .content(news.shareData.content)
                .imgUrl(news.shareData.img)
                .title(news.shareData.title)
                .link(news.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(news.shareData.appletid))
                .appletId(news.shareData.appletid)
                .setLitePath(news.shareData.appletlink);
        shareRequest.excute(activity);
    }

    /**
     * Looks up the page title for the source id in NewsPageManager and hands every share field of
     * news to NewsShareHelper's dislike-capable share, along with the video state listener. news
     * must be non-null because its fields are read directly.
     */
    public static void shareFeedItem(Activity activity, int source, News news, NewsItemWidget.VideoStateListener stateListener) {
        String sourceTitle = NewsPageManager.getInstance().getTitle(source);
        NewsShareHelper.shareNewsWithDislike(activity, news.shareData, news.id, news.type, news.title, news.uniqueId, news.url, source, news, sourceTitle, stateListener);
    }

    /**
     * Same title lookup as shareFeedItem, but delegates to the plain NewsShareHelper.shareNews
     * with no video state listener.
     */
    public static void shareFeedItemDefault(Activity activity, int source, News news) {
        String sourceTitle = NewsPageManager.getInstance().getTitle(source);
        NewsShareHelper.shareNews(activity, news.shareData, news.id, news.type, news.title, news.uniqueId, news.url, source, news, sourceTitle);
    }


    /**
     * Packs the current user's name and avatar plus the item's id, title, type and cover into a
     * Bundle for the share service's friend share. The title always gets the "[视频]" prefix,
     * whatever the news type. When ServiceLocator has no share service, nothing happens.
     */
    private static void shareVideoToFriends(News news, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", UserSession.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserSession.getInstance().getAvatar());
        bundle.putString("contentId", String.valueOf(news.id));
        bundle.putString("contentTitle", "[视频]" + news.title);
        bundle.putString("contentType", String.valueOf(news.type));
        // Only the share cover image is sent, as a one-element array; news.shareData must be
        // non-null, which both callers ensure by their early return.
        bundle.putStringArray("contentImageURLs", new String[]{news.shareData.img});
        ShareService service = ServiceLocator.getShareService();
        if (service != null){
            service.shareToFriends(activity, bundle);
        }
    }

    /**
     * Maps the page source to a crgn tag: 1001 and 1003 both give "xinxiliuqu", 1002 gives
     * "xinxikapian", and any other source keeps the empty string. It then sends a click event with
     * the share type and the item id.
     */
    private static void trackShareClick(ExtraBtnType type, int source, String refId) {
        String crgn = "";
        switch (source) {
            case 1001:
                crgn = "xinxiliuqu";
                break;
            case 1002:
                crgn = "xinxikapian";
                break;
            case 1003:
                crgn = "xinxiliuqu";
                break;
        }
        EventParamsBuilder.create()
                .setShareType(type)
                .setCrgn(crgn)
                .setRefid(refId)
                .sendClick();
    }

    /**
     * Shows the login prompt without observing its outcome; requestLoginResult is the variant for
     * callers that must act after login.
     */
    public static void showLoginDialog(Activity activity) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("showGoLoginDialog")
                .addMethodParams("activity", activity)
                .execute();
    }

    /**
     * 展示登录 dialog并监听登录结果
     */
    public static io.reactivex.Observable<Intent> requestLoginResult(Activity activity) {
        // The router result is cast to Observable<Intent>; callers in this class check it for null
        // before subscribing and run their follow-up action when it emits.
        return (io.reactivex.Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("showGoLoginDialogResult")
                .addMethodParams("activity", activity)
                .execute();
    }

    /**
     * Sends the same service path, method and parameter as requestLoginResult, so it returns the
     * same kind of Observable.
     */
    public static io.reactivex.Observable<Intent> requestLoginResultAlt(Activity activity) {
        return (io.reactivex.Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("showGoLoginDialogResult")
                .addMethodParams("activity", activity)
                .execute();
    }

    public static void wechatLogin(Activity activity) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("weiChatLogin")
                .addMethodParams("activity", activity)
                .execute();
    }

    /**
     * context is cast to Activity, so a non-Activity Context throws ClassCastException here;
     * sourceRequest is always 0.
     */
    public static void openCarDescription(Context context, String newsId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarDescriptionDetail")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_newsId", newsId)
                .addMethodParams("sourceRequest", 0)
                .execute();
    }

    /**
     * Opens car-model selection with level 2, sale state 15 and source 1 fixed, and returns the
     * router's Observable<Intent> cast without a null check.
     */
    public static io.reactivex.Observable<Intent> openCarModel(Activity activity, String paramKey) {
        return (io.reactivex.Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarModel")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "0")
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_level", 2)
                .addMethodParams("key_saleState", 15)
                .addMethodParams("key_source", 1)
                .execute();
    }

    public static void shareImages(Activity activity, ArrayList<String> urls, int position, String sourceName, String sourceUrl) {
        // Opens the gallery at the given position with the source name and URL; the fourth
        // argument is always true.
        ShareGalleryHelper.openGalleryWithInfo(activity, urls, position, true, sourceName, sourceUrl);
    }

    public static boolean isVoiceOn() {
        // The router result is unboxed to boolean, so a null result throws NullPointerException.
        return (boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("getVoiceSetting")
                .execute();
    }

    public static void openWebView(Context context, String url) {
        // Requires an Activity Context because of the cast.
        BPWebViewActivity.start((Activity) context, url);
    }

    /**
     * Builds a QuestionPageState from news and routes to the question page with it and key_from 1.
     * The state's questionId comes from news.id, while the key_questionId parameter uses the
     * questionId argument. A null news throws here, which openNewsByType catches before falling
     * back to openQuestionDetailSimple.
     */
    public static void openQuestionDetail(Context context, String questionId, News news) {
        QuestionPageState detail = new QuestionPageState();
        detail.questionId = news.id;
        detail.title = news.title;
        detail.content = news.questionContent;
        detail.answerContent = news.content;
        detail.answerComment = news.commentCount;
        detail.createTime = news.createTime;
        detail.answerId = news.answerId;
        // Each user is copied field by field into a new User; a null answerUser or user leaves
        // that field of the state unset.
        if (news.answerUser != null) {
            User user = new User();
            user.uid = news.answerUser.uid;
            user.username = news.answerUser.username;
            user.avatarpath = news.answerUser.avatarpath;
            user.showname = news.answerUser.showname;
            detail.answerUser = user;
        }
        if (news.user != null) {
            User user = new User();
            user.uid = news.user.uid;
            user.username = news.user.username;
            user.avatarpath = news.user.avatarpath;
            user.showname = news.user.showname;
            detail.user = user;
        }
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openQuestionDetailPageWithData")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_questionId", questionId)
                .addMethodParams("key_from", 1)
                .addMethodParams("key_data", detail)
                .execute();
    }

    /**
     * Opens the question page by id alone, with the same key_from 1 but no prebuilt data.
     */
    public static void openQuestionDetailSimple(Context context, String questionId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openQuestionDetailPage")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_questionId", questionId)
                .addMethodParams("key_from", 1)
                .execute();
    }

    /**
     * 打开社区帖子详情
     *
     * @param postId  帖子id
     */
    public static void openCommunityDetail(Context context, String postId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openCommunityDetailActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("postId", postId)
                .addMethodParams("flag", 0)
                .addMethodParams("pagefrom", 0)
                .execute();
    }

    public static void openMyRelation(android.app.Activity activity, String tabName, int id) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("openMyRelationActivity")
                .addMethodParams("activity", activity)
                .addMethodParams("id", id)
                .addMethodParams("tabName", tabName)
                .execute();
    }

    /**
     * The lint suppression covers the ignored return value of the router call.
     */
    @SuppressLint("CheckResult")
    public static void openCitySelect(android.app.Activity activity) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "")
                .addMethodParams("key_paramKey", "key")
                .addMethodParams("key_type", 0)
                .execute();
    }

    public static void refreshPersonalComplete() {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("refreshComplete")
                .addMethodParams("from", "")
                .execute();
    }

    /**
     * key_id carries serialId and key_type is fixed to "1"; the city id is read from
     * LocationHelper at call time.
     */
    public static void openDealerDetail(android.app.Activity activity, String dealerId, String serialId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openDealerDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_type", "1")
                .addMethodParams("key_id", serialId)
                .addMethodParams("key_dealerId", dealerId)
                .addMethodParams("key_cityId", LocationHelper.getCityId())
                .execute();
    }

    /**
     * Requests a generated cover for a single WECHAT share. modifyNewCover receives id,
     * publishTime, showName and img, with 0 as its last argument where shareVisitCard passes 1,
     * and the request times out after four seconds. A non-empty shareUrl in the response becomes
     * the shared image; an empty result or any error shares with shareData.img instead. Exceptions
     * thrown while building the request are printed.
     */
    public static void shareToWeChat(Activity activity, ShareData shareData) {
        try {
            NewsRequests mNewsApi = new NewsRequests();
            // The loading dialog is shown before the request; both callbacks dismiss it unless the
            // activity is null.
            LoadingDialogUtils.show(activity, "图片生成中...");
            RxHttp.newRequest(mNewsApi.modifyNewCover(shareData.id, shareData.publishTime, shareData.showName, shareData.img, 0).timeout(4, TimeUnit.SECONDS))
                    .setCache(new ResponseCallback<HttpResult<ShareDataModel>>() {
                        @Override
                        public void onSuccess(String tag, HttpResult<ShareDataModel> result) {
                            if (activity == null) return;
                            LoadingDialogUtils.dismiss(activity);
                            // shareUrl stays null when the result or its data is null, which
                            // routes to the default share.
                            String shareUrl = null;
                            if (result != null && result.data != null) {
                                shareUrl = result.data.shareUrl;
                            }
                            if (!TextUtils.isEmpty(shareUrl)) {
                                shareSingleWithUrl(activity, ExtraBtnType.WECHAT, shareData, shareUrl);
                            } else {
                                shareSingleDefault(activity, ExtraBtnType.WECHAT, shareData);
                            }
                        }

                        @Override
                        public void onError(String tag, Throwable t) {
                            if (activity == null) return;
                            LoadingDialogUtils.dismiss(activity);
                            shareSingleDefault(activity, ExtraBtnType.WECHAT, shareData);
                        }

                        @Override
                        public boolean isActive() {
                            return CallbackDefaults.canReceive(this);
                        }
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for the moments button, except the image comes from fetchNewsGraph(shareData) and
     * every outcome goes through shareWithImage, which loads the bitmap and dismisses the loading
     * dialog itself.
     */
    public static void shareToWeChatMoment(Activity activity, ShareData shareData) {
        try {
            NewsRequests mNewsApi = new NewsRequests();
            LoadingDialogUtils.show(activity, "图片生成中...");
            RxHttp.newRequest(mNewsApi.fetchNewsGraph(shareData).timeout(4, TimeUnit.SECONDS))
                    .setCache(new ResponseCallback<HttpResult<ShareDataModel>>() {
                        @Override
                        public void onSuccess(String tag, HttpResult<ShareDataModel> result) {
                            // Any missing piece (null result, null or finishing activity, null
                            // data) still calls shareWithImage, with a null URL, which falls back
                            // to a link share.
                            if (result != null && null != activity && !activity.isFinishing() && result.data != null) {
                                shareWithImage(activity, result.data.shareUrl, ExtraBtnType.WECHAT_MOMENT, shareData);
                            } else {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, shareData);
                            }
                        }

                        @Override
                        public void onError(String tag, Throwable t) {
                            // On error the fallback share runs only while the activity exists and
                            // is not finishing.
                            if (null != activity && !activity.isFinishing()) {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, shareData);
                            }
                        }

                        @Override
                        public boolean isActive() {
                            return CallbackDefaults.canReceive(this);
                        }
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moments share for videos: fetchVideoShareImage gets id, duration, publishTime, img (the
     * empty string when absent), title, the fixed value 4 and the caller's type. The response is
     * handled exactly as in shareToWeChatMoment.
     */
    public static void shareVideoToWeChatMoment(Activity activity, ShareData shareData, int type) {
        try {
            NewsRequests mNewsApi = new NewsRequests();
            LoadingDialogUtils.show(activity, "图片生成中...");
            RxHttp.newRequest(mNewsApi.fetchVideoShareImage(shareData.id, shareData.duration, shareData.publishTime, TextUtils.isEmpty(shareData.img) ? "" : shareData.img, shareData.title, 4, type).timeout(4, TimeUnit.SECONDS))
                    .setCache(new ResponseCallback<HttpResult<ShareDataModel>>() {
                        @Override
                        public void onSuccess(String tag, HttpResult<ShareDataModel> result) {
                            if (result != null && null != activity && !activity.isFinishing() && result.data != null) {
                                shareWithImage(activity, result.data.shareUrl, ExtraBtnType.WECHAT_MOMENT, shareData);
                            } else {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, shareData);
                            }
                        }

                        @Override
                        public void onError(String tag, Throwable t) {
                            if (null != activity && !activity.isFinishing()) {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, shareData);
                            }
                        }

                        @Override
                        public boolean isActive() {
                            return CallbackDefaults.canReceive(this);
                        }
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single WECHAT share of a visit card: the same flow as shareToWeChat, except modifyNewCover
     * gets vistorCount in place of publishTime, the empty string for a missing img, and 1 as its
     * last argument.
     */
    public static void shareVisitCard(Activity activity, ShareData shareData) {
        try {
            NewsRequests mNewsApi = new NewsRequests();
            LoadingDialogUtils.show(activity, "图片生成中...");
            RxHttp.newRequest(mNewsApi.modifyNewCover(shareData.id, shareData.vistorCount, shareData.showName, TextUtils.isEmpty(shareData.img) ? "" : shareData.img, 1).timeout(4, TimeUnit.SECONDS))
                    .setCache(new ResponseCallback<HttpResult<ShareDataModel>>() {
                        @Override
                        public void onSuccess(String tag, HttpResult<ShareDataModel> result) {
                            if (activity == null) return;
                            LoadingDialogUtils.dismiss(activity);
                            String shareUrl = null;
                            if (result != null && result.data != null) {
                                shareUrl = result.data.shareUrl;
                            }
                            if (!TextUtils.isEmpty(shareUrl)) {
                                shareSingleWithUrl(activity, ExtraBtnType.WECHAT, shareData, shareUrl);
                            } else {
                                shareSingleDefault(activity, ExtraBtnType.WECHAT, shareData);
                            }
                        }

                        @Override
                        public void onError(String tag, Throwable t) {
                            if (activity == null) return;
                            LoadingDialogUtils.dismiss(activity);
                            shareSingleDefault(activity, ExtraBtnType.WECHAT, shareData);
                        }

                        @Override
                        public boolean isActive() {
                            return CallbackDefaults.canReceive(this);
                        }
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the moments and WECHAT click handlers of shareRequest. With type 1 each click
     * deep-copies shareData, lets NewsTools.getShareUrl work on the copy (false for moments, true
     * for WECHAT) and shares the copy, so nothing getShareUrl does reaches shareData and every
     * later click starts from the same data. Any exception there falls back to sharing the
     * original. Any other type shares shareData directly.
     */
    public static void bindWeChatShareClicks(final Activity activity, ShareRequest shareRequest, final ShareData shareData, final int type) {
        shareRequest
                .shareWXMonentClick(new IndexSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        if (type == 1) {
                            try {
                                ShareData copy = deepCopy(shareData);
                                NewsTools.getShareUrl(copy, false);
                                shareToWeChatMoment(activity, copy);
                            } catch (Exception e) {
                                e.printStackTrace();
                                shareToWeChatMoment(activity, shareData);
                            }
                        } else {
                            shareToWeChatMoment(activity, shareData);
                        }
                    }
                })
                .setShareWeixinOnclick(new IndexChangeListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        if (type == 1) {
                            try {
                                ShareData copy = deepCopy(shareData);
                                NewsTools.getShareUrl(copy, true);
                                shareToWeChat(activity, copy);
                            } catch (Exception e) {
                                e.printStackTrace();
                                shareToWeChat(activity, shareData);
                            }
                        } else {
                            shareToWeChat(activity, shareData);
                        }
                    }
                });
    }

    /**
     * Copies the object by writing it to an in-memory Java serialization stream and reading it
     * back, so the copy shares no mutable state with the input. Every object reachable from the
     * input must be serializable, or writeObject throws NotSerializableException. Callers catch
     * any exception from here and share the original instead.
     */
    private static <T> T deepCopy(T object) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream staticsOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(staticsOutputStream);
        if (object instanceof Serializable) {
            objectOutputStream.writeObject(object);
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(staticsOutputStream.toByteArray());
        ObjectInputStream inputStream = new ObjectInputStream(byteArrayInputStream);
        // The unchecked cast assumes the stream yields the same type that was written.
        return (T) inputStream.readObject();
    }

    /**
     * Binds both buttons with type 0, so each click shares shareData as is, with no copy and no
     * getShareUrl call.
     */
    public static void bindShareClicks(final Activity activity, ShareRequest shareRequest, final ShareData shareData) {
        bindWeChatShareClicks(activity, shareRequest, shareData, 0);
    }

    /**
     * 视频双分享情况
     */
    public static void bindShareClicksWithUrl(final Activity activity, ShareRequest shareRequest, final ShareData shareData, final int type, final boolean fetchShareUrl, final boolean isVideo) {
        shareRequest
                .shareWXMonentClick(new IndexSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // Every click works on a deep copy. fetchShareUrl decides whether
                        // NewsTools.getShareUrl (with false for moments) works on it, and isVideo
                        // picks the video image request or a plain link share through
                        // shareWithImage. If copying or getShareUrl throws, the same isVideo
                        // choice runs on the original shareData.
                        try {
                            ShareData copy = deepCopy(shareData);
                            if (fetchShareUrl) {
                                NewsTools.getShareUrl(copy, false);
                            }
                            if (isVideo) {
                                shareVideoToWeChatMoment(activity, copy, type);
                            } else {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, copy);
                            }
                        } catch (Exception e) {
                            if (isVideo) {
                                shareVideoToWeChatMoment(activity, shareData, type);
                            } else {
                                shareWithImage(activity, null, ExtraBtnType.WECHAT_MOMENT, shareData);
                            }
                        }
                    }
                })
                .setShareWeixinOnclick(new IndexChangeListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        // For the WECHAT button getShareUrl gets true; videos go to shareVisitCard
                        // and other content to a single link share, with the same fallback to the
                        // original data on an exception.
                        try {
                            ShareData copy = deepCopy(shareData);
                            if (fetchShareUrl) {
                                NewsTools.getShareUrl(copy, true);
                            }
                            if (isVideo) {
                                shareVisitCard(activity, copy);
                            } else {
                                shareSingleDefault(activity, ExtraBtnType.WECHAT, copy);
                            }
                        } catch (Exception e) {
                            if (isVideo) {
                                shareVisitCard(activity, shareData);
                            } else {
                                shareSingleDefault(activity, ExtraBtnType.WECHAT, shareData);
                            }
                        }
                    }
                });
    }

    /**
     * 视频双分享情况
     */
    public static void bindShareClicksSimple(final Activity activity, ShareRequest shareRequest, final ShareData shareData, final int type) {
        // No copy and no URL change: moments fetch the video share image with type, and WECHAT
        // sends the visit card, both from the shared shareData.
        shareRequest
                .shareWXMonentClick(new IndexSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        shareVideoToWeChatMoment(activity, shareData, type);
                    }
                })
                .setShareWeixinOnclick(new IndexChangeListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        shareVisitCard(activity, shareData);
                    }
                });
    }

    /**
     * Ends an image-share flow. A non-empty imgUrl is loaded as a Bitmap and shared as a
     * bitmap-only single share with shareType 1. A null bitmap, a load error or an empty imgUrl
     * falls back to shareSingleDefault. The loading dialog is dismissed first on each path, so the
     * moments flows above rely on this method to close it.
     */
    public static void shareWithImage(final Activity activity, String imgUrl, final ExtraBtnType type, final ShareData shareData) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // observeOn moves the bitmap handling to the main scheduler, so the dialog dismissal
            // and the share request run there.
            ImageLoaderFacade.load(imgUrl).toBitmap(activity)
                    .observeOn(com.ralvadex.libcommon.tools.MainScheduler.get())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            LoadingDialogUtils.dismiss(activity);
                            if (null != bitmap) {
                                ShareRequest shareRequest = new ShareRequest();
                                shareRequest
                                        .bitmap(bitmap)
                                        .singleShare(type)
                                        .shareType(1)
                                        .excute(activity);
                            } else {
                                shareSingleDefault(activity, type, shareData);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LoadingDialogUtils.dismiss(activity);
                            shareSingleDefault(activity, type, shareData);
                        }
                    });
        } else {
            LoadingDialogUtils.dismiss(activity);
            shareSingleDefault(activity, type, shareData);
        }
    }

    /**
     * Single-target link share; null or empty content and title become "", while img and link pass
     * through unchanged.
     */
    public static void shareSingle(Activity activity, ExtraBtnType type, ShareData shareData) {
        ShareRequest request = new ShareRequest();
        request
                .singleShare(type)
                .content(TextUtils.isEmpty(shareData.content) ? "" : shareData.content)
                .imgUrl(shareData.img)
                .title(TextUtils.isEmpty(shareData.title) ? "" : shareData.title)
                .link(shareData.link)
                .excute(activity);
    }

    /**
     * Builds the same request as shareSingle, field for field.
     */
    public static void shareSingleText(Activity activity, ExtraBtnType type, ShareData shareData) {
        ShareRequest request = new ShareRequest();
        request
                .singleShare(type)
                .content(TextUtils.isEmpty(shareData.content) ? "" : shareData.content)
                .imgUrl(shareData.img)
                .title(TextUtils.isEmpty(shareData.title) ? "" : shareData.title)
                .link(shareData.link)
                .excute(activity);
    }

    /**
     * Picks the image and applet fields with fallbacks: an empty shareUrl uses shareData.img, and
     * for each applet field the lowercase-named one wins when non-empty, else the camel-case one.
     * For example appletid "" with appletId "x" gives setLiteApp(true) and appletId("x"); with
     * both empty, setLiteApp(false). content and title are passed without replacing empty values.
     */
    private static void shareSingleWithUrl(Activity activity, ExtraBtnType type, ShareData shareData, String shareUrl) {
        ShareRequest request = new ShareRequest();
        request
                .singleShare(type)
                .content(shareData.content)
                .imgUrl(TextUtils.isEmpty(shareUrl) ? shareData.img : shareUrl)
                .title(shareData.title)
                .link(shareData.link)
                .setLiteApp(!TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId))
                .appletId(TextUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData.appletid)
                .setLitePath(TextUtils.isEmpty(shareData.appletlink) ? shareData.appletLink : shareData.appletlink)
                .excute(activity);
    }

    /**
     * Passes a null URL, so the shared image is always shareData.img.
     */
    private static void shareSingleDefault(Activity activity, ExtraBtnType type, ShareData shareData) {
        shareSingleWithUrl(activity, type, shareData, null);
    }

    /**
     * 车型图库，可选是否显示底部询底价
     */
    public static void showCarImageVideoBottom(Activity activity, boolean isShow) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("showCarImageVideoVrActivityShowBottom")
                .addMethodParams("key_activity", activity)     // 此处需要使用Activity对象
                .addMethodParams("key_is_show_bottom_price", isShow)    // 是否显示底部询底价
                .execute();
    }

    /**
     * newsId is sent as key_serialId; context must be an Activity.
     */
    public static void openSerialSummarize(Context context, String newsId, String title) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarize")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", newsId)
                .addMethodParams("key_serialName", title)
                .execute();
    }

    /**
     * Same parameters as openSerialSummarize, but calls openSummarizeNoResult.
     */
    public static void openSerialSummarizeNoResult(Context context, String newsId, String title) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarizeNoResult")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", newsId)
                .addMethodParams("key_serialName", title)
                .execute();
    }

    /**
     * Copies review fields of news into a CarPageState by the assignments below and opens the
     * detail with isGoComment false and key_from -100. For example rating is stored in price and
     * content in icon; serialId + "" turns the serial id into a String. news must be non-null.
     */
    public static void openKoubeiDetail(Activity activity, @Nullable String id, News news) {
        CarPageState pageState = new CarPageState();
        pageState.title = news.serialName;
        pageState.brand = news.title;
        pageState.price = news.rating;
        pageState.imageUrl = news.purchasePrice;
        pageState.total = news.carType;
        pageState.tag = news.fuelValue;
        pageState.code = news.createTime;
        pageState.icon = news.content;
        pageState.pageSize = news.commentCount;
        pageState.page = news.supportCount;
        pageState.label = news.serialId + "";
        // A null news.user leaves pageState.user unset; otherwise a new User gets the four copied
        // fields.
        if (news.user != null) {
            User user = new User();
            user.uid = news.user.uid;
            user.username = news.user.username;
            user.avatarpath = news.user.avatarpath;
            user.showname = news.user.showname;
            pageState.user = user;
        }
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openSummarizeKobeiDetailWithJsonData")
                .addMethodParams("key_activity", activity)     // 此处需要使用Activity对象
                .addMethodParams("isGoComment", false)
                .addMethodParams("key_topcid", id)
                .addMethodParams("key_data", pageState)
                .addMethodParams("key_from", -100)
                .execute();
    }

    /**
     * Does nothing when no share service is registered; context is cast to Activity.
     */
    public static void openShareService(Context context, String uri) {
        ShareService share = ServiceLocator.getShareService();
        if (share != null) {
            share.openShare((Activity) context, uri);
        }
    }

    public static void openServiceShareWithParams(Context context, String content, String url, String picUrl) {
        ShareService share = ServiceLocator.getShareService();
        if (share != null) {
            share.openShareWithParams((Activity) context, content, url, picUrl);
        }
    }

    /**
     * Any exception from the router call, including a ClassCastException for a non-Activity
     * context, is caught and printed. key_carId is always sent empty, and the carId argument
     * travels as key_ctitle.
     */
    public static void openPriceAsk(Context activity, String serialId, String carId, String serialName, String crgn) {
        try {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openPriceAskActivityNoDealear")
                    .addMethodParams("key_activity", (Activity) activity)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_carId", "")
                    .addMethodParams("key_ctitle", carId)
                    .addMethodParams("key_ptitle", serialName)
                    .addMethodParams("key_crgn", crgn)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null for the car id, serial name and crgn.
     */
    public static void openPriceAskSimple(Context activity, String serialId) {
        openPriceAsk(activity, serialId, null, null, null);
    }

    /**
     * key_saleState is fixed to the empty string.
     */
    public static void openCarParams(Context context, String serialId, String title) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarParams")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", title)
                .addMethodParams("key_saleState", "")
                .execute();
    }

    /**
     * Always preselects the "CarModel_Video" tag; openIntroduceWithTagAndChoose takes the tag from
     * the caller.
     */
    public static void openIntroduceWithTag(Context context, String serialId, String serialName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openIntroduceActivityWithTag")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .addMethodParams("key_chooseTag", "CarModel_Video")
                .addMethodParams("key_pfrom_rgn", "")
                .execute();
    }

    public static void openIntroduceWithTagAndChoose(Activity context, String serialId, String serialName, String tag) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openIntroduceActivityWithTag")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .addMethodParams("key_chooseTag", tag)
                .addMethodParams("key_pfrom_rgn", "")
                .execute();
    }

    public static void openSummarizeKobei(Context context, String serialId, String serialName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openSummarizeKobei")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .execute();
    }

    /**
     * Opens on the TYPE_VIDEO tab with no car selected; serialId + "" turns a null id into "null".
     */
    public static void openImageVrVideoTab(Activity context, String serialId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openImagevVrVideoActivityWithTag")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId + "")
                .addMethodParams("key_tabType", "TYPE_VIDEO")
                .addMethodParams("key_carId", "")
                .addMethodParams("key_carName", "")
                .execute();
    }

    public static void openImageVrVideo(Context context, String serialId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openImagevVrVideo")
                .addMethodParams("key_activity", (Activity) context)
                .addMethodParams("key_serialId", serialId)
                .execute();
    }

    /**
     * carIdName is sent as key_carId and key_carName is always empty.
     */
    public static void openInvoicePriceList(Activity context, String serialId, String serialName, String carIdName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openInvoicePriceListActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName)
                .addMethodParams("key_carId", carIdName)
                .addMethodParams("key_carName", "")
                .execute();
    }

    public static void openPriceLoan(Context context, String serialId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openPriceLoanActivityOnlySerialId")//方法体名
                .addMethodParams("key_activity", (Activity) context)//方法参数,注意类型：Activity
                .addMethodParams("key_serialId", serialId)//方法参数
                .execute();
    }

    public static void saveCluesMobile(Activity context, String phone) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("setCluesSaveMobile")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_phone", phone)
                .execute();
    }

    /**
     * Builds a Router2 route from url and navigates with the given context.
     */
    public static void openUrl(String url, Context context) {
        Router2.build(url).go(context);
    }

    /**
     * idKey is sent under the twitterId parameter name.
     */
    public static void openZoneDynamicList(Activity context, String idKey) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openZoneDynamicListActvity")
                .addMethodParams("key_activity", context)
                .addMethodParams("twitterId", idKey)
                .execute();
    }


    /**
     * news must be non-null, since the id and type come from it.
     */
    public static void openNewsDetail(Context context, int pageFrom, int pageType, News news) {
        NewsDetialActivity.startDetailFull(context, news.id, news.type, pageFrom, pageType, news);
    }

    /**
     * 合作方详情页
     */
    public static void openNewsPartnerDetail(Context context, int pageFrom, int pageType, News news) {
        NewsPartnerDetailActivity.start(context, news.id, news);
    }

    /**
     * Dispatches on the source code to a detail page: id is the target id and news supplies extra
     * fields for some branches. Branches are tested in order and the first match wins; source 34
     * and unmatched codes open nothing. For example source 33 parses id to a long and opens the
     * short-video detail with that single id, and source 62 opens the zone detail with goComment
     * true only when type is 1.
     */
    public static void openNewsByType(Context context, int source, int pageType, String id, int type, News news) {
        if (source == 2 || source == 4 || source == 37) { // 视频
            VideoDetailActivity.start(context, pageType, id, source, type, 0);
        } else if (source == 5) { //专题
            TopicDetailActivity.start(context, id);
        } else if (source == 9) {
            WatchLiveActivity.start(context, id);
        } else if (source == 20 || source == 21 || source == 53) {
            NewsDetialActivity.startDetailWithClick(context, id, source, pageType, type);
        } else if (source == 23) {
            WeMediaAlbumActivity.start(context, id);
        } else if (source == 33) {    //小视频
            // A non-numeric id throws NumberFormatException, which is caught and printed, so no
            // page opens.
            try {
                long[] ids = {Long.valueOf(id)};
                startVideoDetail(context, 0, NewsTools.getCoverImage(news), ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (source == 34) {
            // 此类型不跳转
        } else if (source == 38) {    //车型描述
            openCarDescription(context, id);
        } else if (source == 40) {    //问答
            // If building the data-rich question page throws, for example on a null news, it falls
            // back to opening the question by id.
            try {
                openQuestionDetail(context, id, news);
            } catch (Exception e) {
                e.printStackTrace();
                openQuestionDetailSimple(context, id);
            }
        } else if (source == 56) {
            if (news != null) {
                // A null news skips the post detail; postType and isDaily come from news and
                // isComment is false.
                openPostDetail((Activity) context, news.forumId, news.id, news.postType, news.isDaily, false);
            }
        } else if (source == 43) {
            NewsPartnerDetailActivity.start(context, id, news);
        } else if (source == 44) { //栏目
            ProgramDetailActivity.start(context, id);
        } else if (source == 36) {   //图库视频
            openImageVrVideo(context, news.serialId + "");
        } else if (!TextUtils.isEmpty(news.urlSchema) && source == 57) { // schema
            Router2.build(news.urlSchema).go(context);
        } else if (source == 58) {
            TopicListNewActivity.start((Activity) context, news.id);
        } else if (source == 62) {
            openZoneDetail((Activity) context, news.id, type == 1);
        } else if (source == 6) {
            // Unlike 57, source 6 routes without checking urlSchema for emptiness.
            Router2.build(news.urlSchema).go((Activity) context);
        }
    }

    /**
     * Opens the zone detail and listens for its result Intent, whose ZONE_DETAIL_KEY extra carries
     * a PageSynModel. Praise count, praise status and comment count come from its action list only
     * when the model id equals twitterId ignoring case and the list is non-empty; otherwise the
     * defaults -1, false and -1 remain. An UpdateAction event is posted whenever the extra is a
     * PageSynModel, so subscribers may receive those defaults.
     */
    public static void openZoneDetail(Activity activity, String twitterId, boolean goComment) {
        io.reactivex.Observable<Intent> observable = (io.reactivex.Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openZoneDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_twitterId", twitterId)
                .addMethodParams("key_goComment", goComment)
                .addMethodParams("key_resultKey", ZONE_DETAIL_KEY)
                .execute();
        // Subscribes only when the router returned an Observable; errors from it are ignored.
        if (observable != null){
            observable.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    if (null != intent) {
                        Serializable serializableExtra = intent.getSerializableExtra(ZONE_DETAIL_KEY);
                        // The instanceof check also rejects null; an extra of another type posts
                        // no event.
                        if (serializableExtra != null && serializableExtra instanceof PageSynModel) {
                            int praiseCount = -1;
                            boolean praiseStatus = false;
                            int tranpond = -1;
                            PageSynModel pageSynModel = (PageSynModel) serializableExtra;
                            if (!TextUtils.isEmpty(twitterId) && twitterId.equalsIgnoreCase(pageSynModel.id) &&
                                    pageSynModel.actionList != null && pageSynModel.actionList.size() > 0) {
                                // Later actions of the same kind overwrite earlier ones, so the
                                // last one in the list wins.
                                for (int i = 0; i < pageSynModel.actionList.size(); i++) {
                                    PageSynActionModel model = pageSynModel.actionList.get(i);
                                    if (model.action == PageSynActionModel.ACTION_TYPE_PRAISE) {
                                        praiseCount = model.getPraiseCount();
                                    } else if (model.action == PageSynActionModel.ACTION_TYPE_PRAISE_STATUS) {
                                        praiseStatus = model.getPraiseStatus();
                                    } else if (model.action == PageSynActionModel.ACTION_TYPE_COMMENT) {
                                        tranpond = model.getCommentCount();
                                    }
                                }
                            }
                            NewsEvent.UpdateAction event = new NewsEvent.UpdateAction();
                            // The comment count goes into mCommentCount, and event.id is the
                            // requested twitterId rather than the model id.
                            event.mCommentCount = tranpond;
                            event.mPraiseCount = praiseCount;
                            event.praiseStatus = praiseStatus;
                            event.type = pageSynModel.type;
                            event.id = twitterId;
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    /**
     * 打开新车上市提醒
     */
    public static void openCarOnMarketRemind(final Activity activity, String serialId, String carId, String serialName, String carName, String source) {
        // The router returns an Intent instead of starting the page; it is started only when
        // non-null.
        Intent intent = (Intent) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCarOnMarketRemindActivityWithParam")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", carName)
                .addMethodParams("key_ptitle", serialName)
                .addMethodParams("key_crgn", source)
                .execute();
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void openForumDetail(Activity activity, int id, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openForumDetailPage")
                .addMethodParams("key_activity", activity)
                .addMethodParams("forumId", id)
                .addMethodParams("forumName", name)
                .addMethodParams("from", 0)
                .execute();
    }

    /**
     * openNewsByType passes news.isDaily as isChoice; from is always 0.
     */
    public static void openPostDetail(Activity activity, int forumId, String postId, int type, int isChoice, boolean isComment) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openPostDetailPage")
                .addMethodParams("key_activity", activity)
                .addMethodParams("forumId", forumId)
                .addMethodParams("postId", postId)
                .addMethodParams("postType", type)
                .addMethodParams("isChoice", isChoice)
                .addMethodParams("isComment", isComment)
                .addMethodParams("from", 0)
                .execute();
    }

    public static void openMsgList(Context context) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/msgcenter.core")
                .setMethodValue("openMsgListActivity")
                .addMethodParams("key_context", context)
                .execute();
    }

    /**
     * Returns an empty BPBaseFragment when the router yields null, so callers get a fragment in
     * every case.
     */
    public static Fragment getQAHomeFragment() {
        Fragment fragment = (Fragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("getQAHomeFragment")
                .execute();
        if (fragment == null) {
            return new BPBaseFragment();
        } else {
            return fragment;
        }
    }

    public static void refreshQAHome(Fragment fragment) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("refreshQAHome")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * Chat sharing needs both a logged-in user and the news_show_chat preference, which defaults
     * to false.
     */
    public static boolean isChatShareEnabled() {
        if (UserSession.getInstance().isLogin()) {
            return NewsPrefs.getBoolean("news_show_chat", false);
        }
        return false;
    }

    public static void startTopicDetail(Context context, int pageFrom, int topicId, String topicName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("startTopicDetail")
                .addMethodParams("context", context)
                .addMethodParams("from", pageFrom)
                .addMethodParams("topicId", topicId)
                .addMethodParams("topicName", topicName)
                .execute();
    }

    /**
     * 打开短视频话题详情页面
     *
     * @param pageType   当前页
     * @param topicId    话题id
     * @param selectPos  默认选中的视频
     * @param from       当前页标识
     * @param coverImage 封面
     * @param videoIds   视频列表
     */
    public static void startVideoDetailWithTopic(Context context, int pageType, int topicId, int selectPos, int from, String coverImage, int videoType, long... videoIds) {

        // from is converted to a String before routing, e.g. 3 becomes "3"; the varargs videoIds
        // go out as one long[] parameter.
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("startVideoDetailWithTopicId")
                .addMethodParams("context", context)
                .addMethodParams("page", pageType)
                .addMethodParams("topicId", topicId)
                .addMethodParams("coverImage", coverImage)
                .addMethodParams("videoType", videoType)
                .addMethodParams("from", String.valueOf(from))
                .addMethodParams("selectPos", selectPos)
                .addMethodParams("videoIds", videoIds)
                .execute();
    }

    /**
     * 获取短视频详情页的fragment
     */
    public static Fragment getVideoDetailFragment(int selectPos, String coverImage, long[] videoIds, String carId, int from, int pageSize) {
        // page, topicId and videoType are fixed to 3, -1 and 1. A from of 0 is replaced by "5", so
        // from 0 gives "5" and from 7 gives "7". The result is cast without a null check.
        return (Fragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("getVideoDetailPage")
                .addMethodParams("selectPos", selectPos)
                .addMethodParams("coverImage", coverImage)
                .addMethodParams("videoIds", videoIds)
                .addMethodParams("carId", carId)
                .addMethodParams("page", 3)
                .addMethodParams("from", from == 0 ? "5" : from + "")
                .addMethodParams("topicId", -1)
                .addMethodParams("pageSize", pageSize)
                .addMethodParams("videoType", 1)
                .execute();
    }

    /**
     * 打开短视频详情页面
     *
     * @param selectPos  默认选中的视频
     * @param coverImage 封面
     * @param videoIds   视频列表
     */
    public static void startVideoDetail(Context context, int selectPos, String coverImage, long[] videoIds) {
        // Uses page 3, from "5" and videoType 0; getVideoDetailFragment sends the same page and
        // default from but videoType 1.
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("startVideoDetail")
                .addMethodParams("context", context)
                .addMethodParams("page", 3)
                .addMethodParams("from", "5")
                .addMethodParams("selectPos", selectPos)
                .addMethodParams("coverImage", coverImage)
                .addMethodParams("videoIds", videoIds)
                .addMethodParams("videoType", 0)
                .execute();
    }

    /**
     * 获取短视频入口页
     */
    public static BPBaseFragment getShortVideoEntry() {
        // Cast without a null check, so callers get null if the router returns none.
        return (BPBaseFragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("getEntry")
                .execute();
    }

    /**
     * 短视频是否正在发布
     */
    public static boolean isShortVideoPublishing() {
        // Unboxing the cast Boolean throws NullPointerException if the router returns null.
        return (Boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("isShortVideoPublishing")
                .execute();
    }

    public static void refreshRecommendVideos() {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("refreshRecommendVideos")
                .execute();
    }

    /**
     * 底部tab改变，通知短视频
     *
     * @param isVisible 是否显示
     */
    public static void onBottomTabChanged(boolean isVisible) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("bottomTabChange")
                .addMethodParams("isVisible", isVisible)
                .execute();
    }

    public static boolean isPersonalizeOpen() {
        // Unboxed like isShortVideoPublishing, so a null router result throws
        // NullPointerException.
        return (Boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("isOpenPersonlize")
                .execute();
    }

    public static void openPushSettings(Context context) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("openPushAll")
                .addMethodParams("activity", context)
                .execute();
    }

    public static boolean isPushEnabled(Context context) {
        // Unboxed the same way; the Context goes to the personal module under the name "context".
        return (Boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("isPushEnable")
                .addMethodParams("context", context)
                .execute();
    }

    /**
     * Prefers the text supplied by the automodel module. Any Throwable from routing is printed,
     * and a null or empty result falls back to the news_ask_price_txt string resource.
     */
    public static String getAskPriceText() {
        String lizText = null;
        try {
            lizText = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("getLizText").execute();
        }catch (Throwable e){
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(lizText)){
           return ResourceUtils.getString(R.string.news_ask_price_txt);
        }
        return lizText;
    }

    public static io.reactivex.Observable<List<String>> getHotWordCarousel(){
        // Returns the router's Observable of hot words, cast without a null check.
        return (io.reactivex.Observable<List<String>>) Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("getHotWordCarousel").execute();
    }

    /**
     * fromUsedCar is always false; adJson and word are forwarded as given.
     */
    public static void openSearchWithCarousel(Activity activity, String adJson, String word){
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/search.core")
                .setMethodValue("openSearchWithCarouseWord")
                .addMethodParams("activity", activity)
                .addMethodParams("fromUsedCar", false)
                .addMethodParams("adJson", adJson)
                .addMethodParams("carouseWord", word)
                .execute();
    }

    // 空实现
    public void share(ShareData data, Activity activity) {}

}
