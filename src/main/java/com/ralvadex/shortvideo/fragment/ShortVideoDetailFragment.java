/*
 * Shows the detail page's videos full screen in a vertical RecyclerView that a PagerSnapHelper
 * stops on one item at a time. A VideoDetailPresenter2 built on this view does the loading: it
 * hands the first list and later pages to showVideoList, reports an empty answer through
 * showLoading, and uses the other DetailView methods for tips, alerts and errors. When scrolling
 * stops, select plays the fully visible item and releases the one before; current holds that
 * position and currentView finds its ShortVideoView for onPause and onDestroyView.
 */
package com.ralvadex.shortvideo.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.videodetail.ShortVideoGuide;
import com.ralvadex.shortvideo.videodetail.VideoDetailAdapter;
import com.ralvadex.shortvideo.videodetail.VideoDetailContract;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.ralvadex.shortvideo.videodetail.WifiTipView;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import presenter2.VideoDetailPresenter2;

import java.util.List;

/**
 * The videos of the detail page, one a screen, paged vertically; the one the page settles on
 * plays (over a mobile network only once the user agrees). Pulling up past the last loads more
 * from where the list came from (VideoDetailHelper).
 */
public class ShortVideoDetailFragment extends InteractionFragment implements VideoDetailContract.DetailView, OnLoadmoreListener {
    ImageView mBackIv;
    RecyclerView mRecyclerView;
    BPRefreshLayout mRefreshLayout;
    FrameLayout mFrameLayout;
    ImageView mIvCover;

    private VideoDetailPresenter2 detailPresenter;
    private VideoDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * -1 means nothing is selected; currentView returns null for it.
     */
    private int current = -1;
    private WifiTipView wifiTip;
    private Bitmap praiseImage;

    public static ShortVideoDetailFragment newInstance() {
        return new ShortVideoDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, R.layout.shortvideo_fragment_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cover the opening page gave VideoDetailHelper shows while the first list loads;
        // showVideoList hides it.
        String cover = VideoDetailHelper.getInstance().getCoverImage();
        if (!TextUtils.isEmpty(cover)) {
            ImageLoaderFacade.load(cover).into(mIvCover);
        }
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Snapping leaves one item filling the screen when scrolling goes idle, and
        // findFirstCompletelyVisibleItemPosition finds it; its -1 is ignored by select.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        adapter = new VideoDetailAdapter(getContext(), this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    select(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        mRefreshLayout.init();
        // Pull-to-refresh is off; only pull-up load-more is used, and it asks the presenter for
        // the next page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        // The presenter comes last because its answers go to showVideoList, which uses the adapter
        // and layout manager set up above.
        detailPresenter = new VideoDetailPresenter2(this);
        detailPresenter.loadVideos();
    }

    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        detailPresenter.loadNextPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the selected video is paused; the others were released when the selection moved.
        ShortVideoView view = currentView();
        if (view != null) {
            view.pause();
        }
    }

    /**
     * Plays the video at position and stops the one before.
     */
    void select(int position) {
        // Repeated idle events on the same item are ignored, so a playing video is not restarted.
        if (position < 0 || position == current) {
            return;
        }
        ShortVideoView previous = currentView();
        if (previous != null) {
            // The old player is released before current changes, because currentView finds it
            // through current.
            previous.release();
        }
        current = position;
        // A Wi-Fi tip left on the previous video is removed before the new one is handled.
        dismissDialog();
        ShortVideoView view = currentView();
        if (view == null) {
            return;
        }
        detailPresenter.showGestureTip(position);
        // Plays at once when the presenter allows autoplay or the network is not mobile; otherwise
        // a tip view goes over the player with the presenter as its controller, and wifiTip keeps
        // it for dismissDialog.
        if (detailPresenter.tryAutoPlay() || !NetworkUtils.isMobileNetwork()) {
            view.play();
        } else {
            wifiTip = new WifiTipView(getContext());
            wifiTip.setVideoView(view);
            wifiTip.setController(detailPresenter);
            view.addView(wifiTip);
        }
    }

    private ShortVideoView currentView() {
        // findViewByPosition returns null for an item not laid out, so a scrolled-away position
        // also yields null.
        View item = layoutManager == null || current < 0 ? null : layoutManager.findViewByPosition(current);
        return item == null ? null : (ShortVideoView) item.findViewById(R.id.video_view);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showVideoList(boolean refresh, List<VideoData> videos, final int position) {
        // The load-more spinner stops for both kinds of answer.
        mRefreshLayout.finishLoadmore();
        if (!refresh) {
            // 10 rows shown and 5 arriving gives notifyItemRangeInserted(10, 5); the playing item
            // is left alone.
            int start = adapter.getItemCount();
            adapter.getData().addAll(videos);
            adapter.notifyItemRangeInserted(start, videos.size());
            return;
        }
        mIvCover.setVisibility(View.GONE);
        adapter.setData(videos);
        // A position outside the new list falls back to the first video: 7 with 5 videos, or -1,
        // becomes 0.
        final int target = position >= 0 && position < videos.size() ? position : 0;
        // Reset so the later select treats target as new even when it equals the old position.
        current = -1;
        layoutManager.scrollToPosition(target);
        // select is posted to run after the RecyclerView has laid out the scrolled-to item; called
        // directly, currentView would find no view yet.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                select(target);
            }
        });
    }

    @Override
    public void showLoading(boolean noMore) {
        mRefreshLayout.finishLoadmore();
        // noMore set to true ends further load-more at the bottom of the list.
        mRefreshLayout.setLoadmoreFinished(noMore);
    }

    @Override
    public void refreshView() {
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void showVideo(VideoData videoData) {
        // Inserted at the current position, or at 0 when nothing is selected.
        adapter.insertVideo(Math.max(current, 0), videoData);
    }

    @Override
    public long getListPosition() {
        ShortVideoView view = currentView();
        // 0 when no item is laid out or its view carries no data.
        return view == null || view.getVideoData() == null ? 0 : view.getVideoData().getId();
    }

    @Override
    public void showToggleResult(boolean slideUp, boolean slideLeft) {
        // Each call adds a new ShortVideoGuide over the page.
        ShortVideoGuide guide = new ShortVideoGuide(getContext());
        mFrameLayout.addView(guide);
        guide.showGesture(slideUp, slideLeft);
    }

    @Override
    public void dismissDialog() {
        if (wifiTip != null && wifiTip.getParent() != null) {
            ((ViewGroup) wifiTip.getParent()).removeView(wifiTip);
        }
        // Cleared even when the tip was never attached, so a second call does nothing.
        wifiTip = null;
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showAlert(VideoDetAlertBean alert) {
        // No dialog when the alert has no content or the fragment has left its activity.
        if (alert.VideoDetAlert != null && getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setTitle(alert.VideoDetAlert.heading)
                    .setMessage(alert.VideoDetAlert.subheading).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        praiseImage = bitmap;
    }

    @Override
    public void onDestroyView() {
        // The playing video is released while currentView can still find its view.
        ShortVideoView view = currentView();
        if (view != null) {
            view.release();
        }
        super.onDestroyView();
    }
}
