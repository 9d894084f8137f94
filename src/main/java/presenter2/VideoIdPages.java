package presenter2;

import java.util.List;

/**
 * The ids of a play list split into pages.
 */
public class VideoIdPages {

    /**
     * The pages of ids, the first page at index 0.
     */
    public static class PageWindow {
        public List<long[]> pages;
    }
}
