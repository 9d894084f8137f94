/*
 * Bottom bar of the live-watch screen, holding a comment hint and a share icon. Tapping the hint
 * opens a BottomInputView directly when the user is logged in, or after a login result arrives.
 * The share icon forwards to ShareClickListener, and a share tip is shown for three seconds. Both
 * send paths (onSend from the input view and sendComment from code) build pendingMsg, show a
 * loading dialog and call presenter.loadComments with commentCallback. On success, commentCallback
 * passes pendingMsg to presenter.sendMessage and, for sendComment, refreshes the chat.
 * setPresenter and setData must run before any send; the presenter is dropped on detach.
 */
package com.ralvadex.news.widget.video;

import presenter2.LiveRoomContract2;
import presenter2.MainSchedulerProvider;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;
import presenter2.Consumer;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTextUtils;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.comm.BottomInputView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BottomViewInWatchLive extends RelativeLayout implements View.OnClickListener, BottomInputView.DismissCallback, BottomInputView.SendListener {

    private BottomInputView inputView;
    /**
     * Cast to Activity when starting the login flow, so the host context must be an Activity.
     */
    private Context context;
    private TextView commentHintView;
    private ImageView shareIcon, hiddenIcon;
    /**
     * 分享
     */
    private TextView shareTipView, tipTextView;
    private ShareClickListener shareListener;
    private LiveRoomContract2.LiveRoomPresenter presenter;
    /**
     * Set by setData; its liveid and begintime go into every loadComments call.
     */
    private LiveModel liveModel;
    /**
     * Built before the request and forwarded to the presenter only on success. Each send replaces
     * it, so overlapping sends forward the latest message.
     */
    private LiveChatMsg pendingMsg;
    /**
     * True for sendComment and false for onSend; on success it decides whether
     * WatchLiveActivity.refreshChat is called.
     */
    private boolean scrollAfterSend;
    /**
     * Holds the config while its tip is shown, and null when no tip applies.
     */
    private ShareConfig shareConfig;

    public BottomViewInWatchLive(Context context) {
        super(context);
        initView(context);
    }

    public BottomViewInWatchLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomViewInWatchLive(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * BottomInputView is built from getContext() cast to Activity, with input limited to 30
     * characters and this view as its dismiss callback.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.news_live_detail_bottom, this);
        commentHintView = (TextView) findViewById(R.id.edit_showkey);
        commentHintView.setText("我来说两句");
        shareIcon = (ImageView) findViewById(R.id.share);
        shareTipView = (TextView) findViewById(R.id.share_view);

        commentHintView.setOnClickListener(BottomViewInWatchLive.this);
        shareIcon.setOnClickListener(BottomViewInWatchLive.this);
        inputView = new BottomInputView((Activity) getContext())
                .setDismissCallback(this)
                .setMaxLength(30);
    }

    /**
     * Restores the same hint text that initView sets.
     */
    public void resetHint() {
        commentHintView.setText("我来说两句");
    }

    public BottomViewInWatchLive setShareListener(ShareClickListener listener) {
        shareListener = listener;
        return this;
    }

    @Override
    public void onDismissed() {

    }

    /**
     * Null config, isConfig false or empty configContent hide the tip and clear shareConfig.
     * Otherwise the tip is shown and a 3-second timer on the main thread hides it. Timers are not
     * cancelled, so each call schedules its own hide.
     */
    public void showShareConfig(ShareConfig config) {
        if (config == null || !config.isConfig || TextUtils.isEmpty(config.configContent)) {
            shareTipView.setVisibility(View.GONE);
            shareConfig = null;
            return;
        }
        shareTipView.setVisibility(View.VISIBLE);
        shareTipView.setText(config.configContent);
        shareConfig = config;
        //Rx延迟3秒隐藏
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (shareTipView != null) {
                            shareTipView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Timer errors are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_showkey) {
            if (UserSession.getInstance().isLogin()) {
                inputView.showWithSendListener(this);
            } else {
                // A null result means no login flow was started, so nothing opens. Otherwise the
                // input opens when the login observable emits, and its errors are ignored.
                Observable<Intent> rx = NewsNavigator.requestLoginResult((Activity) context);
                if (rx == null) {
                    return;
                }
                rx.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent o) throws Exception {
                        inputView.showWithSendListener(BottomViewInWatchLive.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        } else if (id == R.id.share) {
            if (shareListener != null) {
                shareListener.onShareClick();
            }
        }
    }


    /**
     * Null input is ignored and the previous model is kept; a non-null model also makes the bar
     * visible.
     */
    public void setData(LiveModel liveModel) {
        if (liveModel == null) return;
        this.liveModel = liveModel;
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a toast when the model or its shareData is missing, and does nothing otherwise.
     */
    private void warnDataNotSynced() {
        //数据未同步成功
        if (liveModel == null || liveModel.shareData == null) {
            ToastUtils.show("数据尚未通同步成功");
            return;
        }
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Hidden in landscape and shown in portrait; any Throwable from the configuration
            // change is printed and swallowed.
            this.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * The local message keeps the raw content, while the request gets
     * NewsTextUtils.trimBlankLines(content). presenter and liveModel must already be set.
     */
    @Override
    public boolean onSend(String content, EditText inputView) {
        LoadingDialogUtils.show(getContext(), "发布中...");
        //存起来，回来
        pendingMsg = new LiveChatMsg();
        pendingMsg.text = content;
        pendingMsg.showName = UserSession.getInstance().getNickname();
        scrollAfterSend = false;
        presenter.loadComments(liveModel.liveid, liveModel.begintime, NewsTextUtils.trimBlankLines(content), commentCallback);
        return true;
    }


    public void setPresenter(LiveRoomContract2.LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }


    @Deprecated
    private ResultObserver<HttpResult<CommentBack>> commentSubscriber = new ResultObserver<HttpResult<CommentBack>>() {
        @Override
        public void handleError(Throwable e) {
            LoadingDialogUtils.dismiss(getContext());
            try {
                // The two checks are independent. If both the error and its cause are
                // ApiException, two toasts appear.
                if (e instanceof ApiException) {
                    ToastUtils.show(((ApiException) e).getMessage());
                }
                if (e.getCause() instanceof ApiException) {
                    ToastUtils.show(((ApiException) e.getCause()).getMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void handleSuccess(HttpResult<CommentBack> commentBackHttpResult) {
            if (getContext() instanceof Activity) {
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                if (presenter != null) {
                    presenter.sendMessage(pendingMsg);
                }
                if (scrollAfterSend && getContext() instanceof WatchLiveActivity) {
                    ((WatchLiveActivity) getContext()).refreshChat();
                }
                hideLoading();
            }
        }

        // Writes the outer scrollAfterSend flag and returns this observer for chaining.
        public ResultObserver<HttpResult<CommentBack>> setScrollAfterSend(boolean scrollAfterSend) {
            BottomViewInWatchLive.this.scrollAfterSend = scrollAfterSend;
            return this;
        }
    };


    /**
     * Empty or null text returns before the dialog opens. Otherwise the flow is the same as
     * onSend, except that the chat is refreshed on success.
     */
    public void sendComment(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        scrollAfterSend = true;
        LoadingDialogUtils.show(getContext(), "发布中...");
        pendingMsg = new LiveChatMsg();
        pendingMsg.text = msg;
        pendingMsg.showName = UserSession.getInstance().getNickname();
        presenter.loadComments(liveModel.liveid, liveModel.begintime, NewsTextUtils.trimBlankLines(msg), commentCallback);
    }

    private ResponseCallback<HttpResult<CommentBack>> commentCallback = new ResponseCallback<HttpResult<CommentBack>>() {
        @Override
        public void onError(String callId, Throwable err) {
            // The dialog is dismissed first. Errors that are not ApiException, and whose cause is
            // not one either, show no toast.
            LoadingDialogUtils.dismiss(getContext());
            try {
                if (err instanceof ApiException) {
                    ToastUtils.show(((ApiException) err).getMessage());
                }
                if (err.getCause() instanceof ApiException) {
                    ToastUtils.show(((ApiException) err.getCause()).getMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String callId, HttpResult<CommentBack> commentBackHttpResult) {
            // If the host is not an Activity, or it is finishing, the result is dropped before
            // sendMessage and before the dialog is dismissed.
            if (getContext() instanceof Activity) {
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                // presenter is null after onDetachedFromWindow, so a late success skips forwarding
                // the message.
                if (presenter != null) {
                    presenter.sendMessage(pendingMsg);
                }
                if (scrollAfterSend && getContext() instanceof WatchLiveActivity) {
                    ((WatchLiveActivity) getContext()).refreshChat();
                }
                hideLoading();
            }
        }

        @Override
        public boolean isActive() {
            // Delegates to CallbackDefaults.canReceive to decide whether this callback still takes
            // results.
            return CallbackDefaults.canReceive(this);
        }
    };

    private void hideLoading() {
        LoadingDialogUtils.dismiss(getContext());

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so success callbacks arriving after detach do not forward to the old presenter.
        presenter = null;
    }

    public interface ShareClickListener {
        public void onShareClick();
    }
}
