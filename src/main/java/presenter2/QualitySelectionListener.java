package presenter2;

import com.ralvadex.lib.player.bean.VideoQuality;

/**
 * Requests a quality change, either by list index or by VideoQuality object.
 */
public interface QualitySelectionListener {
    /**
     * 选择画质
     * @param index
     */
    void selectQualityIndex(int index);

    /**
     * 选择画质
     * @param info
     */
    void selectQuality(VideoQuality info);
}
