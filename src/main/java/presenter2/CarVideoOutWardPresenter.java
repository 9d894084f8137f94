/*
 * Drives video playback for a fragment's RecyclerView. It requests related-video lists through the
 * shared CarImageVideoVRModel instance and pauses the list player when the filter id is anything
 * other than "VIDEO_OUTWARD". After scrolling, it picks the first video row lying mostly on
 * screen. scheduleAutoPlay posts a message that the main-thread handler turns into releaseVideoAt
 * one second later, and destroy drops pending messages before the base teardown. Row lookups read
 * the fragment's layoutManager and recyclerView fields directly.
 */
package presenter2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarVideoOutWardAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.VideoPlayHelper;
import com.ralvadex.carmodel.view.fragment.CarVideoDetailFragment;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.LogUtils;

import java.util.Map;

public class CarVideoOutWardPresenter extends BasePresenter<CarVideoDetailFragment> {
    /**
     * Message code for the delayed message; handleMessage ignores all other codes, and destroy
     * removes messages by this code.
     */
    private static final int WHAT_AUTO_PLAY = 0x3e9;
    CarImageVideoVRModel videoModel;
    /**
     * Bound to the main looper, so the delayed work touches views on the UI thread whichever
     * thread scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                releaseVideoAt(msg.arg1);
            }
        }
    };

    public CarVideoOutWardPresenter(CarVideoDetailFragment view) {
        super(view);
        this.videoModel = CarImageVideoVRModel.getsInstance();
    }

    public RequestParams2 buildVideoRequestParams(String serialId, int pageIndex, String filterId) {
        return videoModel.getVideoRequestParams(serialId, pageIndex, filterId);

    }

    public void loadRelatedVideos(String url, Map<String, String> params) {
        // The returned subscription goes to addDisposable, and the fragment is passed to the model
        // as the receiver of the results.
        addDisposable(videoModel.getCarRelatedVideoList(url, ApiUrls4.positionVideosUrl, params, view));
    }


    public void pauseIfNotOutward(String filterId) {
        // equalsIgnoreCase makes the match case-insensitive; a null filterId does not match, so it
        // pauses the player.
        if (!"VIDEO_OUTWARD".equalsIgnoreCase(filterId)) {
            clearDisposables();
        }
    }

    private void clearDisposables() {
        if (VideoPlayHelper.isListVideoPlaying()) {
            VideoPlayHelper.pauseListVideo();
            LogUtils.d("LinearLayoutManagerTest", "pauseVideoByIndex:");
        }
    }

    public void autoPlayVisibleItem(boolean isVisibleToUser) {
        int screenHeight = ResourceUtils.getScreenHeight();
        int startIndex = view.layoutManager.findFirstVisibleItemPosition();
        int endIndex = view.layoutManager.findLastVisibleItemPosition();
        View startView = view.layoutManager.findViewByPosition(startIndex);
        View endView = view.layoutManager.findViewByPosition(endIndex);
        // Either position may be NO_POSITION or not yet laid out, which leaves no view to measure,
        // so nothing is chosen.
        if (startView == null || endView == null) return;
        int startTop = startView.getTop();
        int startBottom = startView.getBottom();
        int endTop = endView.getTop();
        int endBottom = endView.getBottom();
        LogUtils.d("LinearLayoutManagerTest", "第一个Item头部距离顶部距离:" + startTop);
        LogUtils.d("LinearLayoutManagerTest", "第一个Item底部距离顶部距离:" + startBottom);
        LogUtils.d("LinearLayoutManagerTest", "第二个Item头部距离顶部距离:" + endTop);
        LogUtils.d("LinearLayoutManagerTest", "第二个Item底部距离顶部距离:" + endBottom);

        LogUtils.d("LinearLayoutManagerTest", "第一个可见的Item:" + startIndex);
        LogUtils.d("LinearLayoutManagerTest", "最后一个可见的Item:" + endIndex);
        // Needs two or more visible positions; when only one row is visible the loop is skipped
        // entirely.
        if (startIndex != RecyclerView.NO_POSITION && startIndex >= 0 && endIndex != RecyclerView.NO_POSITION && endIndex >= 0 && endIndex > startIndex) {
            for (int index = startIndex; index <= endIndex; index++) {
                View child = view.layoutManager.findViewByPosition(index);
                RecyclerView.ViewHolder viewHolder = view.recyclerView.getChildViewHolder(child);
                if (viewHolder instanceof CarVideoOutWardAdapter.CarVideoOutWardViewHolder) {
                    // Example with screenHeight 1920: a row from top -100 to bottom 700 qualifies,
                    // while one with top -200 or bottom 2000 fails and the loop moves on.
                    int top = child.getTop();
                    int bottom = child.getBottom();
                    // first video item that is mostly on screen and not the one already playing
                    if (top > -160 && bottom > 500 && bottom <= screenHeight &&
                            VideoPlayHelper.getPlayState() != index) {
                        if (isVisibleToUser) {
                            showVideoInfo(index);
                        } else {
                            clearDisposables();
                        }
                        break;
                    }
                }
            }
        }
    }

    private void showVideoInfo(int index) {
        // A row that is not currently bound gives null here, which ends the method quietly.
        RecyclerView.ViewHolder viewHolder = view.recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder == null) return;
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            ViewGroup infoContent = (ViewGroup) itemView.findViewById(R.id.video_info_content);
            if (infoContent == null) return;
            // The container's tag holds the row's bean; the player is paused only when that tag is
            // set.
            CarRelatedVideoBean videoInfo = (CarRelatedVideoBean) infoContent.getTag();
            if (videoInfo != null) {
                VideoPlayHelper.pauseListVideo();
            }
        }
    }

    public void releaseVideoAt(int index) {
        showVideoInfo(index);
    }

    public void scheduleAutoPlay(String filterId, boolean isVisibleToUser, int position) {
        if ("VIDEO_OUTWARD".equalsIgnoreCase(filterId) && isVisibleToUser) {
            // handled one second later by the main-thread handler
            Message msg = Message.obtain();
            msg.arg1 = position;
            msg.what = WHAT_AUTO_PLAY;
            // Each call queues its own message and pending ones are not cancelled, so every call
            // leads to one handling.
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void destroy() {
        // A null token clears every pending message and callback, so no queued message reaches the
        // view after teardown.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(WHAT_AUTO_PLAY);
        super.destroy();
    }
}
