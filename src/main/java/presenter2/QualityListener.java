package presenter2;

import com.ralvadex.lib.player.bean.VideoQuality;

/**
 * Called after a quality is picked, either as an object or by index.
 */
public interface QualityListener {
    /**
     * 画质选择后回调
     * @param quality
     */
    void setQuality(VideoQuality quality);

    /**
     * 画质选择后回调
     * @param qualityIndex
     */
    void setQualityIndex(int qualityIndex);
}
