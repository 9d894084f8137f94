/*
 * Helper behind a news or video detail page that turns taps on list items into actions. These
 * actions include sharing to WeChat, optimistic praise requests, posting and reporting comments,
 * calling dealers, opening recommended content, and star rating. The host builds it with a news
 * type and category, then sets the context fields and the listener interfaces it needs. Most
 * results go back through those listeners, so an unset listener usually means the action is
 * skipped or its result is dropped. Comment posting, reporting and rating first make sure the user
 * is logged in, then run the same step once login completes. Several paths cast the given Context
 * to Activity or AppCompatActivity, so callers must pass one.
 */
package com.ralvadex.news.widget.newsdetial;

import presenter2.KeyboardUtil;
import presenter2.AdTracker;
import presenter2.Consumer;
import presenter2.NewsRequests;
import presenter2.ResponseCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.data.PageTracker;
import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.CommentCommitModel;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.InquiryModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.StarLevelBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.VendorPhoneBean;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.model.itemmodel.ChatModel;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.InquiryPriceModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.untils.UrlConfig;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.ArticleDialog;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * Holds per-page state such as newsType, categoryId, channelName and itemId, which shape request
 * parameters, analytics values and navigation branches in the methods below; newsType and
 * categoryId come from the constructor, and only categoryId can change later, through
 * withCategoryId.
 */
public class NewsCommentHelper {
    /**
     * Receives praise state changes; in this class the praise methods call onPariseUpdate once
     * before the request with the locally flipped state, and onPariseResult when the server
     * answers with status 1 and a body.
     */
    public interface PariseListener {
        void onPariseStart(boolean success, String error, int pos);

        void onPariseUpdate(boolean success, String error, int pos, int type, PariseModel responseModel);

        void onPariseCancel(boolean success, String error, int pos);

        void onPariseCancelUpdate(boolean success, String error, int pos, int type, PariseModel responseModel);

        void onPariseFail(boolean success, String error, int pos);

        void onPariseResult(int state, int praise);
    }

    /**
     * Receives a successfully posted comment wrapped in a CommentBean: onCommentAdded when it is a
     * top-level comment (no parent bean was given), onCommentInserted when it replies to an
     * existing comment.
     */
    public interface CommentCallback {
        void onCommentAdded(CommentBean comment);

        void onCommentInserted(CommentBean comment);
    }

    /**
     * Called inside the input dialog's send handler after the length check passes and before the
     * keyboard is hidden and the request is built.
     */
    public interface BeforeSendListener {
        void onBeforeSend();
    }

    public interface CommentListener {
        void onReply(CommentBean comment);
    }

    public interface KeywordListener {
        void onKeyword(String keyword);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface HideListener {
        void onHide();
    }

    /**
     * Star rating hooks: onStarLevelSelected receives the footer after its star count is reset and
     * again after the rating dialog submits; onStarLevelRequest is called when the footer has no
     * star list to show, so the host can load one.
     */
    public interface StarLevelListener {
        void onStarLevelSelected(StarLevelFooterBean footer, int position);

        void onStarLevelRequest(int position);
    }

    /**
     * Invoked by playVideo only when a network is available; the no-network case shows a dialog
     * instead and never reaches the listener.
     */
    public interface VideoPlayListener {
        void onPlayVideo(LVideo video, int position, ViewGroup itemView);
    }

    /**
     * Generic callback set; in this class onNotify is used for recommended items on video pages,
     * onReport for history video clicks, onDelete for program item clicks, onSubmit for program
     * clicks and onUserAction for forwarded user actions.
     */
    public interface ActionListener {
        void onUserAction(int type, UserInfo info, boolean follow);

        void onSubmit(String id);

        void onNotify(String id, int type, int position);

        void onReport(String id, int type);

        void onDelete(String id, int type);
    }

    public interface ToggleListener {
        void onToggle(boolean isShort);
    }

