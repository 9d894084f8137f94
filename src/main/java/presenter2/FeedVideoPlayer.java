/*
 * Auto-plays one live item in a feed RecyclerView through a single shared YCVideoView.
 * playVisibleItem scans the visible positions for ItemViewNewLiveView children and picks one. It
 * then either reports that item to an OnItemPlayListener or calls playItem, which checks the News
 * data and starts the player through startPlayer. The singleton keeps the video view, controller,
 * playing item view and its position between calls, and release() clears all four, so starting a
 * new item always stops the previous one first.
 */
package presenter2;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.tools.AutoPlayUtil;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LayoutPositionUtil;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.ItemViewNewLiveView;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FeedVideoPlayer {

    private YCVideoView videoView;
    private YCStandardVideoController controller;
    /**
     * Adapter position of the item now playing, -1 when none; playVisibleItem and playItem compare
     * against it so a scroll that keeps the same item does not restart playback.
     */
    private int currentPosition = -1;
    private ItemViewNewLiveView playingView;

    private FeedVideoPlayer() {

    }

    public static FeedVideoPlayer getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final FeedVideoPlayer INSTANCE = new FeedVideoPlayer();
    }

    public void playVisibleItem(RecyclerView recyclerView, List<INewsData> mNewData) {
        playVisibleItem(recyclerView, mNewData, null);
    }

    public void playVisibleItem(RecyclerView recyclerView, List<INewsData> mNewData, OnItemPlayListener playListener) {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int[] visibleRange = LayoutPositionUtil.findVisiblePositions(recyclerView);
        // Insertion order keeps the live positions ascending, so the first element is the topmost
        // visible live item.
        Set<Integer> liveCanPlayPositions = new LinkedHashSet<>();
        for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (isLiveItem(child)) {
                liveCanPlayPositions.add(i);
            }
        }
        Iterator iterator = liveCanPlayPositions.iterator();
        if (liveCanPlayPositions.size() == 0) release();
        else if (liveCanPlayPositions.size() == 1) {
            //若只有一个可播放直播item，直接播放首个
            int itemPos = (Integer) iterator.next();
            View itemView = layoutManager.findViewByPosition(itemPos);
            if (itemPos == currentPosition) return;
            // A listener takes over the choice: it gets the item and no playback is started here.
            if (playListener != null) {
                playListener.onItemSelected(itemPos, itemView);
                return;
            }
            if (!CollectionUtils.isEmpty(mNewData)) {
                // itemPos is an adapter position used directly as a list index, so mNewData has to
                // match the adapter's order.
                INewsData data = mNewData.get(itemPos);
                if (data instanceof News) {
                    News news = (News) data;
                    playItem(itemPos, itemView, news);
                }
            }
        } else {
            // With several live items, the topmost is played only when more than two thirds of it
            // is visible; otherwise the next one is taken, and a later item is tried only if the
            // previous candidate was not a News entry.
            boolean isFirst = true;
            //若有多个可播放直播item，首项超过2/3显示则播放首项，否则播放次项
            while (iterator.hasNext()) {
                int itemPos = (Integer) iterator.next();
                View itemView = layoutManager.findViewByPosition(itemPos);
                if (isFirst) {
                    if (isMostlyVisible(itemView)) {
                        if (playListener != null) {
                            playListener.onItemSelected(itemPos, itemView);
                            return;
                        }
                        if (!CollectionUtils.isEmpty(mNewData)) {
                            INewsData data = mNewData.get(itemPos);
                            if (data instanceof News) {
                                News news = (News) data;
                                playItem(itemPos, itemView, news);
                                return;
                            }
                        }
                        return;
                    }
                    isFirst = false;
                } else {
                    if (playListener != null) {
                        playListener.onItemSelected(itemPos, itemView);
                        return;
                    }
                    if (!CollectionUtils.isEmpty(mNewData)) {
                        INewsData data = mNewData.get(itemPos);
                        if (data instanceof News) {
                            News news = (News) data;
                            playItem(itemPos, itemView, news);
                            return;
                        }
                    }
                }
            }
        }
    }

    private boolean isLiveItem(View child) {
        return child instanceof ItemViewNewLiveView;
    }

    /**
     * Compares the height of the locally visible rectangle with two thirds of the view height,
     * strictly: for a 300 px view the threshold is 200, so 240 visible px pass and exactly 200 do
     * not. A null view counts as not visible.
     */
    private boolean isMostlyVisible(View view) {
        if (view != null) {
            int viewHeight = view.getHeight();
            Rect visibleRect = new Rect();
            view.getLocalVisibleRect(visibleRect);
            int visibleViewHeightRatio = 2;
            int visibleViewHeightDenominator = 3;
            float visibleMostPart = viewHeight * (float) visibleViewHeightRatio / visibleViewHeightDenominator;
            int visibleViewHeight = visibleRect.bottom - visibleRect.top;
            boolean visibleViewOverPointFiveTotalHeight = visibleViewHeight > visibleMostPart;
            if (visibleViewOverPointFiveTotalHeight) {
                return true;
            }
        }
        return false;
    }

    private void playItem(int itemPos, View itemView, News news) {
        if (itemPos == currentPosition) {
            return;
        }
        // Playback needs both status and liveStatus equal to 2 and AutoPlayUtil.canAutoPlay() to
        // allow it; otherwise the call returns without touching the current player.
        if (news != null && news.status == 2 && news.liveStatus == 2) {
            if (!AutoPlayUtil.canAutoPlay()) {
                return;
            }

            YCPlayerModel playerModel = NewsTools.transToYCPlayerModelByLiveNews(news);
            if (itemView instanceof ItemPlayerListener) {
                startPlayer(itemView.getContext(), playerModel, itemPos, new PlayerInitializer() {
                    @Override
                    public void initPlayer(final YCVideoView videoView, YCStandardVideoController controller) {
                        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
                            @Override
                            public void onPlayerStateChanged(int playerState) {

                            }

                            @Override
                            public void onPlayStateChanged(int playState) {
                                // Play state 3 hands the video view to the item through
                                // onPlayStart, and -1 releases the whole player.
                                if (playState == 3) {
                                    ((ItemPlayerListener) itemView).onPlayStart(videoView);
                                } else if (playState == -1) {
                                    release();
                                }
                            }
                        });
                    }
                });
                // Set after startPlayer, because its call to release() clears playingView.
                playingView = (ItemViewNewLiveView) itemView;
                currentPosition = itemPos;
            }
        }
    }

    /**
     * Tells the playing item it stopped, releases the video view and removes it from its parent,
     * destroys the controller, and marks no position as playing; each step is skipped when its
     * field is already null, so a second call only resets the position.
     */
    public void release() {
        if (playingView != null) {
            playingView.onPlayStop();
            playingView = null;
        }
        if (videoView != null) {
            videoView.release();
            PlayStateNames.removeFromParent(videoView);
            videoView = null;
        }
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        currentPosition = -1;
    }

    /**
     * Returns without change when context or initializer is null; otherwise it releases any
     * previous player, creates a new YCVideoView for the model, lets the initializer attach
     * listeners, and records the position.
     */
    public void startPlayer(Context context, YCPlayerModel playerModel, int currentPosition, PlayerInitializer initializer) {
        if (context == null || initializer == null) {
            return;
        }
        release();
        if (videoView == null) {
            videoView = new YCVideoView(context);
            videoView.playModel(playerModel);
            initializer.initPlayer(videoView, controller);
        }
        this.currentPosition = currentPosition;
    }

    /**
     * 播放器初始化器
     */
    public interface PlayerInitializer {

        void initPlayer(YCVideoView videoView, YCStandardVideoController controller);
    }

    /**
     * item view播放状态监听器
     */
    public interface ItemPlayerListener {

        void onPlayStart(YCVideoView videoView);

        void onPlayStop();

        boolean isPlaying();
    }

    /**
     * When given to playVisibleItem, receives the chosen position and view in place of automatic
     * playback.
     */
    public interface OnItemPlayListener {
        void onItemSelected(int position, View childView);
    }

}
