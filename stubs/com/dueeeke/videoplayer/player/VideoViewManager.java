// Stand-in for the DKPlayer video player library (com.dueeeke.videoplayer, not served): keeps video
// views under a tag, so that one player can move between screens.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final Map<String, VideoView> videoViews = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String tag) {
        videoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return videoViews.get(tag);
    }

    /**
     * Releases the player kept under tag and forgets it.
     */
    public void releaseByTag(String tag) {
        VideoView videoView = videoViews.remove(tag);
        if (videoView != null) {
            videoView.release();
        }
    }
}
