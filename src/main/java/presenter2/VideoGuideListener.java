/*
 * Callback that receives a selected video guide item.
 */
package presenter2;

import com.ralvadex.news.model.VideoGuide;

public interface VideoGuideListener {
    void onVideoGuideSelected(VideoGuide.VideoGuideBean videoGuideBean);
}
