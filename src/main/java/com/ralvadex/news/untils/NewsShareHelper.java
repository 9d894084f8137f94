/*
 * Builds and shows the share dialog for a news item and handles the extra buttons that dialog
 * offers: chat share, reporting content and marking content as not interesting. The two public
 * share methods create a ShareRequest, choose its extra buttons from the feature switch, the
 * content type and the author's uid, and wire an index callback for those buttons. They also wire
 * a result listener for analytics and task posts, then fill in the share content and run the
 * request on the activity. Report and dislike choices open button dialogs whose clicks post to
 * NewsRequests through RxHttp. Chat share and report first check UserSession and may start a login
 * flow.
 */
package com.ralvadex.news.untils;

import presenter2.Consumer;
import presenter2.ExtraBtnListener;
import presenter2.IndexCallback;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;
import presenter2.ShareGalleryHelper;
import presenter2.NewsRequests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ChatService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.DislikeBean;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * 新闻分享相关帮助
 */

public class NewsShareHelper {

    /**
     * Shows the share dialog with a not-interested button added to chat and report. It differs
     * from shareNews by also handling index 11, which opens the dislike menu and calls listener
     * when a reason is chosen.
     */
    public static void shareNewsWithDislike(final Activity activity,
                                            final ShareData shareData,
                                            final String id,
                                            final int type,
                                            final String title,
                                            final String channel,
                                            final String dataLevel,
                                            final int position,
                                            final News news,
                                            final String refTag,
                                            final NewsItemWidget.VideoStateListener listener) {
        // With no share data there is nothing to share, so no dialog is built or shown.
        if (shareData == null)
            return;
        ShareRequest request;
        // The chat button appears only when chat share is enabled and type is 2 or 4. The report
        // button appears only when the author has a uid above zero. For example, type 2 with uid 0
        // and chat enabled gets CHAT and INDEX_DISLIKE.
        if (NewsNavigator.isChatShareEnabled() && (type == 2 || type == 4)) {
            // 聊天分享
            if (news != null && news.user != null && news.user.uid > 0) {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT, ExtraBtnType.INDEX_DISLIKE);
            } else {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.CHAT, ExtraBtnType.INDEX_DISLIKE);
            }
        } else {
            if (news != null && news.user != null && news.user.uid > 0) {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.REPORT, ExtraBtnType.INDEX_DISLIKE);
            } else {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.INDEX_DISLIKE);
            }
        }
        // Only types 2, 4, 33 and 37 map to a content type. For example, type 33 gives
        // "small_video", while type 20 stays null.
        String contentType = null;
        if (type == 2) {
            contentType = "video";
        } else if (type == 4) {
            contentType = "yichehao_video";
        } else if (type == 33){
            contentType = "small_video";
        } else if (type == 37){
            contentType = "car_video";
        }
        // A StaticsInfo is attached only when a content type was found, keyed by the id as a
        // string.
        if (!TextUtils.isEmpty(contentType)) {
            request.staticsInfo(new StaticsInfo(String.valueOf(id), contentType));
        }
        // The index reports which extra button was tapped. In this method, 5 leads to chat share,
        // 8 to report and 11 to the dislike menu. Any other index does nothing here.
        request.shareDialogClick(new IndexCallback() {
            @Override
            public void onIndexChanged(int index) {
                // When logged in, the share goes out at once. Otherwise the share is sent only
                // after the login result stream emits an Intent.
                if (index == 5) {
                    //聊天分享，检测登录
                    if (UserSession.getInstance().isLogin())
                        shareVideoToFriends(activity, id, type, title, shareData);
                    else {
                        NewsNavigator.requestLoginResult(activity).subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) {
                                shareVideoToFriends(activity, id, type, title, shareData);
                            }
                        });
                    }
                } else if (index == 8) {
                    //举报

                    if (UserSession.getInstance().isLogin())
                        reportContent(activity, news.user.uid, id, type, title, channel, dataLevel);
                    else {
                        // After a successful login on the report path, both consumers only return,
                        // and the report dialog is not opened.
                        NewsNavigator.requestLoginResultAlt(activity).subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) throws Exception {
                                //登录跳转成功
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                //登录失败
                                onLoginError(e);
                            }

                            public void onLoginError(Throwable e) throws Exception {
                                //登录失败
                            }
                        });
                    }
                } else if (index == 11) {
                    //不感兴趣
                    int targetSubId = news != null && news.user != null ? news.user.uid : 0;
                    // targetSubId is the author's uid, or 0 when news or its user is missing. It
                    // travels through showDislikeMenu into submitDislike as the target id.
                    showDislikeMenu(id, type, targetSubId, refTag, activity, listener, news);
                    // The dislike tap is tracked at the same time the menu opens, before any
                    // reason is chosen.
                    NewsEventTracker.trackDislikeReason(type, id, position);
                }
            }
        }).shareResult(new ExtraBtnListener() {
            @Override
            public void onExtraBtnClick(ExtraBtnType extraBtnType, boolean result) {
                // Every extra button result is tracked first, whatever its type or result flag.
                trackShareResult(extraBtnType, position, id);
                //分享回调后上报
                if ((type == 20 ||type == 21||type == 33) && UserSession.getInstance().isLogin()) {
                    // A task post is sent only for types 20, 21 and 33, and only for a logged-in
                    // user. Types 20 and 21 send task 9, while type 33 sends task 13. The response
                    // callbacks have empty bodies.
                    RxHttp.newRequest(new NewsRequests().executeTask((type == 20 || type == 21) ? 9 : 13, id))
                            .setCache(new ResponseCallback<HttpResult<String>>() {
                                @Override
                                public void onError(String caller, Throwable t) {

                                }

                                @Override
                                public void onSuccess(String caller, HttpResult<String> structBean) {
                                    onResponse(caller, structBean);
                                }

                                public void onResponse(String caller, HttpResult<String> structBean) {

                                }

                                @Override
                                public boolean isActive() {
                                    // Whether the response is delivered is left to
                                    // CallbackDefaults.canReceive.
                                    return CallbackDefaults.canReceive(this);
                                }
                            }).execute();
                }

            }
        }).content(shareData.content).imgUrl(shareData.img).title(shareData.title).link(shareData.link).setLiteApp(
                !TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId))
                .appletId(TextUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData.appletid)
                .setLitePath(TextUtils.isEmpty(shareData.appletlink) ? shareData.appletLink : shareData.appletlink);

        // The column layout applies to types 4 and 45, and only when both an applet link and an
        // applet id are set in either spelling.
        boolean isColumn = false;

        // Each field can be spelled two ways. The lowercase appletid and appletlink win when
        // non-empty, and the camel-case fields are the fallback. Lite-app mode is on if either id
        // spelling is non-empty.
        if ((type == 4 || type == 45) && (!TextUtils.isEmpty(shareData.appletlink) || !TextUtils.isEmpty(shareData.appletLink)) && (!TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId))) {
            isColumn = true;
            // These fields are written into shareData before bindShareClicksWithUrl receives it.
            // The author's showname is used when present, otherwise the editor string resource.
            // The play count is formatted through ResourceUtils.formatCount.
            shareData.publishTime = news.publishTime;
            String editor = ResourceUtils.getString(R.string.news_drarono_editor);
            shareData.showName = news.user != null && !TextUtils.isEmpty(news.user.showname) ? news.user.showname : editor;
            shareData.vistorCount = String.format("%s次播放", ResourceUtils.formatCount(news.visitCount));
        }

        // Click bindings are added last, after content, callbacks and column data are set, and
        // then the request is executed on the activity.
        NewsNavigator.bindShareClicksWithUrl(activity, request, shareData, type, true, isColumn);
        request.excute(activity);
    }

    /**
     * Shows the share dialog without a not-interested button. When no chat or report button
     * applies, the request keeps the default buttons from createDialogShare. It also sends click
     * events for chat and report taps.
     */
    public static void shareNews(final Activity activity,
                                 final ShareData shareData,
                                 final String id,
                                 final int type,
                                 final String title,
                                 final String channel,
                                 final String dataLevel,
                                 final int position,
                                 final News news,
                                 final String refTag) {
        if (shareData == null)
            return;
        ShareRequest request;
        // Same button rules as the dislike variant, without INDEX_DISLIKE. For example, a
        // non-video type with no author uid gets no extra buttons.
        if (NewsNavigator.isChatShareEnabled() && (type == 2 || type == 4)) {
            // 聊天分享
            if (news != null && news.user != null && news.user.uid > 0) {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT);
            } else {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.CHAT);
            }
        } else {
            if (news != null && news.user != null && news.user.uid > 0) {
                request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.REPORT);
            } else {
                request = ShareGalleryHelper.createDialogShare();
            }
        }
        String contentType = null;
        if (type == 2) {
            contentType = "video";
        } else if (type == 4) {
            contentType = "yichehao_video";
        } else if (type == 33){
            contentType = "small_video";
        } else if (type == 37){
            contentType = "car_video";
        }
        if (!TextUtils.isEmpty(contentType)) {
            request.staticsInfo(new StaticsInfo(String.valueOf(id), contentType));
        }
        // contentType is reassigned above, so it is copied into a final local that the anonymous
        // callback can capture for its click events.
        final String videoType = contentType;
        request.shareDialogClick(new IndexCallback() {
            @Override
            public void onIndexChanged(int index) {
                if (index == 5) {
                    //聊天分享，检测登录
                    EventParamsBuilder.create().setCtitle("fenxiang_yicheliaotian").setRefid(String.valueOf(id)).setReftitle(videoType).sendClick();
                    // The chat click event is sent before the login check, so it is recorded even
                    // if the user never logs in.
                    if (UserSession.getInstance().isLogin())
                        shareVideoToFriends(activity, id, type, title, shareData);
                    else {
                        NewsNavigator.requestLoginResult(activity).subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) {
                                shareVideoToFriends(activity, id, type, title, shareData);
                            }
                        });
                    }
                } else if (index == 8) {
                    //举报
                    EventParamsBuilder.create().setCtitle("jubao").setRefid(String.valueOf(id)).setReftype(videoType).sendClick();
                    // The report click event puts the content type through setReftype, while the
                    // chat event puts it through setReftitle.
                    if (UserSession.getInstance().isLogin())
                        reportContent(activity, news.user.uid, id, type, title, channel, dataLevel);
                    else {
                        NewsNavigator.requestLoginResultAlt(activity).subscribe(new Consumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) throws Exception {
                                //登录跳转成功
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                //登录失败
                                onLoginError(e);
                            }

                            public void onLoginError(Throwable e) throws Exception {
                                //登录失败
                            }
                        });
                    }
                }
            }
        }).shareResult(new ExtraBtnListener() {
            @Override
            public void onExtraBtnClick(ExtraBtnType extraBtnType, boolean result) {
                // Same result handling as in shareNewsWithDislike: the result is tracked, then the
                // task is posted for types 20, 21 and 33 when logged in.
                trackShareResult(extraBtnType, position, id);
                //分享回调后上报
                if ((type == 20 ||type == 21||type == 33) && UserSession.getInstance().isLogin()) {
                    RxHttp.newRequest(new NewsRequests().executeTask((type == 20 || type == 21) ? 9 : 13, id))
                            .setCache(new ResponseCallback<HttpResult<String>>() {
                                @Override
                                public void onError(String caller, Throwable t) {

                                }

                                @Override
                                public void onSuccess(String caller, HttpResult<String> structBean) {
                                    onResponse(caller, structBean);
                                }

                                public void onResponse(String caller, HttpResult<String> structBean) {

                                }

                                @Override
                                public boolean isActive() {
                                    return CallbackDefaults.canReceive(this);
                                }
                            }).execute();
                }

            }
        }).content(shareData.content).imgUrl(shareData.img).title(shareData.title).link(shareData.link).setLiteApp(
                !TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId))
                .appletId(TextUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData.appletid)
                .setLitePath(TextUtils.isEmpty(shareData.appletlink) ? shareData.appletLink : shareData.appletlink);

        boolean isColumn = false;
        if ((type == 4 || type == 45) && (!TextUtils.isEmpty(shareData.appletlink) || !TextUtils.isEmpty(shareData.appletLink)) && (!TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId))) {
            isColumn = true;
            shareData.publishTime = news.publishTime;
            String editor = ResourceUtils.getString(R.string.news_drarono_editor);
            shareData.showName = news.user != null && !TextUtils.isEmpty(news.user.showname) ? news.user.showname : editor;
            shareData.vistorCount = String.format("%s次播放", ResourceUtils.formatCount(news.visitCount));
        }

        NewsNavigator.bindShareClicksWithUrl(activity, request, shareData, type, true, isColumn);
        request.excute(activity);
    }

    /**
     * Maps the list position code to a region label for the share event. Positions 1001 and 1003
     * give the same label. Any other position sends an empty string.
     */
    private static void trackShareResult(ExtraBtnType extraBtnType, int position, String id) {
        String refType = "";
        switch (position) {
            case 1001:
                refType = "xinxiliuqu";
                break;
            case 1002:
                refType = "xinxikapian";
                break;
            case 1003:
                refType = "xinxiliuqu";
                break;
            default:
                break;
        }
        // The share type, region label and content id go into one click event.
        EventParamsBuilder.create().setShareType(extraBtnType).setCrgn(refType).setRefid(id).sendClick();
    }

    /**
     * Builds the report evidence text from the title and opens the report reason dialog.
     */
    public static void reportContent(Activity activity, int userId, String id, int type, String dataTitle, String channel, String datalevel) {
        String content;
        if (!TextUtils.isEmpty(dataTitle)) {
            int length = dataTitle.length();
            // Titles of 50 or more characters are cut to their first 49. For example, a
            // 60-character title keeps 49 characters, while a 30-character title is kept whole. An
            // empty or null title falls back to the content id.
            content = length >= 50 ? dataTitle.substring(0, 49) : dataTitle; //默认内容是标题内容，或者稿件ID
        } else {
            content = id;
        }
        showReportDialog(activity, userId, id, type, channel, datalevel, content);
    }

    /**
     * Shows five fixed report reasons. Each button sends its own reason code string through
     * submitReport and then dismisses the dialog.
     */
    public static void showReportDialog(Activity activity, int userId, String id, int type, String channel, String datalevel, String content) {
        final DialogButton[] dialogButtons = new DialogButton[5];
        dialogButtons[0] = new DialogButton() {
            @Override
            public String text() {
                return "内容低俗";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The arguments are passed in this order to submitReport, which hands them
                        // on in the same order to reportObjectByForm. The reason code is the fifth
                        // argument.
                        submitReport(activity, userId, id, channel, "2", datalevel, content, type);
                        dialog.dismiss();
                    }
                };
            }
        };
        dialogButtons[1] = new DialogButton() {
            @Override
            public String text() {
                return "血腥暴力";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The second button sends reason code "3". Codes are not in button order:
                        // the buttons send "2", "3", "5", "1" and "4".
                        submitReport(activity, userId, id, channel, "3", datalevel, content, type);
                        dialog.dismiss();
                    }
                };
            }
        };
        dialogButtons[2] = new DialogButton() {
            @Override
            public String text() {
                return "反动议论";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        submitReport(activity, userId, id, channel, "5", datalevel, content, type);
                        dialog.dismiss();
                    }
                };
            }
        };
        dialogButtons[3] = new DialogButton() {
            @Override
            public String text() {
                return "非法广告";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        submitReport(activity, userId, id, channel, "1", datalevel, content, type);
                        dialog.dismiss();
                    }
                };
            }
        };
        dialogButtons[4] = new DialogButton() {
            @Override
            public String text() {
                return "其他问题";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        submitReport(activity, userId, id, channel, "4", datalevel, content, type);
                        dialog.dismiss();
                    }
                };
            }
        };
        // The button array is built in full before the dialog is created, so the button order in
        // the dialog follows the array index.
        ResourceUtils.showDialog(DialogBuilder.create()
                .setButtons(dialogButtons).build(activity));
    }

    /**
     * Posts the report with the arguments in the order received. On success it shows the server
     * message as a toast.
     */
    private static void submitReport(final Activity activity, int subId, String subType, String report, String reason, String refTag, String evidence, int type) {
        // The error callback is empty, so a failed report shows no toast.
        RxHttp.newRequest(new NewsRequests().reportObjectByForm(subId, subType, report, reason, refTag, evidence, type)).setCache(new ResponseCallback<HttpResult<String>>() {

            @Override
            public void onError(String caller, Throwable t) {

            }

            @Override
            public void onSuccess(String caller, HttpResult<String> structBean) {
                onResponse(caller, structBean);
            }

            public void onResponse(String caller, HttpResult<String> structBean) {
                // The toast is shown only when a response body arrived and the activity is not
                // finishing. This keeps it from appearing for a closing screen.
                if (structBean != null && !activity.isFinishing())
                    ToastUtils.show(structBean.message);
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        }).execute();

    }

    /**
     * Packs the user and content details into a Bundle and hands it to the chat service to share
     * the video with friends.
     */
    private static void shareVideoToFriends(Activity activity, String id, int type, String title, ShareData shareData) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", UserSession.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserSession.getInstance().getAvatar());
        bundle.putString("contentId", String.valueOf(id));
        // The title is prefixed with a fixed tag. The image list holds a single entry,
        // shareData.img.
        bundle.putString("contentTitle", "[视频]" + title);
        bundle.putString("contentType", String.valueOf(type));
        bundle.putStringArray("contentImageURLs", new String[]{shareData.img});
        ChatService service = ServiceLocator.getChatService();
        // When ServiceLocator returns no chat service, the share does nothing.
        if (service != null) {
            service.shareContent(activity, bundle);
        }
    }

    //不感兴趣条件刷选
    public static void showDislikeMenu(String subId,
                                       int subType,
                                       int targetSubId,
                                       String refTag,
                                       Activity activity,
                                       NewsItemWidget.VideoStateListener listener,
                                       News news) {
        // When NewsPageManager has no dislike reasons, the five built-in reasons are shown.
        // Otherwise the list held by NewsPageManager is used.
        if (CollectionUtils.isEmpty(NewsPageManager.getInstance().getDislikeBeans())) {
            // 不感兴趣理由为空默认不感兴趣
            showDislikeReasons(subId, subType, targetSubId, refTag, activity, listener, news);
        } else {
            showDislikeList(subId, subType, targetSubId, refTag, activity, listener, news);
        }
    }

    /**
     * Shows one button per DislikeBean held by NewsPageManager. The bean's id is sent as the
     * action code.
     */
    public static void showDislikeList(final String subId,
                                       final int subType,
                                       final int targetSubId,
                                       final String refTag,
                                       final Activity activity,
                                       final NewsItemWidget.VideoStateListener listener,
                                       final News news) {
        List<DislikeBean> dislikeBeans = NewsPageManager.getInstance().getDislikeBeans();
        // The array size matches the list, so an empty list would give a dialog with no buttons.
        // showDislikeMenu only calls this method when the list is not empty.
        final DialogButton[] dialogButtons = new DialogButton[dislikeBeans.size()];
        for (int i = 0; i < dislikeBeans.size(); i++) {
            // The bean is copied to a final local so that each anonymous button captures its own
            // entry, not the loop variable.
            final DislikeBean dislikeBean = dislikeBeans.get(i);
            dialogButtons[i] = new DialogButton() {
                @Override
                public String text() {
                    return dislikeBean.text;
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // The dislike is sent and the dialog closed before the toast. The
                            // listener, if present, gets onVideoStart with the news item.
                            submitDislike(subId, subType, dislikeBean.id, targetSubId, refTag);
                            dialog.dismiss();
                            ToastUtils.show("将减少此类推荐");
                            if (listener != null) {
                                listener.onVideoStart(news);
                            }
                        }
                    };
                }
            };
        }
        ResourceUtils.showDialog(DialogBuilder.create()
                .setButtons(dialogButtons).build(activity));
    }

    /**
     * Shows five built-in dislike reasons. The parameters named userId and channel receive the
     * target id and refTag from showDislikeMenu. Each button passes its own action code to
     * onDislikeConfirmed.
     */
    public static void showDislikeReasons(final String id,
                                          final int type,
                                          final int userId,
                                          final String channel,
                                          final Activity activity,
                                          final NewsItemWidget.VideoStateListener listener,
                                          final News news) {
        // Action codes do not follow button order. The buttons send 1, 4, 2, 3 and 5, so the
        // second button sends action 4.
        final DialogButton[] dialogButtons = new DialogButton[5];
        dialogButtons[0] = new DialogButton() {
            @Override
            public String text() {
                return "内容不感兴趣";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        onDislikeConfirmed(dialog, id, type, userId, channel, listener, news, 1);
                    }
                };
            }
        };
        dialogButtons[1] = new DialogButton() {
            @Override
            public String text() {
                return "看过了";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        onDislikeConfirmed(dialog, id, type, userId, channel, listener, news, 4);
                    }
                };
            }
        };
        dialogButtons[2] = new DialogButton() {
            @Override
            public String text() {
                return "内容太差";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        onDislikeConfirmed(dialog, id, type, userId, channel, listener, news, 2);
                    }
                };
            }
        };
        dialogButtons[3] = new DialogButton() {
            @Override
            public String text() {
                return "作者不感兴趣";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        onDislikeConfirmed(dialog, id, type, userId, channel, listener, news, 3);
                    }
                };
            }
        };
        dialogButtons[4] = new DialogButton() {
            @Override
            public String text() {
                return "车型不感兴趣";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        onDislikeConfirmed(dialog, id, type, userId, channel, listener, news, 5);
                    }
                };
            }
        };
        ResourceUtils.showDialog(DialogBuilder.create()
                .setButtons(dialogButtons).build(activity));
    }

    /**
     * Shared click handling for the built-in reasons. It sends the dislike, closes the dialog,
     * shows the toast and notifies the listener when one is given.
     */
    private static void onDislikeConfirmed(Dialog dialog,
                                   String id,
                                   int type,
                                   int userId,
                                   String channel,
                                   NewsItemWidget.VideoStateListener listener,
                                   News news,
                                   int btnIndex) {
        // btnIndex is the action code chosen by the button, not its position. The userId and
        // channel values are passed on as the target id and refTag.
        submitDislike(id, type, btnIndex, userId, channel);
        dialog.dismiss();
        ToastUtils.show("将减少此类推荐");
        // A null listener is skipped, so callers without video playback can pass null.
        if (listener != null) {
            listener.onVideoStart(news);
        }
    }

    /**
     * Posts a not-interested report. Content type, content id, action code, target id and refTag
     * go to NewsRequests.reportContent.
     */
    public static void submitDislike(String subId, int subType, int action, int targetSubId, String refTag) {
        // All response callbacks here have empty bodies apart from isActive. The UI feedback (the
        // toast and the listener call) is given by the callers before any response arrives.
        RxHttp.newRequest(new NewsRequests().reportContent(subType, subId, action, targetSubId, refTag)).setCache(new ResponseCallback<HttpResult<String>>() {

            @Override
            public void onError(String caller, Throwable t) {

            }

            @Override
            public void onSuccess(String caller, HttpResult<String> structBean) {
                onResponse(caller, structBean);
            }

            public void onResponse(String caller, HttpResult<String> structBean) {
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        }).execute();
    }
}
