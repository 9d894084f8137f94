/*
 * Holds a list of video qualities and the index of the selected one. loadQualities sorts the list,
 * lets its first entry filter it, then picks the index. getCurrentQuality reads the list at that
 * index and falls back to the first entry when the index is too large. setSelectedIndex overrides
 * the choice without checking it.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.lib.player.ycplayer.PlayerSettings;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;

import java.util.Collections;
import java.util.List;

public class QualitySelector {

    List<IVideoQuality> qualities;

    int selectedIndex;

    public List<IVideoQuality> getQualities() {
        return qualities;
    }

    public void loadQualities(Context context, String url, List<IVideoQuality> list) {
        qualities = list;
        // A null list returns early and leaves selectedIndex at whatever it held before.
        if (qualities == null) {
            return;
        }
        // qualities is the caller's own list, so the sort reorders it in place by IVideoQuality's
        // natural order.
        Collections.sort(qualities);
        if (qualities.size() > 0) {
            IVideoQuality quality = qualities.get(0);
            // After sorting, the first entry is given the whole list through filterNotSupportItem.
            if (quality != null) {
                quality.filterNotSupportItem(qualities);
            }
        }

        // Prefer the saved quality name, then the matching url, else the first entry
        String qualityName = PlayerSettings.getInstance().getQualityName(context);
        if (!TextUtils.isEmpty(qualityName)) {
            for (int i = 0; i < list.size(); i++) {
                // The name match ignores case, and the first match in sorted order wins; list and
                // qualities are the same object, so indexes agree.
                if (qualityName.equalsIgnoreCase(list.get(i).getQualitySrcName())) {
                    selectedIndex = i;
                    return;
                }
            }
        }

        if(!TextUtils.isEmpty(url)) {
            for (int i = 0; i < list.size(); i++) {
                // URLs must match exactly, and this is tried only when no saved name matched.
                if (url.equals(list.get(i).getQualityUrl())) {
                    selectedIndex = i;
                    return;
                }
            }
        }

        // With no name or URL match the first entry is chosen, including for an empty list, where
        // hasQualities then reports false.
        selectedIndex = 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * No range check is made here; getCurrentQuality handles an index past the end.
     */
    public QualitySelector setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public boolean hasQualities() {
        return qualities != null && qualities.size() > 0;
    }

    public IVideoQuality getCurrentQuality() {
        if (hasQualities()) {
            // An index past the end falls back to the first entry, so index 3 with two qualities
            // returns entry 0.
            if (selectedIndex < qualities.size()) {
                return qualities.get(selectedIndex);
            }
            return qualities.get(0);
        }
        return null;
    }

}
