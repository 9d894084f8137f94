/*
 * A feed card for a live-stream news item that can also host an inline video player. init sizes
 * the cover and a vertical card frame from the screen width, and bindData fills the title, cover,
 * status bar and bottom bar from a News. FeedVideoPlayer calls onPlayStart with a video view. That
 * view goes into the vertical frame when liveScreenType is 1 and over the cover otherwise, and a
 * LiveSocketClient then connects for that news id. A live-status message with a status other than
 * 1 releases the player, onPlayStop hides the frame and closes the socket, and detaching while
 * playing releases the player.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import presenter2.FeedVideoPlayer;
import presenter2.LiveConstants;
import presenter2.LiveMessageClient;
import presenter2.PlayStateNames;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LiveSocketClient;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewNewLiveView extends LinearLayout implements FeedVideoPlayer.ItemPlayerListener, View.OnClickListener, NewsItemView {

    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.live_status_bar)
    LiveStatusTextBar mLiveStatusBar;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(R2.id.pic_root_vertic_out)
    CardView mCardViewVerOut;

    @BindView(R2.id.pic_root_vertic_container)
    CardView mVideoViewConiner;

    private News news;
    private NewsItemWidget callback;
    private int position;
    /**
     * Each onPlayStart replaces this client, closing the old one first, and onPlayStop closes it.
     */
    private LiveSocketClient subscriber;
    /**
     * The listener is created on the first play and reused for later connections. It checks
     * isAttachedToWindow, so messages that arrive after detachment are dropped.
     */
    private LiveMessageClient.LiveMessageListener msgListener;

    public ItemViewNewLiveView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewNewLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.news_itemview_tab_live, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(0));
        Activity activity = (Activity) context;
        // The cover is the screen width minus 20 dp on each side, with a 188:335 height ratio. For
        // example, a 1080 px screen at 3x density gives 1080 − 60 − 60 = 960 px wide and 960 × 188
        // / 335 ≈ 538.7 px high, which becomes 539 px.
        float innerHorWidth = ScreenUtils.getScreenWidth(activity) - ResourceUtils.dp2px(20) - ResourceUtils.dp2px(20);
        float innerHorHeight = innerHorWidth * 188 / 335;
        mPicCoverView.setLayoutParams(new FrameLayout.LayoutParams((int) innerHorWidth, (int) innerHorHeight + 1));

        // The vertical frame is the cover height minus 8 dp at the top and bottom, and its width
        // is 90/172 of that height. In the same example this gives 539 − 48 = 491 px high and 491
        // / 172 × 90 ≈ 256.9, so 256 px wide.
        int innerVerHeight = (int) innerHorHeight + 1 - ResourceUtils.dpToPx(8) * 2;
        int innerVerWidth = (int) (innerVerHeight / 172f * 90);
        ViewGroup.LayoutParams outViewLayoutParam = mCardViewVerOut.getLayoutParams();
        // The size is changed only when the frame already has layout params; otherwise it keeps
        // its size from the layout file.
        if (outViewLayoutParam != null) {
            outViewLayoutParam.width = innerVerWidth;
            outViewLayoutParam.height = innerVerHeight;
            mCardViewVerOut.setLayoutParams(outViewLayoutParam);
        }

        ViewGroup.LayoutParams innerLayoutParam = mVideoViewConiner.getLayoutParams();
        if (innerLayoutParam != null) {
            // The inner container is 1 dp smaller than the outer frame in each direction, which is
            // 253 by 488 px in the example.
            int border = ResourceUtils.dpToPx(1);
            innerLayoutParam.width = innerVerWidth - border;
            innerLayoutParam.height = innerVerHeight - border;
            mVideoViewConiner.setLayoutParams(innerLayoutParam);
        }

        setOnClickListener(this);
    }

    /**
     * Non-News data is ignored. An empty cover list still triggers a load, with an empty string
     * passed through compressImageUrl as the URL. The title view is also handed to the bottom bar.
     */
    @Override
    public void bindData(int position, @NonNull INewsData data, NewsItemWidget callback) {
        if (data == null || !(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.callback = callback;
        mBarBottom.bindNewsWithExtraView(news, position, callback, mTitleView);

        mTitleView.setTextAndColor(news.title, news.id, news.type);

        List<String> coverImgs = news.coverImgs;
        ImageLoader.loadLightBig(NewsTools.compressImageUrl(
                !CollectionUtils.isEmpty(coverImgs) ? coverImgs.get(0) : "", 500),
                ResourceUtils.dp2px(16), mPicCoverView);

        mLiveStatusBar.setLiveStatus(news);
    }

    @Override
    public void onClick(View v) {
        if (callback == null || news == null) {
            return;
        }
        callback.onItemClickDefault(getContext(), position, news, null, 0);
    }

    /**
     * The player is released only when this card holds the video, so detaching an idle card leaves
     * playback elsewhere running.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isPlaying()) {
            FeedVideoPlayer.getInstance().release();
        }
    }

    /**
     * The method returns at once if this card already shows the video, so a repeated call neither
     * adds the view again nor opens a second socket. bindData must have run first, because news is
     * read without a null check.
     */
    @Override
    public void onPlayStart(YCVideoView videoView) {
        if (isPlaying()) {
            return;
        }
        if (videoView != null) {
            // The video view passes through PlayStateNames.removeFromParent before it is added
            // here, because Android throws when a view that still has a parent is added to another
            // one.
            PlayStateNames.removeFromParent(videoView);
            if (news.liveScreenType == 1) {
                mCardViewVerOut.setVisibility(View.VISIBLE);
                mVideoViewConiner.addView(videoView);
            } else {
                // The video takes the cover root's current pixel size, so a root that has not been
                // laid out yet would give 0 by 0.
                int paramHeight = mPicRootView.getHeight();
                int paramWidth = mPicRootView.getWidth();
                mPicRootView.addView(videoView, new ViewGroup.LayoutParams(paramWidth, paramHeight));
            }

            if (subscriber != null) {
                subscriber.close();
            }
            subscriber = new LiveSocketClient();
            if (msgListener == null) {
                msgListener = new LiveMessageClient.LiveMessageListener() {
                    @Override
                    public void onClosing(int code, String reason) {}

                    @Override
                    public void onMessage(LiveNewMsgModel model) {
                        if (model == null || !isAttachedToWindow()) {
                            return;
                        }
                        switch (model.type) {
                            case "livestatus":
                                // stop playback once the live status is no longer 1
                                if (model.data.status != 1) {
                                    FeedVideoPlayer.getInstance().release();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure() {}

                    @Override
                    public void onClosed(int code, String reason) {}
                };
            }
            // The socket address is the fixed prefix followed by the news id.
            subscriber.connect(LiveConstants.MESSAGE_URL_PREFIX + news.id, msgListener);
        }
    }

    /**
     * Playback is inferred from the views, not from the player. A visible vertical frame counts as
     * playing; otherwise the last child of the cover root must be a YCVideoView. With no children,
     * getChildAt(-1) returns null and the result is false, and the catch keeps any exception
     * inside this method.
     */
    @Override
    public boolean isPlaying() {
        boolean isPlaying = mCardViewVerOut.getVisibility() == View.VISIBLE;
        if (isPlaying) {
            return true;
        }
        try {
            View view = mPicRootView.getChildAt(mPicRootView.getChildCount() - 1);
            isPlaying = view instanceof YCVideoView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlaying;
    }

    /**
     * Hiding the frame means isPlaying no longer counts the vertical case. The listener is kept so
     * the next onPlayStart can reuse it.
     */
    @Override
    public void onPlayStop() {
        if (mCardViewVerOut.getVisibility() == View.VISIBLE) {
            mCardViewVerOut.setVisibility(View.GONE);
        }
        if (subscriber != null) {
            subscriber.close();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
