/*
 * Registers seventeen route entries for the news package, sixteen activities and one Fragment, and
 * remove deletes the same seventeen keys in the same order. Two key styles are mixed here. Label
 * keys repeat the same string as the last build argument, while fully qualified class-name keys
 * pass an empty last argument; NewsIndexFragment uses its short name for both. URI shape varies
 * independently of key style, so each entry's key, class-name string and URI must be copied
 * together. The caller's map is the only shared state, and Map.put overwrites any entry already
 * stored under a key.
 */
package com.drarono.router;

import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.activity.ColumnListActivity;
import com.ralvadex.news.activity.HotTopicGroupActivity;
import com.ralvadex.news.activity.NewsCityActivity;
import com.ralvadex.news.activity.NewsColumnActivity;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.NewsPartnerDetailActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.activity.TopicDetailActivity;
import com.ralvadex.news.activity.TopicListActivity;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class NewsRouteInfoTable implements RouteInfoTable {

    /**
     * Blank lines group the puts but have no effect on the map, which keeps insertion order only
     * if the caller's Map type does.
     */
    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        routeTable.put("\u7cbe\u9009\u8bdd\u9898\u805a\u5408\u9875",
                RouteInfo.build(HotTopicGroupActivity.class,
                        "com.ralvadex.news.activity.HotTopicGroupActivity", "ralvadex.yicheapp://draronoApp/news/choiceTopicPage", "\u7cbe\u9009\u8bdd\u9898\u805a\u5408\u9875"));
        // VideoPlayActivity and VideoDetailActivity are separate classes with separate keys and
        // URIs, so each must be removed under its own key.
        routeTable.put("\u89c6\u9891\u64ad\u653e\u9875",
                RouteInfo.build(VideoPlayActivity.class,
                        "com.ralvadex.news.activity.VideoPlayActivity", "ralvadex.yicheapp://draronoApp/news/openAdVideo", "\u89c6\u9891\u64ad\u653e\u9875"));
        routeTable.put("\u6613\u8f66\u4f19\u4f34\u8be6\u60c5\u9875",
                RouteInfo.build(NewsPartnerDetailActivity.class,
                        "com.ralvadex.news.activity.NewsPartnerDetailActivity", "ralvadex.yicheapp://draronoApp/news/venderNewsDetails", "\u6613\u8f66\u4f19\u4f34\u8be6\u60c5\u9875"));
        // A Fragment, not an activity, goes into the same table. Its URI stops at the root path of
        // drarono.app.
        routeTable.put("NewsIndexFragment",
                RouteInfo.build(NewsIndexFragment.class,
                        "com.ralvadex.news.NewsIndexFragment", "ralvadex.yicheapp://drarono.app/", "NewsIndexFragment"));

        // This is the com.ralvadex.news TopicDetailActivity. Interaction_qaRouteInfoTable registers
        // a same-named class from another package under a label key, so the full class name here
        // keeps the two apart.
        routeTable.put("com.ralvadex.news.activity.TopicDetailActivity",
                RouteInfo.build(TopicDetailActivity.class,
                        "com.ralvadex.news.activity.TopicDetailActivity", "ralvadex.yicheapp://drarono.app/news.speciallist", ""));
        // The key repeats the second build argument character for character, and remove finds the
        // entry by this string alone.
        routeTable.put("com.ralvadex.news.activity.WeMediaAlbumActivity",
                RouteInfo.build(WeMediaAlbumActivity.class,
                        "com.ralvadex.news.activity.WeMediaAlbumActivity", "ralvadex.yicheapp://drarono.app/album.xiangqing", ""));
        routeTable.put("com.ralvadex.news.activity.NewsDetialActivity",
                RouteInfo.build(NewsDetialActivity.class,
                        "com.ralvadex.news.activity.NewsDetialActivity", "ralvadex.yicheapp://drarono.app/news.xiangqing", ""));

        // TopicListActivity here and TopicListNewActivity further down are separate classes, each
        // with its own label key and URI.
        routeTable.put("\u8bdd\u9898\u805a\u5408\u9875",
                RouteInfo.build(TopicListActivity.class,
                        "com.ralvadex.news.activity.TopicListActivity", "ralvadex.yicheapp://draronoApp/news/activeTopic", "\u8bdd\u9898\u805a\u5408\u9875"));
        // This URI uses news as its host rather than drarono.app or draronoApp, so copy it exactly.
        routeTable.put("com.ralvadex.news.activity.NewsColumnActivity",
                RouteInfo.build(NewsColumnActivity.class,
                        "com.ralvadex.news.activity.NewsColumnActivity", "ralvadex.yicheapp://news/original.category", ""));
        // The key is the class name, while the URI uses the dot-separated drarono.app form.
        routeTable.put("com.ralvadex.news.activity.VideoDetailActivity",
                RouteInfo.build(VideoDetailActivity.class,
                        "com.ralvadex.news.activity.VideoDetailActivity", "ralvadex.yicheapp://drarono.app/video.xiangqing", ""));
        routeTable.put("com.ralvadex.news.activity.WatchLiveActivity",
                RouteInfo.build(WatchLiveActivity.class,
                        "com.ralvadex.news.activity.WatchLiveActivity", "ralvadex.yicheapp://drarono.app/news.watchlive", ""));

        routeTable.put("\u70ed\u70b9\u8bdd\u9898\u9875",
                RouteInfo.build(TopicListNewActivity.class,
                        "com.ralvadex.news.activity.TopicListNewActivity", "ralvadex.yicheapp://draronoApp/news/hotTopic", "\u70ed\u70b9\u8bdd\u9898\u9875"));
        // ColumnListActivity has a class-name key but a slash-form draronoApp URI, which shows
        // that key style does not follow URI shape.
        routeTable.put("com.ralvadex.news.activity.ColumnListActivity",
                RouteInfo.build(ColumnListActivity.class,
                        "com.ralvadex.news.activity.ColumnListActivity", "ralvadex.yicheapp://draronoApp/news/columnList", ""));
        // ProgramDetailActivity is keyed by label. It is distinct from both NewsColumnActivity and
        // ColumnListActivity, and each of the three has its own URI.
        routeTable.put("\u680f\u76ee\u8be6\u60c5\u9875",
                RouteInfo.build(ProgramDetailActivity.class,
                        "com.ralvadex.news.activity.ProgramDetailActivity", "ralvadex.yicheapp://draronoApp/news/columnDetail", "\u680f\u76ee\u8be6\u60c5\u9875"));
        // Like ColumnListActivity, this entry pairs a class-name key with a slash path under
        // draronoApp, so it needs the full class name when it is removed.
        routeTable.put("com.ralvadex.news.activity.NewsCityActivity",
                RouteInfo.build(NewsCityActivity.class,
                        "com.ralvadex.news.activity.NewsCityActivity", "ralvadex.yicheapp://draronoApp/news/areaContent", ""));
        routeTable.put("\u63a8\u8350\u7528\u6237",
                RouteInfo.build(RecommendUserActivity.class,
                        "com.ralvadex.news.activity.RecommendUserActivity", "ralvadex.yicheapp://draronoApp/news/recommendUser", "\u63a8\u8350\u7528\u6237"));
        // This is the last put. A new entry added after it needs a matching line at the end of
        // remove to keep the two lists aligned.
        routeTable.put("\u89c6\u9891\u8bf4\u660e\u4e66",
                RouteInfo.build(CarVideoMergeActivity.class,
                        "com.ralvadex.news.activity.CarVideoMergeActivity", "ralvadex.yicheapp://draronoApp/news/carManualVideo", "\u89c6\u9891\u8bf4\u660e\u4e66"));
    }

    /**
     * Deletes the seventeen keys that handle adds. Map.remove ignores a key that is absent, so
     * running this on a map without these entries leaves that map unchanged.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("\u7cbe\u9009\u8bdd\u9898\u805a\u5408\u9875");
        routeTable.remove("\u89c6\u9891\u64ad\u653e\u9875");
        routeTable.remove("\u6613\u8f66\u4f19\u4f34\u8be6\u60c5\u9875");
        // Removing this key drops the Fragment entry in the same way as the activity entries.
        routeTable.remove("NewsIndexFragment");
        // This removes only the news TopicDetailActivity; the libinteraction_qa class of that name
        // sits under a label key and is not touched.
        routeTable.remove("com.ralvadex.news.activity.TopicDetailActivity");
        routeTable.remove("com.ralvadex.news.activity.WeMediaAlbumActivity");
        routeTable.remove("com.ralvadex.news.activity.NewsDetialActivity");
        routeTable.remove("\u8bdd\u9898\u805a\u5408\u9875");
        routeTable.remove("com.ralvadex.news.activity.NewsColumnActivity");
        routeTable.remove("com.ralvadex.news.activity.VideoDetailActivity");
        routeTable.remove("com.ralvadex.news.activity.WatchLiveActivity");
        routeTable.remove("\u70ed\u70b9\u8bdd\u9898\u9875");
        routeTable.remove("com.ralvadex.news.activity.ColumnListActivity");
        routeTable.remove("\u680f\u76ee\u8be6\u60c5\u9875");
        routeTable.remove("com.ralvadex.news.activity.NewsCityActivity");
        routeTable.remove("\u63a8\u8350\u7528\u6237");
        // The list ends in the same order as handle, so the count of seventeen can be checked
        // against the puts one by one.
        routeTable.remove("\u89c6\u9891\u8bf4\u660e\u4e66");
    }
}
