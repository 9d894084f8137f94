/*
 * Constant strings naming user actions; EventTracker2 sends each as the 'ctitle' of a click or
 * view event.
 */
package presenter2;

/**
 * The ids of the actions that EventTracker2 counts.
 */
public final class EventId {
    public static final String LIVE_TAB = "news_live_tab";
    public static final String VIDEO_TAB = "news_video_tab";
    public static final String SMALL_VIDEO_TAB = "news_small_video_tab";
    public static final String NEWS_ARTICLE_CLICK = "news_article_click";
    public static final String THEME_ARTICLE_CLICK = "news_theme_article_click";
    public static final String VIDEO_CLICK = "news_video_click";
    public static final String VIDEO_DETAIL = "news_video_detail";

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private EventId() {
    }
}
