/*
 * Handles user actions on a live-stream page: posting a comment behind a login check, showing a
 * popup of related cars, car-card and red-packet actions, and opening a web page with the live id
 * added. Most actions first report a click through EventParamsBuilder, tagged with the bound
 * serialId. The input dialog and car popup are each built on their first use and reused after
 * that. Each time the input dialog is shown, the target live and comment ids are overwritten, so
 * the next send posts to them. Subclasses supply onLiveUpdate and getListType.
 */
package com.ralvadex.news.widget.live;

import presenter2.KeyboardUtil;
import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.LiveRepository;
import presenter2.ResponseCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.widget.LiveRelevantCarPopDialog;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTextUtils;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.untils.UserSession;

import io.reactivex.Observable;

import java.util.List;

public abstract class LiveShareListener {

    /**
     * Bound page context that the navigation methods use when they take no activity argument. The
     * two-argument constructor or bindActivity sets it; with the no-argument constructor, one of
     * these must be called before handleCarAction, openRedPacket or the popup's ask-price action.
     */
    private Context activity;
    private DismissCallback dismissCallback;
    private String liveId;
    private String sourcePage;
    /**
     * Created on the first send with the inputLiveId of that moment, then reused for every later
     * send.
     */
    private LiveRepository commentRequest;
    private BottomInputViewDialogNew inputDialog;
    private ChatMsgCallback msgCallback;
    private int serialId;
    private String sourceTag;
    private LiveRelevantCarPopDialog carPopDialog;
    /**
     * Target of the next send, together with inputCommentId. Each call to showInputDialog
     * overwrites both, and the send listener reads them when the user sends rather than when the
     * dialog is built.
     */
    private String inputLiveId;
    private long inputCommentId;
    /**
     * handleCarAction compares its mode against these action codes, and openRedPacket compares its
     * type against TYPE_CLOSE. The popup listener reports TYPE_CAR_CARD as its mode.
     */
    public static final int TYPE_CLOSE = 0;
    public static final int TYPE_CAR_CARD = 10;
    public static final int TYPE_CAR_LIST = 11;
    public static final int TYPE_OTHER = 20;


    public LiveShareListener() {
    }

    public LiveShareListener(Activity activity, int serialId) {
        this.activity = activity;
        this.serialId = serialId;
    }