    /**
     * Upper bound on comment text length in characters; longer input is rejected with a toast and
     * the dialog stays open with its text.
     */
    private static final int MAX_COMMENT_LENGTH = 1500;
    /**
     * Created on first use by showCommentInput and reused afterwards, so every later comment uses
     * the same dialog bound to the first activity.
     */
    private BottomInputViewDialogNew inputDialog;//聊天框对象
    private int newsType;//类型
    private int categoryId;//类型id
    private String channelName;
    private int itemType;
    private int itemId;//itemid
    /**
     * Set to true each time the comment input is shown; this class does not reset it, so the host
     * must clear it if it needs a current value.
     */
    public boolean commentInputShown;
    private CommentListener commentListener;
    private CommentCallback commentCallback;
    private ActionListener actionListener;
    private ToggleListener toggleListener;
    private PariseListener pariseListener;
    private KeywordListener keywordListener;
    private RefreshListener refreshListener;
    private HideListener hideListener;
    private StarLevelListener starLevelListener;
    private VideoPlayListener videoPlayListener;
    private FragmentManager fragmentManager;
    /**
     * Keeps the most recent rating dialog; each call to showStarLevelDialog replaces it with a new
     * instance.
     */
    private ArticleDialog articleDialog;
    private BeforeSendListener beforeSendListener;
    /**
     * Stored by its setter but not read elsewhere in this class.
     */
    private int pageIndex;
    private String pageSource;
    private String referrer; //上一页type
    private String contentId;
    /**
     * Stored by its setter but not read elsewhere in this class.
     */
    private int selectedIndex; //当前选中的索引
    private int displayMode;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Raises the soft keyboard for the comment dialog's input field, but only while that dialog
     * exists and is showing; any exception is printed and swallowed.
     */
    public void showSoftKeyboard(Activity activity) {
        try {
            if (activity == null) {
                return;
            }
            if (inputDialog == null || !inputDialog.isShowing()) {
                return;
            }
            // The manager is captured as final so the posted Runnable can use it after this method
            // returns.
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputDialog.getInputEt() == null || imm == null) {
                return;
            }
            // Focus is requested first, and the toggle is posted to the field's message queue so
            // it runs after the focus change is handled rather than in the same pass.
            inputDialog.getInputEt().requestFocus();
            inputDialog.getInputEt().post(new Runnable() {
                @Override
                public void run() {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                            0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity before handing off; with no network the user sees the no-net dialog and
     * the listener is not called.
     */
    public void playVideo(Context context, int position, LVideo video, ViewGroup itemView) {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonUtils.showNoNetDialog(context);
            return;
        }
        if (videoPlayListener != null) {
            videoPlayListener.onPlayVideo(video, position, itemView);
        }
    }

    /**
     * The InputMethodManager is fetched only as a guard; the actual hide goes through KeyboardUtil
     * using the dialog's input field, so nothing happens before the dialog has been created.
     */
    public void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null || inputDialog == null) {
            return;
        }
        KeyboardUtil.hideKeyboard(inputDialog.getInputEt());
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setKeywordListener(KeywordListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    public void setHideListener(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setPariseListener(PariseListener shortPariseHelper) {
        this.pariseListener = shortPariseHelper;
    }

    public void setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    public void setBeforeSendListener(BeforeSendListener beforeSendListener) {
        this.beforeSendListener = beforeSendListener;
    }

    public void setStarLevelListener(StarLevelListener starLevelListener) {
        this.starLevelListener = starLevelListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * newsType selects page-specific branches (for example 1 for video-style handling and 2 for
     * article-style handling in the code below), and categoryId feeds request parameters,
     * analytics sources and comment type mapping.
     */
    public NewsCommentHelper(int newsType, int categoryId) {
        this.newsType = newsType;
        this.categoryId = categoryId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getNewsType() {
        return newsType;
    }

    /**
     * Fluent setter that returns this, so a caller can change the category while chaining.
     */
    public NewsCommentHelper withCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Opens the personal homepage only for a positive uid; a null user or a uid of zero or less
     * does nothing.
     */
    public void openUserHomepage(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.uid > 0) {
            NewsNavigator.openPersonalHomepage(context, 0, userInfo.uid);
        }
    }


    /**
     * Forwards the short/long toggle state to the registered listener, if any.
     */
    public void notifyToggle(boolean isShort) {
        if (null != toggleListener) {
            toggleListener.onToggle(isShort);
        }
    }

    /**
     * Ads of type 3 are played directly from their video URL without an impression report; every
     * other type reports an impression first and then routes by URL, which requires the context to
     * be an Activity.
     */
    public void openAd(Context context, AdBean adModel) {
        if (adModel == null) {
            return;
        }
        if (adModel.getType() == 3) {
            VideoPlayActivity.start(context, adModel.getVideoUrl());
        } else {
            AdTracker.getInstance().reportImpression(adModel);
            AdRouter.open((Activity) context, adModel.getUrl(), adModel);
        }
    }

    /**
     * Opens the share service for the dynamic item's chat group; a missing model or chat object
     * makes this a no-op.
     */
    public void openDynamicChat(Context context, NewsDynamicModel dynamicModel) {
        if (dynamicModel == null || dynamicModel.chat == null) {
            return;
        }
        NewsNavigator.openShareService(context, dynamicModel.chat.groupId);
    }

    public void openChat(Context context, ChatModel chatModel) {
        if (chatModel == null || chatModel.chat == null) {

            return;
        }
        NewsNavigator.openShareService(context, chatModel.chat.groupId);
    }


    /**
     * Shares one item to a WeChat chat. The data is first replaced by a resolved copy, then one of
     * three routes is picked by content type and applet fields, and a click event is sent
     * afterwards whichever route ran.
     */
    public void shareToWeChat(Context context, ShareData shareData) {

        // Works on a deep copy so the URL rewriting in resolveShareData does not change the
        // caller's object; if the copy fails, the original object comes back unchanged.
        shareData = resolveShareData(shareData, true);
        if (shareData == null) return;
        // For each applet field the lowercase one is used when non-empty and the camelCase one
        // otherwise; the request is marked as a lite app when either id field is non-empty.
        ShareRequest request = new ShareRequest()
                .singleShare(ExtraBtnType.WECHAT)
                .content(shareData.content)
                .imgUrl(shareData.img)
                .title(shareData.title)
                .link(shareData.link)
                .setLiteApp(!(StringUtils.isEmpty(shareData.appletid) && StringUtils.isEmpty(shareData.appletId)))
                .appletId(StringUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData.appletid)
                .setLitePath(StringUtils.isEmpty(shareData.appletlink) ? shareData.appletLink : shareData.appletlink);
        //分享豆腐块到微信的小程序
        if (null != shareData && (shareData.contentType == 4 || shareData.contentType == 45) && (!StringUtils.isEmpty(shareData.appletlink) || !StringUtils.isEmpty(shareData.appletLink)) && (!StringUtils.isEmpty(shareData.appletid) || !StringUtils.isEmpty(shareData.appletId))) {
            // Content types 4 and 45 with both an applet link and an applet id go to the visit
            // card share; types 20 and 21 with the same fields go to the navigator's WeChat share;
            // all other cases run the request built above.
            NewsNavigator.shareVisitCard(((Activity) context), shareData);
        } else if (null != shareData && (shareData.contentType == 20 || shareData.contentType == 21)
                && (!StringUtils.isEmpty(shareData.appletlink) || !StringUtils.isEmpty(shareData.appletLink))
                && (!StringUtils.isEmpty(shareData.appletid) || !StringUtils.isEmpty(shareData.appletId))) {
            NewsNavigator.shareToWeChat(((Activity) context), shareData);

        } else {
            request.excute((Activity) context);
        }
        // refsource comes from the category mapping in getAnalyticsSource, e.g. category 21 gives
        // "yichehao_news" and an unmapped category gives an empty string.
        String refsource = getAnalyticsSource(categoryId);
        // Only newsType 2 tags the click region as "zhengwen"; other types send an empty region.
        String lheadtype = newsType == 2 ? "zhengwen" : "";
        EventParamsBuilder.create().setCtitle("fenxiang_weixin")
                .setCrgn(lheadtype)
                .setRefid(shareData.id)
                .setReftitle(refsource)
                .sendClick();
    }

    /**
     * Deep-copies the share data and lets NewsTools rewrite the copy's share URL; any exception
     * during copy or rewrite is printed and the untouched input is returned instead.
     */
    private ShareData resolveShareData(ShareData shareData, boolean isShare) {
        try {
            ShareData copy = deepCopy(shareData);
            NewsTools.getShareUrl(copy, isShare);
            shareData = copy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareData;
    }

    /**
     * Moments counterpart of shareToWeChat: the same copy, the same request building and the same
     * type checks, but with moment-specific routes and a fixed "zhengwen" region in the click
     * event.
     */
    public void shareToMoments(Context context, ShareData shareData) {
        shareData = resolveShareData(shareData, true);
        if (shareData == null) return;
        ShareRequest request = new ShareRequest()
                .singleShare(ExtraBtnType.WECHAT_MOMENT)
                .content(shareData.content)
                .imgUrl(shareData.img)
                .title(shareData.title)
                .link(shareData.link)
                .setLiteApp(!(StringUtils.isEmpty(shareData.appletid) && StringUtils.isEmpty(shareData.appletId)))
                .appletId(StringUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData.appletid)
                .setLitePath(StringUtils.isEmpty(shareData.appletlink) ? shareData.appletLink : shareData.appletlink);
        //分享圖片到朋友圈小程序
        if (null != shareData && (shareData.contentType == 4 || shareData.contentType == 45) && (!StringUtils.isEmpty(shareData.appletlink) || !StringUtils.isEmpty(shareData.appletLink)) && (!StringUtils.isEmpty(shareData.appletid) || !StringUtils.isEmpty(shareData.appletId))) {
            // Types 4 and 45 with applet data go to the video moment share, which also receives
            // the content type.
            NewsNavigator.shareVideoToWeChatMoment((Activity) context, shareData, shareData.contentType);
        } else if (null != shareData && (shareData.contentType == 20 || shareData.contentType == 21) && (!StringUtils.isEmpty(shareData.appletlink) || !StringUtils.isEmpty(shareData.appletLink)) && (!StringUtils.isEmpty(shareData.appletid) || !StringUtils.isEmpty(shareData.appletId))) {
            // Types 20 and 21 with an applet link and id use the navigator's moment share instead
            // of the generic request.
            NewsNavigator.shareToWeChatMoment((Activity) context, shareData);

        } else {
            request.excute((Activity) context);
        }
        String refsource = getAnalyticsSource(categoryId);
        EventParamsBuilder.create().setCtitle("fenxiang_pengyouquan")
                .setCrgn("zhengwen")
                .setRefid(shareData.id)
                .setReftitle(refsource)
                .sendClick();
    }


    /**
     * Copies an object by writing it to an in-memory Java serialization stream and reading it
     * back, so the result shares no mutable state with the input, provided the whole object graph
     * is Serializable.
     */
    private static <T> T deepCopy(T shareData) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // The write happens only for Serializable input; for any other input the stream holds only
        // its header, and the readObject call below throws instead of returning.
        if (shareData instanceof Serializable) {
            objectOutputStream.writeObject(shareData);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        return (T) objectInputStream.readObject();
    }

    /**
     * 文章点赞
     *
     * @param context
     * @param index
     * @param data
     */
    @SuppressLint("CheckResult")
    public void praiseArticle(final Context context, final int index, PariseAndShareModel data, final int actionType, String pagexpos) {
        // Optimistically flips the article's praise state: listener and data must be non-null.
        // Example: mParise 10 and mIsParise true give voteUp false, ups 9 and voteup "0";
        // mIsParise false with 10 gives voteUp true, ups 11 and voteup "1". The listener sees this
        // before the request goes out, and a successful response then reports the server's own
        // state and count through onPariseResult.
        if (pariseListener == null || data == null) {
            return;
        }
        int ups = data.mParise;
        PariseModel pariseModel = new PariseModel();
        pariseModel.voteUp = data.mIsParise;
        String voteup = "";
        if (data.mIsParise) {
            //已赞
            pariseModel.voteUp = false;
            ups = --ups;
            voteup = "0";
        } else {
            pariseModel.voteUp = true;
            ups = ++ups;
            voteup = "1";
        }
        pariseModel.ups = ups;
        // The UI is updated before the network call, so the screen changes at once; onError below
        // is empty, so a failed request leaves this local state in place.
        pariseListener.onPariseUpdate(true, "", index, actionType, pariseModel);
        // The request carries the content id, the category as a string, the new vote flag and the
        // caller's page position string.
        RxHttp.newRequest(new NewsRequests().praiseObject(data.mId, categoryId + "", voteup, pagexpos)).setCache(new ResponseCallback<HttpResult<PariseModel>>() {
            @Override
            public void onSuccess(String requestTag, HttpResult<PariseModel> result) {
                // Only status 1 with a non-null body is forwarded; voteUp is mapped to 1 or 0 for
                // the listener.
                if (result != null && pariseListener != null && result.status == 1 && result.data != null) {
                    pariseListener.onPariseResult(result.data.voteUp ? 1 : 0, result.data.ups);
                }
            }

            @Override
            public void onError(String requestTag, Throwable e) {
            }

        }).execute();
    }

    /**
     * 点赞自定义的内容
     *
     * @param context
     * @param index   item对应的索引值
     * @param data
     */
    @SuppressLint("CheckResult")
    public void praiseDynamic(final Context context, final int index, final NewsDynamicModel data, final int actionType, String pagexpos) {
        // Same optimistic flow as praiseArticle, but it reads the dynamic model's voteUp and ups
        // fields and sends its numeric id as a string. Example: ups 5 with voteUp false gives
        // voteUp true, ups 6 and voteup "1".
        if (pariseListener == null || data == null) {
            return;
        }
        int ups = data.ups;
        PariseModel pariseModel = new PariseModel();
        pariseModel.voteUp = data.voteUp;
        String voteup = "";
        if (!data.voteUp) {
            pariseModel.voteUp = true;
            ups = ++ups;
            voteup = "1";
        } else {
            pariseModel.voteUp = false;
            ups = --ups;

            voteup = "0";
        }
        pariseModel.ups = ups;
        pariseListener.onPariseUpdate(true, "", index, actionType, pariseModel);
        RxHttp.newRequest(new NewsRequests().praiseObject(data.id + "", categoryId + "", voteup, pagexpos)).setCache(new ResponseCallback<HttpResult<PariseModel>>() {
            @Override
            public void onSuccess(String requestTag, HttpResult<PariseModel> result) {
                if (result != null && pariseListener != null && result.status == 1 && result.data != null) {
                    pariseListener.onPariseResult(result.data.voteUp ? 1 : 0, result.data.ups);
                }
            }

            @Override
            public void onError(String requestTag, Throwable e) {
            }

        }).execute();
    }


    //-----------------------评论相关------------------------

    /**
     * 点击评论图标
     *
     * @param replyCommentId 回复的父id
     * @param activity
     * @param typeCode
     * @param objectId
     * @param parentId       //所属父级id uuid
     * @param commonBean
     * @param channelName
     * @param sourceType     评论来源
     * @param targetUser
     */
    public void checkLoginAndComment(final int replyCommentId,
                                     final Activity activity,
                                     final String typeCode,
                                     final String objectId,
                                     String parentId,
                                     final CommonCommentBean commonBean,
                                     final String channelName,
                                     final int sourceType,
                                     final AuthorInfo targetUser) {
        // Opens the comment input at once for a logged-in user; otherwise it starts the login flow
        // and opens the input once the login Observable emits. The activity is cast to
        // AppCompatActivity, and a failed cast is caught and printed.
        boolean isLogin = UserSession.getInstance().isLogin();
        if (isLogin) {
            try {
                showCommentInput(replyCommentId, (AppCompatActivity) activity, typeCode, objectId, parentId, commonBean, channelName, sourceType, targetUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null Observable means no login flow could be started, so the comment is dropped
            // silently.
            Observable<Intent> loginResult = NewsNavigator.requestLoginResult(activity);
            if (loginResult == null) return;
            // Each emitted login result opens the input with the same arguments captured before
            // login; login errors are ignored.
            loginResult.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    try {
                        showCommentInput(replyCommentId, (AppCompatActivity) activity, typeCode, objectId, parentId, commonBean, channelName, sourceType, targetUser);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 弹起评论输入框
     *
     * @param replyCommentId
     * @param activity
     * @param typeCode
     * @param objectId
     * @param parentId
     * @param commonBean
     * @param channelName
     * @param sourceType
     * @param targetUser
     */
    private void showCommentInput(final int replyCommentId,
                                  final AppCompatActivity activity,
                                  final String typeCode,
                                  final String objectId,
                                  final String parentId,
                                  final CommonCommentBean commonBean,
                                  final String channelName,
                                  final int sourceType,
                                  final AuthorInfo targetUser) {
        // Shows the shared bottom input dialog with a hint derived from the target comment, and
        // installs a send handler that validates, dismisses and posts the comment. On success the
        // handler builds the local comment bean and hands it to commentCallback.
        commentInputShown = true;
        if (inputDialog == null) {
            inputDialog = new BottomInputViewDialogNew(activity);
        }
        // The send handler is set on every call, so it always captures the latest reply target,
        // object id and channel even though the dialog instance is reused.
        inputDialog.showWithContent(CommentUtil.getInputHint(commonBean), new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(final String content, final String img, final String userPhase, EditText editText) {
                // A non-zero sourceType is tracked as its own click event by appending it to the
                // title, e.g. sourceType 5 gives "pinglunfabu5".
                if (sourceType != 0) {
                    EventParamsBuilder.create()
                            .setCtitle("pinglunfabu" + sourceType)
                            .sendClick();
                }
                final String convertContent;
                // Empty text becomes "" so it can be concatenated with the image; text longer than
                // 1500 characters aborts the send with a toast, and nothing is dismissed or sent.
                if (StringUtils.isEmpty(content)) {
                    convertContent = "";
                } else if (content.length() > MAX_COMMENT_LENGTH) {
                    ToastUtils.show(ResourceUtils.getString(R.string.news_max_comment_length));
                    return false;
                } else {
                    convertContent = content;
                }
                final String convertImg;
                // A missing image is normalised to "" so that content plus image never yields the
                // text "null".
                if (StringUtils.isEmpty(img)) {
                    convertImg = "";
                } else {
                    convertImg = img;
                }
                if (beforeSendListener != null) {
                    beforeSendListener.onBeforeSend();
                }
                final NewsRequests api = new NewsRequests();

                // The parent comment's uuid identifies the main comment for replies; a top-level
                // post sends "".
                String commentId = commonBean != null ? commonBean.getUuid() : "";//主评论id
                // The keyboard is hidden through the dialog's input field, so this runs before the
                // dialog is dismissed.
                hideSoftKeyboard(activity);
                //关闭评论输入框
                inputDialog.dismiss();
                // Without a channel name the object column falls back to "comment".
                String objectColumn = StringUtils.isEmpty(channelName) ? "comment" : channelName;
                // The body sent is the text followed directly by the image string, with the
                // current time formatted by DateTimeUtils and the parent id passed in by the
                // caller.
                RxHttp.newRequest(
                        api.syncCommentCommit(
                                typeCode,
                                objectId,
                                objectColumn,
                                DateTimeUtils.getDateTimeFormat().format(new Date()),
                                parentId, commentId, convertContent + convertImg))
                        .setCache(new ResponseCallback<HttpResult<CommentCommitModel>>() {
                            @Override
                            public void onSuccess(String requestTag, HttpResult<CommentCommitModel> result) {
                                // Only status 1 produces a local comment; other statuses show
                                // nothing, and the dialog keeps its text because clearContent is
                                // not reached.
                                if (result.status == 1) {
                                    CommentBean commentBean = new CommentBean();
                                    CommentCommitModel commentCommitModel = result.data;
                                    CommonCommentBean commonCommentBean;
                                    // Replies (parent bean present and a positive replyCommentId)
                                    // are built from the parent without server ids. A top-level
                                    // post is built fresh and then given the server's id and uuid,
                                    // with type 0 for newsType 2 and 1 otherwise.
                                    if (commonBean != null && replyCommentId > 0) {
                                        commonCommentBean = CommentUtil.creatCommentReplyBean(replyCommentId, convertContent, convertImg, userPhase, "", -1, commonBean);
                                    } else {
                                        int commentType = newsType == 2 ? 0 : 1;
                                        commonCommentBean = CommentUtil.creatCommentBean(typeCode, objectId, commentType, convertContent, convertImg, userPhase, "", itemId, commonBean);
                                        commonCommentBean.setId(commentCommitModel.getId()); //原始回复bean  回复拿到的id  然后重新赋值
                                        commonCommentBean.setUuid(commentCommitModel.getUuid());
                                    }
                                    //同时添加回复数
                                    int replyCount = commonCommentBean.getReplyCount();
                                    // Bumps the bean's reply count: 3 becomes 4, and zero or a
                                    // negative value becomes 1.
                                    if (replyCount > 0) {
                                        replyCount++;
                                        commonCommentBean.setReplyCount(replyCount);
                                    } else {
                                        commonCommentBean.setReplyCount(1);
                                    }
                                    commentBean.commonCommentBean = commonCommentBean;
                                    if (commentCallback != null) {
                                        // The callback choice depends only on whether a parent
                                        // bean was given, not on replyCommentId.
                                        if (commonBean == null) {
                                            commentCallback.onCommentAdded(commentBean); //添加到目前view
                                        } else {
                                            commentCallback.onCommentInserted(commentBean);
                                        }
                                    }
                                    // The input text is cleared only after a successful post, so a
                                    // failed post keeps the user's text for another try.
                                    inputDialog.clearContent();
                                    ToastUtils.show("发布评论成功！");
                                }
                            }

                            @Override
                            public void onError(String requestTag, Throwable throwable) {
                                throwable.printStackTrace();
                                // Only ApiException messages are shown to the user; other errors
                                // are printed only.
                                if (throwable instanceof ApiException) {
                                    ApiException apiException = (ApiException) throwable;
                                    if (apiException != null && !TextUtils.isEmpty(apiException.getMessage())) {
                                        ToastUtils.show(apiException.getMessage());
                                    }
                                }
                            }

                        }).execute();
                // Both submit paths return false; the dialog has already been dismissed above by
                // this handler itself.
                return false;
            }
        });

    }


    //-----------------------评论相关------------------------

    //---------------------详情页推荐-----------------------
    //打开推荐的新闻
    public void openRecommend(Context context, NewsRecommend data) {
        // On newsType 1 pages, recommendations of types 2, 4 and 37 are not opened here: contentId
        // is switched to the new item and the host is notified through onNotify. Other types on
        // those pages do nothing. All other page types open the item directly.
        if (newsType == 1) {
            if (actionListener != null) {
                if (data.type == 2 || data.type == 4 || data.type == 37) {
                    contentId = data.contentId;
                    actionListener.onNotify(data.contentId, data.type, data.position);
                }
            }
        } else {
            // The first cover image becomes the first frame; a null or empty cover array gives "".
            String cover = data.cover != null && data.cover.length > 0 ? data.cover[0] : "";
            News news = new News();
            news.id = data.contentId;
            news.type = data.type;
            news.firstFrame = cover;
            // Type 33 opens with 5 as the third navigator argument, and all other types pass 0.
            if (data.type == 33) {
                NewsNavigator.openNewsByType(context, data.type, 5, data.contentId, 0, news);
            } else {
                NewsNavigator.openNewsByType(context, data.type, 0, data.contentId, 0, news);
                // Only types 20 and 21 send a click event, tagged "news" for 20 and
                // "yichehao_news" for 21.
                if (data.type == 20 || data.type == 21) {
                    EventParamsBuilder.create()
                            .setCid(data.contentId)
                            .setCrgn("xiangguantuijian")
                            .setDtype(data.type == 20 ? "news" : "yichehao_news")
                            .sendClick();
                }
            }
        }
    }

    /**
     * Opens a recommended news item the same way as openRecommend's non-video branch, then sends a
     * click event. The position in the event is one-based (position 0 is sent as 1), and a missing
     * reftitle is sent as "".
     */
    public void openRecommNews(Context context, RecommNews data) {
        News news = new News();
        news.id = data.newsId;
        news.type = data.contentType;
        news.firstFrame = data.cover;
        if (data.contentType == 33) {
            NewsNavigator.openNewsByType(context, data.contentType, 5, data.newsId, 0, news);
        } else {
            NewsNavigator.openNewsByType(context, data.contentType, 0, data.newsId, 0, news);
        }
        EventParamsBuilder.create()
                .setCid(data.newsId)
                .setCrgn("xiangguantuijian")
                .setRefid(pageSource)
                .setReftype(referrer)
                .setReftitle(StringUtils.isEmpty(data.reftitle) ? "" : data.reftitle)
                .setDtype(EventNameMapper.getTypeName(data.contentType))
                .setCpos(data.position + 1)
                .sendClick();
    }

    /**
     * Forwards the history video's content id and type to actionListener.onReport.
     */
    public void onHisVideoClick(HisVideoBean hisVideoBean) {
        if (actionListener != null) {
            actionListener.onReport(hisVideoBean.contentId, hisVideoBean.type);
        }
    }

    /**
     * Forwards the program item's entity id and type to actionListener.onDelete.
     */
    public void onProgramItemClick(ProgramBean.ItemsBean item) {
        if (actionListener != null) {
            actionListener.onDelete(item.entityId, item.entityType);
        }
    }

    /**
     * Forwards the program id to actionListener.onSubmit.
     */
    public void onProgramClick(ProgramBean program) {
        if (actionListener != null) {
            actionListener.onSubmit(program.id);
        }
    }

    /**
     * 打开推荐的关键字
     *
     * @param data 关键字
     */
    public void notifyKeyword(String data) {
        // Passes the tapped keyword to the keyword listener, if one is set.
        if (keywordListener != null) {
            keywordListener.onKeyword(data);
        }
    }

    public void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void notifyHide() {
        if (hideListener != null) {
            hideListener.onHide();
        }
    }


    //---------------------详情页推荐-----------------------

    //----------------广告卡片------------------
    public void openRelevantCar(final Context context, RelevantCar data) {
        // Opens the car series summary from the serial id and name; on newsType 1 pages it also
        // sends the "danchekapian" click.
        if (data == null) {
            return;
        }
        NewsNavigator.openSerialSummarize(context, data.serialId + "", data.serialName);
        if (newsType == 1) {
            EventParamsBuilder.create()
                    .setCtitle("danchekapian")
                    .sendClick();
        }
    }

    /**
     * Chooses the inquiry target by page type. newsType 2 uses the item's own schema with tracking
     * titles added and does nothing when the schema is empty. newsType 1 builds an inquiry schema
     * tagged with the video detail page name, and any other type builds one with an empty page
     * name.
     */
    public void askPriceForCar(final Context context, RelevantCar data) {
        if (data == null) {
            return;
        }
        if (newsType == 2) {
            //车型点击跳转
            String dataUrl = data.schema;
            if (!StringUtils.isEmpty(dataUrl)) {
                ShareUrlBuilder shareUrlBuilder = new ShareUrlBuilder.Builder(dataUrl).setCTitle("xundijia").setPTitle("yichexinwenxiangqingye").setCRegion("xiangguanchexing").build();
                Router2.fromUri(shareUrlBuilder.getUrl()).go(context);
            }
        } else if (newsType == 1) {
            String pageParams = NewsTools.askPricePageSchemaWithInfo(data.serialId, "yicheshipinxiangqingye");
            Router2.fromUri(pageParams).go(context);
        } else {
            String pageParams = NewsTools.askPricePageSchemaWithInfo(data.serialId, "");
            Router2.fromUri(pageParams).go(context);
        }

    }

    /**
     * Opens the price and loan page for the car's serial id; a null item is ignored.
     */
    public void openCarSeries(final Context context, RelevantCar data) {
        if (data == null) {
            return;
        }
        NewsNavigator.openPriceLoan(context, data.serialId + "");
    }


    //----------------广告卡片------------------

    //----------------评论相关地方------------------

    @SuppressLint("CheckResult")
    public void cancelAgreeComment(final CommentBean commentBean) {
        // Sends likeComment with the comment's uuid. Success is ignored, and any failure sets
        // isAgreed on the bean to false; a null bean or a bean without commonCommentBean sends
        // nothing.
        final NewsRequests api = new NewsRequests();
        if (commentBean == null || commentBean.commonCommentBean == null) {
            return;
        }
        RxHttp.newRequest(api.likeComment(
                commentBean.commonCommentBean.getUuid()))
                .setCache(new ResponseCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String requestTag, HttpResult<Object> result) {
                    }

                    @Override
                    public void onError(String requestTag, Throwable throwable) {
                        commentBean.isAgreed = false;
                    }

                }).execute();
    }

    //用户操作回调
    public void notifyUserAction(int action, UserInfo userInfo, boolean isFollow) {
        if (actionListener != null) {
            actionListener.onUserAction(action, userInfo, isFollow);
        }
    }

    /**
     * Maps categoryId to the comment type code used by the API: 20 gives 1, 21 gives 8, 2 or 37
     * gives 2, 4 gives 7, anything else 0. It then opens the login-checked comment input. A
     * missing channel name becomes "新闻" plus the origin id, e.g. originID "123" gives "新闻123".
     */
    public void showCommentMenu(
            final CommonCommentBean commonBean,
            final Activity activity,
            final int commentId,
            final String originID,
            final int sourceType,
            final AuthorInfo targetUser
    ) {

        int commentType = 0;//type转换
        if (categoryId == 20) {
            commentType = 1;
        } else if (categoryId == 21) {
            commentType = 8;
        } else if (categoryId == 2 || categoryId == 37) {
            commentType = 2;
        } else if (categoryId == 4) {
            commentType = 7;
        } else {
            commentType = 0;
        }

        // With a target bean the comment is posted as a reply under that bean's id; without one it
        // is posted top-level with an empty parent id and no bean.
        if (null != commonBean) {
            checkLoginAndComment(commentId, activity, String.valueOf(commentType),
                    originID,
                    commonBean.getId(),
                    commonBean,
                    StringUtils.isEmpty(channelName) ? "新闻" + originID : channelName,
                    sourceType, targetUser);
        } else {
            checkLoginAndComment(commentId, activity, String.valueOf(commentType),
                    originID,
                    "",
                    null,
                    StringUtils.isEmpty(channelName) ? "新闻" + originID : channelName,
                    sourceType, targetUser);
        }
    }

    //弹出评论菜单
    public void showCommentActions(
            final CommonCommentBean commonBean,
            final Activity activity,
            final int commentId,
            final String originID,
            final AuthorInfo mTargetUser
    ) {
        // commonBean must be non-null, since its user id is read at once. The viewer's own
        // comments get only the reply button, and other users' comments also get report.
        boolean isSelf = UserSession.getInstance().getUserId() == commonBean.getUserId();
        DialogButton replyItem = replyMenuItem(commonBean, commentId, activity, originID, mTargetUser);
        DialogButton reportItem = reportMenuItem(commentId, activity, commonBean);
        Dialog dialog = !isSelf ? DialogBuilder.builder()
                .buttons(replyItem, reportItem)
                .show(activity) : DialogBuilder.builder()
                .buttons(replyItem)
                .show(activity);
        // The cancel event is tracked on every dismissal, including the one the reply button makes
        // before it opens the input.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                NewsEventTracker.trackCommentCancel();
            }
        });
        ResourceUtils.showDialog(dialog);
        return;


    }

    public void showCancelSubscribeDialog(
            final Activity activity
    ) {

        // Shows a one-button dialog labelled "取消订阅"; the click behaviour is whatever the
        // DialogButton base returns, because clickListener only delegates to super.
        DialogBuilder.builder()
                .buttons(new DialogButton() {
                             @Override
                             public DialogClickListener clickListener() {
                                 return super.clickListener();
                             }

                             @Override
                             public String text() {
                                 return "取消订阅";
                             }
                         }

                )
                .show(activity);
        return;


    }

    /**
     * Builds the reply button: it tracks the reply, dismisses the menu and opens the comment input
     * with sourceType 5, so the post is tracked as "pinglunfabu5".
     */
    @NonNull
    private DialogButton replyMenuItem(final CommonCommentBean commonBean, final int commentId, final Activity activity, final String originID, final AuthorInfo mTargetUser) {
        return new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        NewsEventTracker.trackCommentReply();
                        dialog.dismiss();
                        showCommentMenu(commonBean, activity, commentId, originID, 5, mTargetUser);
                    }
                };
            }

            @Override
            public String text() {
                return "回复";
            }
        };
    }

    @NonNull
    private DialogButton reportMenuItem(final int commentId, final Activity activity, final CommonCommentBean commonBean) {
        // Builds the report button: it tracks the report, dismisses the menu and hands over to the
        // login-checked complaint flow.
        return new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(Dialog dialog) {
                        NewsEventTracker.trackCommentReport();
                        ResourceUtils.dismissDialog(dialog);
                        checkLoginForReport(activity, commonBean);
                    }
                };
            }

