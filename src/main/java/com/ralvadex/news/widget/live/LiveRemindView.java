/*
 * Shows a card for an upcoming live broadcast, with title, host avatar and name, a follow button,
 * start time, a remind button and a 16:9 area where a cover image is later replaced by a preview
 * video. bindLive fills the views and creates a RemindHelper. The helper reads and changes the
 * user's subscription through LiveRepository and reports back through LiveRemindCallback, and the
 * view restyles the remind button from those reports. The host calls showCountdown with falling
 * values; at zero or below, the video view held by FloatWindowManager is moved into the container
 * and plays headVideo. pausePlayback, resumePlayback and stopPlayback only act once that video
 * view has been fetched.
 */
package com.ralvadex.news.widget.live;

import presenter2.LiveRepository;
import presenter2.MainSchedulers;
import presenter2.Consumer;
import presenter2.PlayStateNames;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The close click casts getContext() to Activity, and reminders only work when the context is an
 * Activity, so this view is meant to live inside an Activity.
 */
public class LiveRemindView extends LinearLayout {
    /**
     * Set by bindLive and null until then; showCountdown reads headVideo from it when the
     * countdown ends.
     */
    private LiveModel liveModel;
    private LiveShareListener shareListener;
    /**
     * Stays null when the context is not an Activity, so every use of it checks for null first.
     */
    private RemindHelper remindHelper;
    private int screenWidth;
    /**
     * Derived from the screen width in updateVideoLayout so the video area keeps a 16:9 ratio.
     */
    private int videoHeight;
    private Context context;
    /**
     * Null until showCountdown reaches zero and FloatWindowManager supplies a view; the playback
     * methods do nothing while it is null.
     */
    private YCVideoView videoView;
    /**
     * Holds the last config that showShareConfig actually displayed, and is null otherwise.
     */
    private ShareConfig shareConfig;

    @BindView(R2.id.live_close)
    ImageView mliveClose;
    @BindView(R2.id.live_title)
    TextView mLiveTitle;
    @BindView(R2.id.user_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_user_name)
    TextView mLiveUserName;
    @BindView(R2.id.focus_view)
    FocusItemView mFocusBtn;
    @BindView(R2.id.live_remind)
    TextView mLiveRemind;
    @BindView(R2.id.live_share)
    TextView mLiveShare;
    @BindView(R2.id.live_time)
    TextView mLiveTime;
    @BindView(R2.id.video_view_container)
    FrameLayout mVideoViewContainer;
    @BindView(R2.id.live_coverimage)
    ImageView mCoverImage;
    @BindView(R2.id.video_layout)
    FrameLayout mFrameLayout;
    @BindView(R2.id.remind_txt)
    TextView mRemindTxt;
    @BindView(R2.id.share)
    TextView mShareTxt;
    /**
     * Field initializers run after the super constructor, so getResources() already works here.
     * One span instance is reused on every countdown tick.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.news_color_FE4B3B));

    public LiveRemindView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRemindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRemindView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find its children,
     * and binding must happen before updateVideoLayout touches the bound containers.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.news_view_live_notice, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        updateVideoLayout();
    }

    /**
     * Worked example: a screen width of 1080 px gives 1080 * 9 / 16 = 607 px (integer division
     * drops the .5). Both the inner container and the outer frame get that height.
     */
    private void updateVideoLayout() {
        screenWidth = ScreenUtils.getScreenWidth(context);
        videoHeight = screenWidth * 9 / 16;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        mVideoViewContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        // Only the outer frame gets the 20 dp top margin, so the gap sits above the whole video
        // block.
        frameParams.topMargin = ResourceUtils.dp2px(20f);
        mFrameLayout.setLayoutParams(frameParams);

    }

