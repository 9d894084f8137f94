package com.ralvadex.shortvideo;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.drarono.router.IModuleService;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

/**
 * The short-video module's service (ralvadex://draronoApp/shortVideo.core): its entry page (the
 * recommended feed) and its video detail page, for the other modules.
 */
@ModuleService(value = "ralvadex://draronoApp/shortVideo.core")
public class ShortVideoService implements IModuleService {
    private RecommendListFragment entry;

    @Override
    public void init(Application application) {
    }

    /**
     * The feed; the same page for every caller, so refresh and tab changes reach the one shown.
     */
    @ServiceMethod(value = "getEntry")
    public BPBaseFragment getEntry() {
        if (entry == null) {
            entry = RecommendListFragment.dispatchLoad();
        }
        return entry;
    }

    @ServiceMethod(value = "refreshRecommendVideos")
    public void refreshRecommendVideos() {
        if (entry != null) {
            entry.refresh();
        }
    }

    @ServiceMethod(value = "bottomTabChange")
    public void bottomTabChange(@Parameter(value = "isVisible") boolean isVisible) {
        if (entry != null) {
            entry.setExposureEnabled(isVisible);
        }
    }

    /**
     * Recording and uploading videos is not part of this app, so no video is ever being published.
     */
    @ServiceMethod(value = "isShortVideoPublishing")
    public boolean isShortVideoPublishing() {
        return false;
    }

    /**
     * Opens the detail page on the videos of these ids, at selectPos.
     */
    @ServiceMethod(value = "startVideoDetail")
    public void startVideoDetail(@Parameter(value = "context") Context context, @Parameter(value = "page") int page,
                                 @Parameter(value = "from") String from, @Parameter(value = "selectPos") int selectPos,
                                 @Parameter(value = "videoIds") long[] videoIds, @Parameter(value = "coverImage") String coverImage,
                                 @Parameter(value = "videoType") int videoType) {
        VideoDetailHelper.getInstance().setDisabled(true).configure(from, -1, page, selectPos)
                .startDetailActivity(context, from, coverImage, videoType, videoIds);
    }

    @ServiceMethod(value = "startVideoDetailWithTopicId")
    public void startVideoDetailWithTopicId(@Parameter(value = "context") Context context, @Parameter(value = "page") int page,
                                            @Parameter(value = "topicId") int topicId, @Parameter(value = "coverImage") String coverImage,
                                            @Parameter(value = "videoType") int videoType, @Parameter(value = "from") String from,
                                            @Parameter(value = "selectPos") int selectPos, @Parameter(value = "videoIds") long[] videoIds) {
        startVideoDetail(context, page, from, selectPos, videoIds, coverImage, videoType);
    }

    /**
     * The detail page as a fragment, on the videos of these ids.
     */
    @ServiceMethod(value = "getVideoDetailPage")
    public Fragment getVideoDetailPage(@Parameter(value = "selectPos") int selectPos, @Parameter(value = "coverImage") String coverImage,
                                       @Parameter(value = "videoIds") long[] videoIds, @Parameter(value = "page") int page,
                                       @Parameter(value = "from") String from) {
        VideoDetailHelper.getInstance().configure(from, -1, page, selectPos).setVideoIds(videoIds);
        return ShortVideoDetailFragment.newInstance();
    }
}