            @Override
            public String text() {
                return "举报";
            }
        };
    }

    /**
     * A logged-in user gets the complaint dialog at once. A user who logs in first is checked
     * again against the comment's author and gets no dialog when reporting their own comment.
     */
    public void checkLoginForReport(final Activity activity, final CommonCommentBean commentBean) {
        boolean isLogin = UserSession.getInstance().isLogin();
        if (isLogin) {
            showComplaintDialog(activity, commentBean);
        } else {
            Observable<Intent> loginResult = NewsNavigator.requestLoginResult(activity);
            if (loginResult == null) return;
            loginResult.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    if (UserSession.getInstance().getUserId() == commentBean.getUserId()) {

                        return;
                    }
                    showComplaintDialog(activity, commentBean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    /**
     * Offers five report reasons; each button sends its own fixed type code to reportComment and
     * then closes the dialog.
     */
    private void showComplaintDialog(final Activity activity, final CommonCommentBean commentBean) {
        Dialog dialog = DialogBuilder.builder()
                .buttons(
                        new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportComment(commentBean, 2);
                                        dialog.dismiss();

                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "内容低俗";
                            }
                        },
                        new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportComment(commentBean, 3);
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "血腥暴力";
                            }
                        },
                        new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportComment(commentBean, 5);
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "反动议论";
                            }
                        },
                        new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportComment(commentBean, 1);
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "非法广告";
                            }
                        },
                        new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportComment(commentBean, 4);
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "其他问题";
                            }
                        }
                ).show(activity);
        // Shows the dialog through ResourceUtils after building it.
        ResourceUtils.showDialog(dialog);

    }

    @SuppressLint("CheckResult")
    private void reportComment(final CommonCommentBean commentBean, int reportTypeCode) {
        // Builds the report payload: the reported user id, a summary of the text, the comment
        // uuid, the reporter id, a column label and the reason code.
        final NewsRequests api = new NewsRequests();

        //评论较长时截取前49个字符作为评论摘要
        String commentContent = commentBean.getContent();
        // Text of 50 or more characters is cut to its first 49, e.g. 60 characters become 49 and
        // 50 become 49; shorter text, empty text or null is sent as is.
        String replyMsg = !TextUtils.isEmpty(commentContent) && commentContent.length() >= 50
                ? commentContent.substring(0, 49)
                : commentContent;

        //被举报者ID
        int targetUserID = commentBean.getUserId();
        // Any negative user id is normalised to -1; zero and positive ids pass through.
        if (targetUserID < 0) {
            targetUserID = -1;
        }
        // The column label is "视频-评论" for newsType 1 and "新闻-评论" for every other type.
        String objectColumn = (newsType == 1) ? "视频-评论" : "新闻-评论";
        RxHttp.RequestBuilder<String> http = RxHttp.newRequest(api.reportComment("" + targetUserID, replyMsg, commentBean.getUuid(), "" + UserSession.getInstance().getUserId(), objectColumn, "" + reportTypeCode));
        http.setCache(new ResponseCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(String requestTag, HttpResult<String> result) {
                if (result != null) {
                    // A non-null result shows success for status 1 and failure otherwise; a null
                    // result shows no toast.
                    if (result.status == 1) {
                        ToastUtils.show("举报成功");
                    } else {
                        ToastUtils.show("举报失败");
                    }

                }

            }

            @Override
            public void onError(String requestTag, Throwable throwable) {
                ToastUtils.show("举报失败");
            }

        }).execute();
    }


    //----------------询底价相关------------------
    public void trackInquiryCard(@NonNull InquiryPriceModel inquiryPriceModel, int adapterPosition) {
        // Sends the inquiry card click with the series id; a null model sends an empty id.
        EventParamsBuilder.create()
                .setDtype("car_model")
                .setCrgn("chexixunjiakapian")
                .setCid(inquiryPriceModel == null ? "" : inquiryPriceModel.serialId)
                .sendClick();
    }

    /**
     * Submits an inquiry straight through the request's Observable. The success consumer only
     * calls isSuccess, and errors are swallowed, so the caller gets no feedback either way.
     */
    @SuppressLint("CheckResult")
    public void submitInquiry(String address, String businessName, String businessId) {
        new NewsRequests().submitInquiry(address, businessName, businessId)
                .subscribe(new Consumer<HttpResult<InquiryModel>>() {
                    @Override
                    public void accept(HttpResult<InquiryModel> inquiryModelHttpResult) throws Exception {
                        inquiryModelHttpResult.isSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Null-guarded entry that goes straight to the dealer phone lookup with the given source.
     */
    public void openRelevantCarWithSource(Context context, RelevantCar data, String source) {
        if (data == null) {
            return;
        }
        askPriceWithVendor(context, data, source);
    }


    /// 询底价 需要去获取经销商的手机号
    @SuppressLint("CheckResult")
    public void askPriceWithVendor(final Context context, RelevantCar data, String source) {

        // Looks up a dealer phone for the car series and opens the dialer. A number starting with
        // "400" in retValue wins over vendorPhone; with neither, or on an invalid result or error,
        // a "no dealer" toast is shown. data must be non-null here.
        NewsRequests api = new NewsRequests();
        // Starts at 210 and keeps that value whenever the configured base URL string does not
        // parse as an integer.
        int apiVersion = 210;
        try {
            apiVersion = Integer.parseInt(UrlConfig.getApiBaseUrl());
        } catch (Exception e) {

        }
        // Current and last page names from PageTracker are sent with the request, along with the
        // caller's source string.
        RxHttp.newRequest(api.fetchVendorPhone(data.serialId, apiVersion,
                PageTracker.getInstance().currentPage, PageTracker.getInstance().lastPage, source))
                .setCache(new ResponseCallback<HttpResult<VendorPhoneBean>>() {
                    @Override
                    public void onSuccess(String requestTag, HttpResult<VendorPhoneBean> result) {
                        if (PageStateHelper.isResultValid(result)) {
                            VendorPhoneBean vendorPhoneBean = result.data;
                            String hotline = "";
                            // retValue is used as the hotline only when it is non-empty and starts
                            // with "400"; any other retValue is ignored.
                            if (!StringUtils.isEmpty(vendorPhoneBean.retValue) && vendorPhoneBean.retValue.startsWith("400")) {
                                hotline = vendorPhoneBean.retValue;
                            }

                            String vendorPhone = "";
                            if (!StringUtils.isEmpty(vendorPhoneBean.vendorPhone)) {
                                vendorPhone = vendorPhoneBean.vendorPhone;
                            }
                            if (!StringUtils.isEmpty(hotline)) {
                                dialPhone(context, hotline);
                            } else if (!StringUtils.isEmpty(vendorPhone)) {
                                dialPhone(context, vendorPhone);
                            } else {
                                ToastUtils.show("该车型无经销商信息");
                            }

                        } else {
                            ToastUtils.show("该车型无经销商信息");
                        }
                    }

                    @Override
                    public void onError(String requestTag, Throwable throwable) {
                        ToastUtils.show("该车型无经销商信息");
                    }

                }).execute();
    }

    /**
     * Opens the dialer with a tel: URI, which lets the user confirm before calling; a failure to
     * start it is printed and swallowed.
     */
    private void dialPhone(Context context, String phoneNumber) {
        try {
            Intent dialer = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            context.startActivity(dialer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 星级评分
     *
     * @param context
     * @param footer      星级对象
     * @param parentIndex
     */
    public void rateStar(final Context context, final StarLevelFooterBean footer, final int parentIndex) {
        // Needs a star listener, otherwise it does nothing. A non-null footer has its star count
        // reset to 0, and the listener is told before login is checked. The rating step then runs
        // at once or after login completes.
        if (starLevelListener == null) {
            return;
        }
        if (footer != null) {
            footer.starCount = 0;
            starLevelListener.onStarLevelSelected(footer, parentIndex);
        }
        boolean isLogin = UserSession.getInstance().isLogin();
        if (isLogin) {
            submitStarLevel(context, footer, parentIndex);
        } else {
            Observable<Intent> intentObservable = NewsNavigator.requestLoginResult((Activity) context);
            if (intentObservable == null) return;
            // Each login emission runs the rating step; subscription, error and completion are
            // ignored.
            intentObservable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Intent o) {
                    submitStarLevel(context, footer, parentIndex);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Shows the rating dialog when the footer has a non-empty star list; otherwise it asks the
     * host to load one through onStarLevelRequest.
     */
    private void submitStarLevel(Context context, StarLevelFooterBean footer, int parentIndex) {
        if (footer != null && !CollectionUtils.isEmpty(footer.starList)) {
            showStarLevelDialog(context, footer, parentIndex);
        } else {
            if (starLevelListener != null) {
                starLevelListener.onStarLevelRequest(parentIndex);
            }
        }
    }

    /**
     * Shows the rating dialog for a footer with star options, or a failure toast when there are
     * none. On submit the footer takes the chosen result and total count, and the listener is
     * notified so the item can redraw.
     */
    public void showStarLevelDialog(final Context context, final StarLevelFooterBean footer, final int parentIndex) {
        if (footer == null || CollectionUtils.isEmpty(footer.starList)) {
            ToastUtils.show("获取星级评分失败，请稍后再试！");
            return;
        }
        articleDialog = new ArticleDialog(context, newsType, footer, pageSource, categoryId);
        ResourceUtils.showDialog(articleDialog);
        articleDialog.setOnSubmitListener(new ArticleDialog.OnSubmitListener() {
            @Override
            public void onSubmit(int totalCount, StarLevelBean starResult) {
                // Both branches end with the same starResult and totalCount, because the fresh
                // StarLevelBean is replaced by the submitted result on the next line.
                if (footer.starResult == null) {
                    footer.starResult = new StarLevelBean();
                    footer.starResult = starResult;
                    footer.totalCount = totalCount;
                } else {
                    footer.starResult = starResult;
                    footer.totalCount = totalCount;
                }
                if (starLevelListener != null) {
                    starLevelListener.onStarLevelSelected(footer, parentIndex);
                }
            }
        });
    }

    /**
     * Maps the category to its analytics source name: 20 gives "news", 21 gives "yichehao_news", 2
     * gives "video", 37 gives "car_video" and 4 gives "yichehao_video". Any other value gives "".
     */
    private String getAnalyticsSource(int categoryId) {
        String refsource = "";
        switch (categoryId) {
            case 20:
                refsource = "news";
                break;
            case 21:
                refsource = "yichehao_news";
                break;
            case 2:
                refsource = "video";
                break;
            case 37:
                refsource = "car_video";
                break;
            case 4:
                refsource = "yichehao_video";
                break;
        }
        return refsource;
    }


    //----------------询底价相关------------------

    //----------------评论相关地方------------------


}