    /**
     * A null model is ignored and the previous content stays on screen. Otherwise the share hint
     * is hidden, the texts and images are filled, and the remind state is synced last.
     */
    public void bindLive(LiveModel liveModel, LiveShareListener shareListener) {
        if (liveModel == null)
            return;
        // The share hint stays hidden until showShareConfig decides to show it.
        mShareTxt.setVisibility(GONE);
        this.shareListener = shareListener;
        this.liveModel = liveModel;
        mLiveTitle.setText(this.liveModel.title);
        // When the context is not an Activity, remindHelper keeps whatever value it had before,
        // which is null on the first bind.
        if (getContext() instanceof Activity)
            remindHelper = new RemindHelper((Activity) getContext(), this.liveModel, new LiveRemindCallback() {
                @Override
                public void onRemindUpdated(boolean beingSubscribe) {
                    updateRemindButton(beingSubscribe);
                }

                @Override
                public void onRemindReset() {
                    resetRemindButton();
                }

                @Override
                public void onRemindDismissed() {

                }
            });
        mFocusBtn.setCtitle("guanzhu");
        mFocusBtn.setReftype("yichehao");
        ImageLoader.loadLightBig(liveModel.coverimg, 0, mCoverImage);
        mCoverImage.setVisibility(View.VISIBLE);
        // The countdown text only makes sense when there is a headVideo to play once it ends, so
        // it is shown only in that case.
        if (!TextUtils.isEmpty(liveModel.headVideo)) {
            mRemindTxt.setVisibility(VISIBLE);
        } else {
            mRemindTxt.setVisibility(GONE);
        }
        // With no userInfo, the avatar, name and follow button keep their earlier contents and
        // visibility.
        if (liveModel.userInfo != null) {
            mUserImage.setIndentifySmall(liveModel.userInfo);
            ImageLoader.loadRounded(liveModel.userInfo.avatarpath, mUserImage, R.drawable.news_user_image);
            mLiveUserName.setText(liveModel.userInfo.showname);
            // The follow button is hidden when the host is the logged-in user. Otherwise it starts
            // in the state given by isFollows and carries the userInfo as its tag.
            if (liveModel.userInfo.uid == UserSession.getInstance().getUserId()) {
                mFocusBtn.setVisibility(GONE);
            } else {
                mFocusBtn.setVisibility(VISIBLE);
                mFocusBtn.setType(1);
                mFocusBtn.setState(liveModel.isFollows ? FocusItemView.State.STATE_FOCUSED : FocusItemView.State.STATE_NON_FOCUS);
                mFocusBtn.setTag(liveModel.userInfo);
            }
        }
        // begintime is read as epoch milliseconds by new Date(long) and formatted in the device's
        // default time zone to minute precision.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate = new Date(liveModel.begintime);
        mLiveTime.setText(String.format("%s开始", sf.format(beginDate)));
        // This runs after the views are filled. It first picks the button style from the time
        // window alone, then asks the server when the user is logged in.
        if (remindHelper != null) remindHelper.syncRemindState();
    }