    public void bindActivity(Activity activity, int serialId) {
        this.activity = activity;
        this.serialId = serialId;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    public void setMsgCallback(ChatMsgCallback msgCallback) {
        this.msgCallback = msgCallback;
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public abstract void onLiveUpdate(int state, LiveModel model);

    /**
     * Reports the comment click, then opens the input dialog right away if the user is logged in.
     * Otherwise it starts a login flow and opens the dialog once that flow emits.
     */
    public void submitComment(final Activity activity, final String liveId, final long commentId, final boolean full) {
        EventParamsBuilder.create()
                .setCtitle("pinglun")
                .setRefid(serialId)
                .setReftype("live")
                .sendClick();
        // Exceptions from opening the dialog are only printed. A failure leaves no dialog on
        // screen, and the caller gets no error.
        if (UserSession.getInstance().isLogin()) {
            try {
                showInputDialog(activity, liveId, commentId, full);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final Observable<Intent> observable = NewsNavigator.requestLoginResult(activity);
            // A null observable means no login flow was started, so the method returns without
            // showing anything.
            if (observable == null) {
                return;
            }
            // Every emitted Intent opens the dialog, and the Intent's content is not checked.
            // Errors from the login flow go to the empty second consumer, so nothing is shown for
            // them.
            observable.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    try {
                        showInputDialog(activity, liveId, commentId, full);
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
     * The dialog is built once and reused, so the send listener keeps the activity from the first
     * call but uses the liveId and commentId of the latest call. The activity must be an
     * AppCompatActivity or the cast throws.
     */
    private void showInputDialog(final Activity activity, final String liveId, final long commentId, boolean full) {
        if (inputDialog == null) {
            inputDialog = new BottomInputViewDialogNew((AppCompatActivity) activity, new BottomInputViewDialogNew.SendListener() {
                @Override
                public boolean send(String content, String atCar, String atSerialId, EditText input) {
                    // Empty or null text becomes "", so both the chat message and the posted
                    // comment carry a string.
                    if (StringUtils.isEmpty(content)) {
                        content = "";
                    }
                    if (StringUtils.isEmpty(atCar)) {
                        atSerialId = "";
                    }
                    // The keyboard is hidden and the input cleared before the request starts, so
                    // the typed text is gone even if the post fails.
                    hideInputMethod(activity);
                    KeyboardUtil.hideKeyboard(inputDialog.getInputEt());
                    inputDialog.clearContent();
                    // Built on the device with the current user's name and id. It reaches the
                    // callback only from onSuccess.
                    final LiveChatMsg msg = new LiveChatMsg();
                    msg.text = content;
                    msg.showName = UserSession.getInstance().getNickname();
                    msg.userId = UserSession.getInstance().getUserId();
                    if (commentRequest == null) {
                        commentRequest = new LiveRepository(inputLiveId);
                    }
                    // Posts to the inputLiveId and inputCommentId current at send time, with blank
                    // lines trimmed by NewsTextUtils. msg.text keeps the untrimmed content, so the
                    // shown message and the posted comment can differ.
                    RxHttp.newRequest(commentRequest
                            .postComment(inputLiveId, inputCommentId, NewsTextUtils.trimBlankLines(content)))
                            .setCache(new ResponseCallback<HttpResult<CommentBack>>() {
                                @Override
                                public void onSuccess(String cacheKey, HttpResult<CommentBack> data) {
                                    // The message is still delivered when the result is invalid;
                                    // barrageId is then left unset. It takes the id as the chat's
                                    // int ids, which the comment list is paged by. Without a
                                    // callback, nothing is delivered.
                                    if (msgCallback != null) {
                                        if (PageStateHelper.isResultValid(data)) {
                                            msg.barrageId = (int) data.data.commentId;
                                        }
                                        msgCallback.onMessage(msg);
                                    }
                                }

                                @Override
                                public void onError(String cacheKey, Throwable t) {
                                    Throwable cause;
                                    if (msgCallback == null) {
                                        return;
                                    }
                                    // Only ApiException messages are reported, whether it is the
                                    // error itself or its direct cause; any other failure is
                                    // dropped without a callback. If both the error and its cause
                                    // are ApiExceptions, onError runs twice.
                                    if (t instanceof ApiException) {
                                        cause = ((ApiException) t);
                                        msgCallback.onError(cause.getMessage());
                                    }
                                    if (t.getCause() instanceof ApiException) {
                                        cause = ((ApiException) t.getCause());
                                        msgCallback.onError(cause.getMessage());
                                    }
                                }

                                @Override
                                public boolean isActive() {
                                    return CallbackDefaults.canReceive(this);
                                }
                            }).execute();

                    // This listener returns false to the dialog after every send.
                    return false;
                }
            }, false, true, full);
            // The limit of 30 and the constructor flags, including full, are fixed when the dialog
            // is first built. A later call with a different full value does not change the
            // existing dialog.
            inputDialog.setCountLimit(30);
        }
        // Runs on every call, after the build check, so even a reused dialog sends to the latest
        // ids.
        inputLiveId = liveId;
        inputCommentId = commentId;
        inputDialog.show();
    }

    /**
     * Reports the click, builds the popup and its listener on the first call, then replaces the
     * car list and shows the popup on every call.
     */
    public void showRelevantCars(final Activity activity, List<RelevantCarNewModel> list) {
        EventParamsBuilder.create()
                .setCtitle("quanbuchexing")
                .setRefid(serialId)
                .setReftype("live")
                .sendClick();
        if (carPopDialog == null) {
            carPopDialog = new LiveRelevantCarPopDialog(activity);
            carPopDialog.setOnItemClickListener(new RelevantCarLivePopAdapter.OnItemActionListener() {
                @Override
                public int getMode() {
                    // The popup adapter is told to work in car-card mode.
                    return TYPE_CAR_CARD;
                }

                @Override
                public void onItemClick(RelevantCarNewModel model) {
                    // A null model still logs the click, with an empty cid, and still closes the
                    // popup, but it opens no page. Navigation uses the activity captured on the
                    // first call to this method.
                    EventParamsBuilder.create()
                            .setCid(model != null ? model.serialId : "")
                            .setRefid(serialId)
                            .setReftype("live")
                            .setDtype("car_model")
                            .sendClick();
                    if (model != null) {
                        NewsNavigator.openSerialSummarize((Context) activity, model.serialId + "", model.serialName);
                    }
                    if (carPopDialog.isShowing()) {
                        carPopDialog.dismiss();
                    }
                }

                @Override
                public void onAskPriceClick(RelevantCarNewModel model) {
                    EventParamsBuilder.create()
                            .setCtitle("xundijia")
                            .setCrgn("xiangguanchexingtanceng")
                            .setRefid(model != null ? model.serialId : "")
                            .setReftype("car_model")
                            .sendClick();
                    openCarSchema(model, "xiangguanchexingtanceng");
                    if (carPopDialog.isShowing()) {
                        carPopDialog.dismiss();
                    }
                }
            });
            // Set only when the popup is created. Later calls keep the first header text.
            carPopDialog.setHeaderText(NewsNavigator.getAskPriceText());
        }
        carPopDialog.setCarList(list);
        ResourceUtils.showDialog(carPopDialog);
    }

    public void hideInputMethod(Activity activity) {
        if (activity == null)
            return;
        // The InputMethodManager serves only as a non-null check; the hiding itself goes through
        // KeyboardUtil on the dialog's input field. Nothing happens until the input dialog has
        // been built.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputDialog != null) {
            KeyboardUtil.hideKeyboard(inputDialog.getInputEt());
        }
    }

    public void notifyDismiss() {
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    /**
     * TYPE_CLOSE only logs. TYPE_CAR_CARD logs and opens the car summary through the bound
     * activity, skipping navigation for a null model. TYPE_CAR_LIST logs an ask-price click and
     * opens the model's schema. Any other mode does nothing.
     */
    public void handleCarAction(RelevantCarNewModel model, int mode) {
        if (mode == TYPE_CLOSE) {
            EventParamsBuilder.create()
                    .setCtitle("chexingkapianguanbi")
                    .setRefid(serialId)
                    .setReftype("live")
                    .sendClick();
        } else if (mode == TYPE_CAR_CARD) {
            EventParamsBuilder.create()
                    .setCid(model != null ? model.serialId : "")
                    .setCtitle("chexingkapian")
                    .setRefid(serialId)
                    .setReftype("live")
                    .setDtype("car_model")
                    .sendClick();
            if (model != null)
                NewsNavigator.openSerialSummarizeNoResult(activity, model.serialId + "", model.serialName);
        } else if (mode == TYPE_CAR_LIST) {
            EventParamsBuilder.create()
                    .setCtitle("xundijia")
                    .setCrgn("xiangguanchexing")
                    .setRefid(model != null ? model.serialId : 0)
                    .setReftype("car_model")
                    .sendClick();
            openCarSchema(model, "xiangguanchexing");
        }
    }

    /**
     * TYPE_CLOSE only logs the close. Any other type logs and routes to the red-packet page
     * through the bound activity.
     */
    public void openRedPacket(int type, int p, String activeId, int activity_type) {
        if (type == TYPE_CLOSE) {
            EventParamsBuilder.create()
                    .setCtitle("guanbigouchehongbao")
                    .setRefid(serialId)
                    .setReftype("live")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCtitle("gouchehongbao")
                    .setRefid(serialId)
                    .setReftype("live")
                    .sendClick();
            // p, activeId and activity_type are joined into the query as they are, with no
            // encoding, as serialId, activeId and activeType.
            Router2.build("carapp://carapp.example/xuanche/CommitRedPacket?ishalfscreenlogin=1&serialId=" + p + "&activeId=" + activeId + "&activeType=" + activity_type)
                    .go(activity);
        }
    }

    public abstract int getListType();


    /**
     * Does nothing for a null model or an empty schema. A null or empty region becomes "". The
     * model's schema is wrapped with fixed tracking fields, the bound serialId as essay id and the
     * live id as essay author, then opened through the bound activity.
     */
    private void openCarSchema(RelevantCarNewModel model, String region) {
        if (model != null) {
            String s = model.schema;
            if (StringUtils.isEmpty(s)) {
                return;
            }

            String cRegion = "";
            if (!StringUtils.isEmpty(region)) {
                cRegion = region;
            }
            Router2.build(new ShareUrlBuilder.Builder(s)
                    .setCTitle("xundijia")
                    .setPTitle("shupingzhibojianye")
                    .setCRegion(cRegion)
                    .setEssayId(serialId + "")
                    .setEssayType("live")
                    .setEssayAuthor(liveId)
                    .setClueType("42")
                    .build()
                    .getUrl()
            )
                    .go(activity);
        }
    }

    /**
     * Called by notifyDismiss, and only when a callback has been set.
     */
    public interface DismissCallback {
        void onDismiss();

    }

    /**
     * onMessage receives the message built on the device after a successful post, and onError
     * receives ApiException messages from a failed post.
     */
    public interface ChatMsgCallback {
        void onMessage(LiveChatMsg message);

        void onError(String message);
    }

    public void openLiveWebPage(Context context, String url, String id) {
        // The context must be an Activity or the cast throws.
        BPWebViewActivity.start((Activity) context, appendLiveId(url, id));
    }

    /**
     * An empty url returns null, and an empty id returns the url unchanged. Otherwise liveId is
     * appended: with id 7, "a" becomes "a?liveId=7", "a?" becomes "a?liveId=7", and "a?b=1"
     * becomes "a?b=1&liveId=7".
     */
    private String appendLiveId(String url, String id) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        if (StringUtils.isEmpty(id)) {
            return url;
        }
        int pos = url.indexOf("?");
        if (pos > -1) {
            if (pos == url.length() - 1) {
                return url + "liveId=" + id;
            } else {
                return url + "&liveId=" + id;
            }
        }
        return url + "?liveId=" + id;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public String getSourceTag() {
        return sourceTag;
    }
}
