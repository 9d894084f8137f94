/*
 * Plays ad videos through the shared PlayerManager and stops them when their list item leaves the
 * screen. play() marks the model as an ad and starts playback with this object's callback and
 * reporter. The callback releases the player and reports the result under the page id and name
 * captured at construction. checkAutoPlay() compares each visible child's tagged index with the
 * player's current index.
 */
package com.ralvadex.news.untils;

import presenter2.PlayerEventListener;
import presenter2.PlayerManager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.data.PageTracker;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.PlayStatReporter;
import com.ralvadex.news.analytics.PlayerActionReporter;

public class AdVideoController {

    private PlayerActionReporter analyticsTracker;
    /**
     * Releases the shared player before reporting, so a reported play result leaves PlayerManager
     * released; model changes are ignored.
     */
    private PlayerEventListener playCallback = new PlayerEventListener() {
        @Override
        public void onPlayResult(PlayResult result, boolean isPlaying) {
            PlayerManager.getInstance().release();
            PlayStatReporter.reportPlayResult(result, analyticsPageId, analyticsPageName);
        }

        @Override
        public void onModelChanged(YCPlayerModel model) {

        }
    };
    /**
     * Read once when the controller is built; later changes in PageTracker do not reach these
     * fields.
     */
    private String analyticsPageId = PageTracker.getInstance().currentPage;
    private String analyticsPageName = PageTracker.getInstance().lastPage;

    public AdVideoController(Context context, boolean showComments) {
        analyticsTracker = new PlayerActionReporter(context, showComments);
    }

    public void play(final ViewGroup playerViewRoot, YCPlayerModel model, int position) {
        // Changes the caller's model in place before handing it over.
        model.mQualityList = null;
        model.isAdVideo = true;
        // The getters are read on each call, so a callback or tracker set through the setters
        // applies from the next play.
        PlayerManager.getInstance().startPlayback(playerViewRoot, model, position, getPlayCallback(), getAnalyticsTracker());
    }

    public void checkAutoPlay(RecyclerView recyclerView, int playIndex) {
        if (PlayerManager.getInstance().isReleased()) return;
        if (recyclerView == null) return;
        // The layout manager must be a LinearLayoutManager, otherwise this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Children are walked by layout index: with items 3 to 5 visible the difference is 2, so
        // children 0, 1 and 2 are checked.
        int playingViewVisibleCount = linearLayoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition;
        boolean playingViewFound = false;
        for (int childIndex = 0; childIndex <= playingViewVisibleCount; childIndex++) {
            View childAt = recyclerView.getChildAt(childIndex);
            if (childAt == null) continue;
            ViewGroup playerViewRoot = (ViewGroup) childAt.findViewById(R.id.pic_root);
            if (playerViewRoot == null) continue;
            Rect visibleRect = new Rect();
            playerViewRoot.getLocalVisibleRect(visibleRect);
            int height = playerViewRoot.getHeight();
            Object tag = playerViewRoot.getTag();
            if (tag == null) continue;
            // The pic_root tag must hold an Integer item index; untagged roots are skipped.
            int targetIndex = (int) tag;
            // With a height of 400, a top of 100 keeps playing, while a top of 500 or -400
            // releases the player.
            if (PlayerManager.getInstance().getPlayIndex() == targetIndex) {
                playingViewFound = true;
                // the playing item has scrolled out of view
                if (!(visibleRect.top > -height && visibleRect.top <= height)) {
                    PlayerManager.getInstance().release();
                }
                break;
            }
        }
        // No visible child carries the playing index, so that video is off screen and is released.
        if (!playingViewFound) {
            PlayerManager.getInstance().release();
        }
    }

    public PlayerEventListener getPlayCallback() {
        return playCallback;
    }

    public void setPlayCallback(PlayerEventListener playCallback) {
        this.playCallback = playCallback;
    }

    public PlayerActionReporter getAnalyticsTracker() {
        return analyticsTracker;
    }

    public void setAnalyticsTracker(PlayerActionReporter analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

}