    /**
     * true gives the already-subscribed label in the non-clickable, disabled style; false gives
     * the subscribe label, clickable, in the active style.
     */
    private void updateRemindButton(boolean beingSubscribe) {
        // RemindHelper's network callbacks can arrive after unbind has nulled the bound fields, so
        // a missing view is skipped.
        if (mLiveRemind == null) {
            return;
        }
        if (beingSubscribe) {
            mLiveRemind.setText(ResourceUtils.getString(R.string.news_live_wait_action_already));
            mLiveRemind.setClickable(false);
            mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
            mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_eeeeee_eeeeee_60));
        } else {
            mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            mLiveRemind.setText(ResourceUtils.getString(R.string.news_watch_live_remind));
            mLiveRemind.setClickable(true);
            mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_3377ff_100));
        }
    }

    /**
     * Used when the broadcast is too close to start: the label is the normal subscribe text, but
     * the button is not clickable and uses the disabled style.
     */
    private void resetRemindButton() {
        mLiveRemind.setText(ResourceUtils.getString(R.string.news_watch_live_remind));
        mLiveRemind.setClickable(false);
        mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
        mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_eeeeee_eeeeee_60));
    }

    /**
     * A positive countDown only rewrites the prompt text. Zero or less hides the prompt and the
     * cover and switches to the video.
     */
    public void showCountdown(int countDown) {
        if (countDown > 0) {
            // The resource string is formatted with countDown, and only its first character gets
            // the highlight colour.
            String str = String.format(getResources().getString(R.string.news_after_5s_play), countDown);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(highlightSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mRemindTxt.setText(spannableString);
        } else {
            mRemindTxt.setVisibility(GONE);
            mCoverImage.setVisibility(GONE);
            // FloatWindowManager provides the video view, which may already sit in another parent.
            // An Android View can have only one parent, so it is removed before addView.
            videoView = FloatWindowManager.getInstance().getVideoView();
            // If no view is available or this card is detached, nothing plays, but the container
            // is still made visible.
            if (videoView != null && isAttachedToWindow()) {
                PlayStateNames.removeFromParent(videoView);
                mVideoViewContainer.addView(videoView);
                // The controller turns off the top bar, bottom bar, full screen and gestures, so
                // the preview plays without user controls.
                videoView.setVideoController(new YCStandardVideoController.ConfigBuilder()
                        .setShowTopBar(false)
                        .setShowBottomBar(false)
                        .setShowFullScreen(false)
                        .setGestureEnabled(false)
                        .setStyle(0)
                        .build(getContext()));
                videoView.setUrl(liveModel.headVideo);
                videoView.start();
            }
            mVideoViewContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * One handler serves the four clickable views and chooses the action by view id.
     */
    @OnClick({R2.id.user_image, R2.id.live_close, R2.id.live_share, R2.id.live_remind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_image) {/*头像*/
            if (liveModel != null) {
                UserInfo userInfo = liveModel.userInfo;
            }
        } else if (id == R.id.live_close) {
            ((Activity) getContext()).finish();
        } else if (id == R.id.live_share) {
            if (shareListener == null) return;
            // Share clicks only notify the listener, and do nothing when bindLive was given no
            // listener.
            shareListener.notifyDismiss();
        } else if (id == R.id.live_remind) {
            if (remindHelper != null) {
                // RemindHelper ignores the click while a request is in flight or once the start
                // time is too close.
                remindHelper.onRemindClicked();
            }
        }
    }

    /**
     * Set by pausePlayback and cleared by resumePlayback, so a resume only takes effect after a
     * pause that interrupted playback.
     */
    boolean wasPlaying = false;

    /**
     * Playback resumes only when the video was playing at pause time and checkMobileNetwork()
     * returns false. The flag is cleared either way, so a second resume does nothing.
     */
    public void resumePlayback() {
        if (videoView != null && wasPlaying) {
            if (!videoView.checkMobileNetwork()) {
                videoView.resume();
            }
            wasPlaying = false;
        }
    }

    public void pausePlayback() {
        if (videoView != null) {
            wasPlaying = videoView.isPlaying();
            videoView.pause();
        }
    }

    public void stopPlayback() {
        if (videoView != null) {
            // The player is released but the videoView reference is kept.
            videoView.release();
        }
    }

    /**
     * The hint appears only for a non-null config with isConfig set and non-empty content; any
     * other input hides it and clears the stored config.
     */
    public void showShareConfig(ShareConfig shareConfig) {
        if (shareConfig != null && shareConfig.isConfig && !TextUtils.isEmpty(shareConfig.configContent)) {
            mShareTxt.setVisibility(VISIBLE);
            mShareTxt.setText(shareConfig.configContent);
            this.shareConfig = shareConfig;
            // A one-shot timer fires after 3 seconds and is observed on the main thread, so the
            // view is hidden on the UI thread. The null check covers a view that has been unbound,
            // and errors are ignored.
            Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long integer) throws Exception {
                            if (mShareTxt != null)
                                mShareTxt.setVisibility(GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else {
            mShareTxt.setVisibility(GONE);
            this.shareConfig = null;
        }
    }

    /**
     * Keeps the remind button in step with the server's subscription state for one live broadcast.
     * It stores the Activity for login and dialogs, and talks to the view only through
     * LiveRemindCallback.
     */
    public static class RemindHelper {

        private static final int DEFAULT_STATE = 0;

        /**
         * 提前时间
         */
        private static final long REMIND_ADVANCE_MS = 5 * 60 * 1000;
        private final Activity activity;
        private final LiveModel liveModel;
        private final LiveRemindCallback callback;
        /**
         * True while a status or subscribe request is pending; onRemindClicked returns early while
         * it is set.
         */
        private boolean requesting;
        private final LiveRepository remindApi;

        public RemindHelper(@NonNull Activity activity, @NonNull LiveModel model,
                            @NonNull LiveRemindCallback update) {
            this.activity = activity;
            liveModel = model;
            callback = update;
            // The repository is built with the live id as a string, for example 42 becomes "42".
            remindApi = new LiveRepository(model.liveid + "");
        }

        /**
         * 直播是否可以被订阅
         */
        public boolean isRemindable(LiveModel liveModel) {
            if (liveModel != null) {
                Date currentTime = new Date();
                long distance = liveModel.begintime - currentTime.getTime();
                if (distance <= REMIND_ADVANCE_MS) {
                    return false;
                }

                return true;
            }
            return false;
        }

        /**
         * The local time check sets the button at once, before any network reply. The server
         * status then refines it, but only for logged-in users.
         */
        public void syncRemindState() {
            if (isRemindable(liveModel)) {
                callback.onRemindUpdated(false);
            } else {
                callback.onRemindReset();
            }
            if (!UserSession.getInstance().isLogin()) return;
            subscribe(false);
        }

        /**
         * 订阅状态
         */
        public void subscribe(boolean performClick) {
            if (!UserSession.getInstance().isLogin())
                return;

            int liveId = liveModel.liveid;
            int uid = UserSession.getInstance().getUserId();
            requesting = true;
            remindApi.getSubscribeStatus(liveId, uid, new ResponseCallback<HttpResult<Integer>>() {

                @Override
                public void onSuccess(String s, HttpResult<Integer> result) {
                    requesting = false;
                    // An invalid result only clears requesting. No callback runs, and the button
                    // keeps the state syncRemindState gave it.
                    if (PageStateHelper.isResultValid(result)) {
                        // Any non-zero data counts as subscribed.
                        boolean beingSubscribe = result.data == DEFAULT_STATE ? false : true;
                        if (beingSubscribe) {
                            callback.onRemindUpdated(true);
                        } else if (isRemindable(liveModel)) {
                            callback.onRemindUpdated(false);
                        } else {
                            callback.onRemindReset();
                        }

                        if (performClick) {
                            unsubscribe();
                        }
                    }

                }

                @Override
                public void onError(String s, Throwable throwable) {
                    requesting = false;

                    // The network toast appears only when a reminder is still possible; otherwise
                    // the button simply drops to the reset state.
                    if (isRemindable(liveModel)) {
                        ToastUtils.show(R.string.news_please_check_net);
                        callback.onRemindUpdated(false);
                    } else {
                        callback.onRemindReset();
                    }

                }

                @Override
                public boolean isActive() {
                    return CallbackDefaults.canReceive(this);
                }
            });

        }

        /**
         * 订阅或取消订阅
         */
        private void unsubscribe() {
            int liveId = liveModel.liveid;
            int uid = UserSession.getInstance().getUserId();
            requesting = true;
            remindApi.subscribeLive(liveId, uid, new ResponseCallback<HttpResult<Object>>() {
                @Override
                public void onSuccess(String s, HttpResult<Object> result) {
                    requesting = false;
                    if (result.status == 1) {
                        callback.onRemindUpdated(true);
                        showRemindDialog();
                    } else {
                        ToastUtils.show(R.string.news_please_check_net);
                        if (isRemindable(liveModel)) {
                            callback.onRemindUpdated(false);
                        } else {
                            callback.onRemindReset();
                        }
                    }
                }

                @Override
                public void onError(String s, Throwable throwable) {
                    requesting = false;
                    ToastUtils.show(R.string.news_please_check_net);
                    if (isRemindable(liveModel)) {
                        callback.onRemindUpdated(false);
                    } else {
                        callback.onRemindReset();
                    }
                }

                @Override
                public boolean isActive() {
                    return CallbackDefaults.canReceive(this);
                }
            });

        }

        /**
         * With push enabled, a single acknowledge button is shown. Otherwise a cancel button and
         * an open button are shown; both send click events, and open also leads to the push
         * settings screen.
         */
        public void showRemindDialog() {

            Dialog dialog;
            if (NewsNavigator.isPushEnabled(activity)) {
                dialog = DialogBuilder.create()
                        .setTitle(ResourceUtils.getString(R.string.news_live_subscribe_success))
                        .setMessage(ResourceUtils.getString(R.string.news_live_when_live_start_push2u))
                        .setButtons(new DialogButton() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.news_i_know);
                            }

                        })
                        .build(activity);
            } else {
                dialog = DialogBuilder.create()
                        .setTitle(ResourceUtils.getString(R.string.news_live_subscribe_success))
                        .setMessage(ResourceUtils.getString(R.string.news_live_open_push_tip))
                        .setButtons(new DialogButton() {

                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.news_cancel);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        trackRemindEvent().setCtitle("quxiao").sendClick();
                                    }
                                };
                            }
                        }, new DialogButton() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.news_open);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        trackRemindEvent().setCtitle("kaiqi").sendClick();
                                        NewsNavigator.openPushSettings(activity);
                                    }
                                };
                            }
                        })
                        .build(activity);
                // This exposure event is sent only in the push-disabled branch, when the dialog
                // offers to open push settings.
                EventParamsBuilder.create().setCttitle("yuyuechenggongtanchuang").sendContent();
            }
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * Each event built here carries the live id as refid and "live" as reftype; callers add
         * the ctitle and send it.
         */
        private EventParamsBuilder trackRemindEvent() {
            return EventParamsBuilder.create()
                    .setRefid(liveModel.liveid)
                    .setReftype("live");
        }

        /**
         * The click is dropped while a request is pending. If the start is now within 5 minutes,
         * the button is reset instead, because the page may have stayed open since bindLive.
         */
        public void onRemindClicked() {
            if (requesting) return;

            if (!isRemindable(liveModel)) {
                callback.onRemindReset();
                return;
            }
            EventParamsBuilder.create().setCtitle("yuyuetixing")
                    .setRefid(liveModel.liveid)
                    .setReftype("live")
                    .sendClick();

            // Logged-in users post the subscription at once. Others go through login, and a
            // successful login calls subscribe(true), which reads the current status before
            // posting. A null login observable or a login error leaves everything unchanged.
            if (UserSession.getInstance().isLogin()) {
                unsubscribe();
            } else {
                Observable<Intent> result = NewsNavigator.requestLoginResult(activity);
                if (result == null) return;
                result.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        onLoginSuccess(intent);
                    }

                    public void onLoginSuccess(Intent data) throws Exception {
                        subscribe(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoginError(throwable);
                    }

                    public void onLoginError(Throwable error) throws Exception {
                    }
                });
            }
        }
    }


    /**
     * onRemindUpdated(true) means subscribed and false means a reminder can still be set;
     * onRemindReset means the start is too close or the state could not be shown as available.
     */
    public interface LiveRemindCallback {
        /**
         * 刷新提醒
         */
        void onRemindUpdated(boolean beingSubscribed);

        /**
         * 不可提醒
         */
        void onRemindReset();

        /**
         * 提醒结束
         */
        void onRemindDismissed();
    }
}
