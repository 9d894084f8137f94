/*
 * An abstract RelativeLayout that frames a live video area: construction builds a PlayerHelper, a
 * 16:9 cover image and a back button, all tied to an Activity context. setData stores the
 * LiveModel, loads its cover and maps its status code either to a status overlay or to a network
 * check that ends in playVideo. The overlay is one lazily built, centered LinearLayout holding a
 * title and an action TextView; each state method rewrites their text, background and click
 * listener. Subclasses do the actual playback through the abstract methods, and the autoPlay field
 * is decided from the first network result only.
 */
package com.ralvadex.news.widget.video;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.PlayerHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.PlayNetworkGuard;
import com.ralvadex.news.widget.live.LiveRemindView;
import com.drarono.root.image.ImageLoaderFacade;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class WatchLiveVideoContainer extends RelativeLayout {
    /**
     * The prefix ends with the id query key, so a live id is appended directly after it.
     */
    public static final String WATCH_LIVE_URL_PREFIX = "ralvadex.yicheapp://drarono.app/news.watchlive?id=";

    /**
     * Values understood by setState; any other value leaves the overlay as it is.
     */
    public static final int STATE_WAIT_REMIND = 100;
    public static final int STATE_WEAK_NET = 102;
    public static final int STATE_HIDDEN = 104;
    public static final int STATE_4G_REMIND = 103;
    public static final int STATE_END = 105;
    public static final int STATE_REPLAY = 106;
    /**
     * Raw pixels, unlike BACK_BUTTON_PADDING, which is converted from dp once at class load.
     */
    private static final int TEXT_PADDING = 10;
    private static final int BACK_BUTTON_PADDING = ResourceUtils.dp2px(15.0F);
    protected PlayerHelper playerHelper;
    protected int videoHeight;
    protected boolean isLandscape;
    protected LiveModel liveModel;
    /**
     * Three-valued: null until the first network result arrives, then kept for the life of the
     * view; getIsAutoPlay reads null as true.
     */
    private Boolean autoPlay;
    private ImageView coverImage;
    private LinearLayout statusLayout;
    private TextView actionText;
    private TextView titleText;
    /**
     * Built once by showWaitRemind and reused by later wait states.
     */
    private LiveRemindView.RemindHelper remindHelper;

    public WatchLiveVideoContainer(Context context) {
        super(context);
        init();
    }

    public WatchLiveVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatchLiveVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both casts require an Activity context, otherwise construction throws ClassCastException.
     * playerHelper must exist before initPlayer, which skips a null helper, and videoHeight must
     * be set before addCoverImage uses it as the cover height.
     */
    private void init() {
        playerHelper = new PlayerHelper((Activity) getContext());
        initPlayer();
        // 16:9 video area based on the screen width
        videoHeight = ScreenUtils.getScreenWidth((Activity) getContext()) * 9 / 16;
        addCoverImage();
        addBackButton();
    }

    @SuppressLint("NewApi")
    private void addCoverImage() {
        // A second call only makes the existing cover visible again instead of adding another
        // view.
        if (coverImage == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, videoHeight);
            coverImage = new ImageView(getContext());
            coverImage.setId(R.id.watchlive_ad_pic_cover);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            coverImage.setColorFilter(ResourceUtils.getColor(R.color.news_color_80000000));
            // Added before the other children, so RelativeLayout draws the back button and overlay
            // above it.
            addView(coverImage, lp);
        } else {
            coverImage.setVisibility(VISIBLE);
        }

    }

    protected void addBackButton() {
        ImageView backImage = new ImageView(getContext());
        backImage.setPadding(BACK_BUTTON_PADDING, BACK_BUTTON_PADDING, BACK_BUTTON_PADDING, BACK_BUTTON_PADDING);
        Drawable backDrawable = DrawableUtils.getDrawable(R.drawable.news_ico_live_back);
        backImage.setImageDrawable(backDrawable);
        // setPadding replaces the earlier padding, so the 3 dp value is what takes effect.
        int padding = ResourceUtils.dp2px(3.0F);
        backImage.setPadding(padding, padding, padding, padding);
        // Added without layout params, so it gets wrap_content size at the top-left corner.
        addView(backImage);
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape the click does nothing; the activity is finished only in portrait.
                if (!isLandscape && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * On null data the activity is finished, and liveModel is still set to an empty model so it is
     * non-null afterwards; the cover load and status update are skipped.
     */
    public void setData(LiveModel data) {
        if (data == null) {
            if (getContext() instanceof Activity) {
                ToastUtils.showToast("\u6570\u636e\u5f02\u5e38");
                ((Activity) getContext()).finish();
            }
            liveModel = new LiveModel();
            return;
        }
        liveModel = data;
        ImageLoaderFacade.load(data.coverimg).into(coverImage);
        updateStatus();
    }

    private void updateStatus() {
        // Status 1 shows the wait-remind overlay, 3 the end overlay, 2 and 4 go through the
        // network check with play set to true; any other code leaves the view unchanged.
        switch (liveModel.status) {
            case 1:
                setState(STATE_WAIT_REMIND);
                break;

            case 2:
                checkNetworkAndPlay(true);
                break;

            case 3:
                setState(STATE_END);
                break;

            case 4:
                checkNetworkAndPlay(true);
                checkWatchLiveActivity();
                break;
            default:
                break;
        }
    }

    private void checkWatchLiveActivity() {
        boolean isWatchLiveActivity = getContext() instanceof WatchLiveActivity;
    }

    /**
     * The play flag is passed on to playVideo once the network check reports a result; no network
     * and network errors both show the weak-network overlay, and a cancel changes nothing.
     */
    private void checkNetworkAndPlay(final boolean play) {
        PlayNetworkGuard.checkNetworkAndPlay((Activity) getContext(), new PlayNetworkGuard.DefaultPlayActionListener() {
            public void onNoNetwork() {
                setState(STATE_WEAK_NET);
            }

            @Override
            public void onResult(int networkType) {
                // Only the first result sets autoPlay, so a later retry on another network type
                // keeps the first decision.
                if (autoPlay == null) {
                    autoPlay = isAllowedCode(networkType);
                }
                playVideo(play);
            }

            @Override
            public void onCancelled() {

            }

            public void onNetworkError() {
                setState(STATE_WEAK_NET);
            }
        });
    }

    public void setState(int state) {
        switch (state) {

            case STATE_WAIT_REMIND:
                showWaitRemind();
                break;

            case STATE_4G_REMIND:
                show4gRemind();
                break;

            case STATE_WEAK_NET:
                showWeakNetRemind();
                break;

            case STATE_END:
                showEndRemind();
                break;

            case STATE_REPLAY:
                showReplay();
                break;

            case STATE_HIDDEN:
                hideStatusLayout();
                break;


        }
    }

    /**
     * The first call builds the overlay and adds it last, centered over the cover. Later calls
     * undo what showReplay changes (the title's compound drawable and the action background)
     * before showing it, so each state starts from the same look.
     */
    private void showStatusLayout() {
        if (statusLayout != null) {
            if (titleText != null) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (actionText != null) {
                actionText.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));
            }
            statusLayout.setVisibility(VISIBLE);
        } else {
            statusLayout = new LinearLayout(getContext());
            statusLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER_HORIZONTAL;
            titleText = new TextView(getContext());
            actionText = new TextView(getContext());
            titleText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            actionText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            actionText.setPadding(TEXT_PADDING, TEXT_PADDING, TEXT_PADDING, TEXT_PADDING);
            actionText.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));
            statusLayout.addView(titleText, titleParams);
            LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            actionParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Raw pixels, not converted from dp.
            actionParams.topMargin = 15;
            statusLayout.addView(actionText, actionParams);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(statusLayout, lp);
        }
    }

    private void hideStatusLayout() {
        if (statusLayout != null) {
            // INVISIBLE keeps the overlay's place in layout, so showing it again causes no
            // relayout of siblings.
            statusLayout.setVisibility(INVISIBLE);
        }
    }

    private void show4gRemind() {
        showStatusLayout();
        titleText.setText(ResourceUtils.getString(R.string.news_live_4g_remind));
        actionText.setText("继续播放");
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void showWeakNetRemind() {
        // The retry passes play = false to checkNetworkAndPlay, so playVideo then receives false;
        // autoPlay keeps whatever the first result decided.
        showStatusLayout();
        titleText.setText(ResourceUtils.getString(R.string.news_live_weak_net_remind));
        actionText.setText(ResourceUtils.getString(R.string.news_live_weak_net_action));
        // Visibility is restored because the remind callback can have set the action text GONE.
        actionText.setVisibility(VISIBLE);
        actionText.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetworkAndPlay(false);
            }
        });
    }

    /**
     * The helper is created only with an Activity context and a non-null liveModel; its callbacks
     * drive the action text, and each call re-syncs the remind state.
     */
    private void showWaitRemind() {
        if (remindHelper == null) {
            Context context = getContext();
            if (context instanceof Activity && liveModel != null) {
                remindHelper = new LiveRemindView.RemindHelper((Activity) context, liveModel, new LiveRemindView.LiveRemindCallback() {
                    @Override
                    public void onRemindUpdated(boolean isAdd) {
                        // The callback null-checks actionText because the overlay may not have
                        // been built yet when the helper reports.
                        if (actionText != null) {
                            actionText.setVisibility(VISIBLE);
                            actionText.setText(ResourceUtils.getString(isAdd ? R.string.news_live_wait_action_already : R.string.news_live_wait_action));
                            // An already-added remind leaves the text visible but not clickable;
                            // otherwise a click is routed back to the helper.
                            if (isAdd) {
                                actionText.setClickable(false);
                            } else {
                                actionText.setClickable(true);
                                actionText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // remindHelper is set here, since this callback is only
                                        // reachable through the helper that owns it.
                                        remindHelper.onRemindClicked();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onRemindReset() {
                        if (actionText != null) {
                            actionText.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onRemindDismissed() {
                    }
                });
            }
        }
        // The overlay is built before syncRemindState, so a report that comes back right away
        // finds actionText in place.
        showStatusLayout();
        // begintime is read as epoch milliseconds and formatted in the default time zone, e.g. 0
        // gives "01-01 00:00" in UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(liveModel.begintime);
        titleText.setText(String.format(ResourceUtils.getString(R.string.news_live_wait_remind), dateFormat.format(date)));
        if (remindHelper != null) {
            remindHelper.syncRemindState();
        }
    }

    /**
     * The action click finishes the hosting activity when the context is one.
     */
    private void showEndRemind() {
        showStatusLayout();
        titleText.setText(ResourceUtils.getString(R.string.news_live_end_remind));
        actionText.setText(ResourceUtils.getString(R.string.news_live_end_action));
        actionText.setVisibility(VISIBLE);
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private void showReplay() {
        showStatusLayout();
        titleText.setText("");
        // The title is emptied and the replay icon is set as its bottom drawable, with the action
        // background removed; showStatusLayout restores both for the next state.
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.news_live_videoplayer_replay);
        actionText.setBackgroundDrawable(null);
        actionText.setText(ResourceUtils.getString(R.string.news_live_replay_action));
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A replay passes false to playVideo, unlike the true passed for status 2 and 4.
                playVideo(false);
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isLandscape is what the back button checks before finishing the activity.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (playerHelper != null) {
            playerHelper.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected abstract void prepareVideo();

    /**
     * Hook with no behaviour here; subclasses may override it.
     */
    public void onVideoStopped() {

    }

    protected void releasePlayer() {
        if (playerHelper != null) {
            playerHelper.release();
        }
    }

    /**
     * Called from the constructor, so a subclass override runs before that subclass's own fields
     * are initialized.
     */
    protected void initPlayer() {
        if (playerHelper != null) {
            playerHelper.init();
        }
    }

    public boolean getIsAutoPlay() {
        // Before any network result this reports true, e.g. null gives true, while a stored false
        // gives false.
        return autoPlay == null || autoPlay;
    }

    /**
     * The parameter shadows the autoPlay field; shown callers pass true for status 2 and 4 and
     * false for retry and replay.
     */
    public abstract void playVideo(boolean autoPlay);

    public abstract void pauseVideo();

    public abstract void release();

    public abstract void resetVideo();

    public abstract void destroyVideo();

    public abstract void showVideoControls();

    public abstract void hideVideoControls();

    public abstract void onPlayError();

    /**
     * Both values are in milliseconds.
     */
    public abstract long getPlayProgressMs();

    public abstract long getPlayDurationMs();
}
