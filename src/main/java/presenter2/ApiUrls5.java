/*
 * Holds the server addresses for the live-video feature as static strings. Four of them can be
 * repointed at runtime between two hosts. switchEnvironment forwards to LiveUrls.switchToNewsApi,
 * and any code that reads a field after the switch gets the new address.
 */
package presenter2;

public class ApiUrls5 {

    public static final String BASE_URL="https://mapi.carnews.example/";

    public static void switchEnvironment(boolean status) {
        LiveUrls.switchToNewsApi(status);
    }

    public static class LiveUrls {
        public static final String LIVE_BASE = "https://mapi.carnews.example/app-video/api/v1/live/";
        private static final String GW_BASE = "http://gw.carnews.example/";
        private static final String NEWS_BASE = "http://newsapi.carnews.example/";

        public static String getRecommendLive = LIVE_BASE + "recommend_live_list";
        public static final String barrageRemind = LIVE_BASE + "barrage_remind";

        public static String liveComments = LIVE_BASE + "get_live_comments";
        public static String enterLive20 = LIVE_BASE + "enter_live";
        public static String latestComments = LIVE_BASE + "get_live_latest_comments";
        /**
         * commentUrl, getRecommendLive and isFirstRedPacket are not touched by the switch, so they
         * keep their initial hosts.
         */
        public static String commentUrl = NEWS_BASE + "liveapp/live/comment";
        public static String like20 = LIVE_BASE + "like";
        public static String myLiveVideos = LIVE_BASE + "get_my_live_videos";
        public static String isFirstRedPacket = GW_BASE + "provider-red-packets/live-red-packets/is-first";

        // true: news API endpoints, false: video API endpoints
        public static void switchToNewsApi(boolean isOpen) {
            if (isOpen) {
                liveComments = NEWS_BASE + "liveapp/live/getcomments";
                latestComments = NEWS_BASE + "liveapp/live/getlatestcomments";
                like20 = NEWS_BASE + "liveapp/live/like";
                myLiveVideos = NEWS_BASE + "liveapp/live/mylivevideos";
            } else {
                // The false branch writes back exactly the initializer values, so switching off
                // restores the start-up state.
                liveComments = LIVE_BASE + "get_live_comments";
                latestComments = LIVE_BASE + "get_live_latest_comments";
                like20 = LIVE_BASE + "like";
                myLiveVideos = LIVE_BASE + "get_my_live_videos";
            }
        }

    }
}
