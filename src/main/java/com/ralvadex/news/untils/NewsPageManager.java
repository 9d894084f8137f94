/*
 * Process-wide holder of news page settings and shared views, reached through getInstance(). It
 * keeps feed options set by chained setters and the paging state for the list. It also keeps a
 * lazily created shared web view, whose load callbacks set pageLoaded and are forwarded to the
 * current PageLoadListener, plus a per-URL cache of extra web views. Read status is loaded from
 * NewsReadStatusDao into an in-memory set on the first isRead or markRead call. After that,
 * lookups use the set, and markRead writes to both the set and the database.
 */
package com.ralvadex.news.untils;

import android.content.Context;
import android.webkit.WebView;

import com.ralvadex.lib.player.ycplayer.model.OptionsBean;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ModeConfig;
import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.news.database.dao.NewsReadStatusDao;
import com.ralvadex.news.model.DislikeBean;
import com.ralvadex.news.model.database.NewsReadStatusModel;
import com.ralvadex.news.widget.NestedScrollWebView;
import com.ralvadex.news.widget.WebViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class NewsPageManager {

    private String channelId;
    private String sourceFrom;
    private NestedScrollWebView webView;
    /**
     * Holds one web view per URL. Entries are never removed in this class, so each view lives as
     * long as the singleton does.
     */
    private Map<String, NestedScrollWebView> webViewCache = new HashMap<>();
    /**
     * Titles keyed by news type. getTitle returns null for any type that was never set.
     */
    private HashMap<Integer, String> titleMap = new HashMap<>();
    private boolean imageLoadEnabled = true;
    /**
     * Starts at -1, with hasMore true, until setPageState records real values.
     */
    private int pageIndex = -1;
    private boolean hasMore = true;
    private PageLoadListener pageListener;
    private WebViewContainer webViewContainer;
    private boolean reloadable;
    private boolean autoPlay;
    private boolean commentEnabled;
    private boolean showDislike;
    private List<DislikeBean> dislikeBeans;
    private boolean expanded;
    /**
     * For listStyle, videoStyle and commentStyle, only the value 1 selects the non-default style;
     * 0 or any other value counts as default.
     */
    private int listStyle = 0;
    private int adPosition = 0;
    private int videoStyle = 0;
    private int commentStyle = 0;
    /**
     * Set to true when the shared web view starts loading a page. It is never reset in this class.
     */
    public boolean pageLoaded;

    /**
     * Null until the first read-status call loads it from the database. Lookups depend on how
     * NewsReadStatusModel defines equality.
     */
    private HashSet<NewsReadStatusModel> readStatusSet;

    /**
     * Holder-class singleton: INSTANCE is built when SingletonHolder is first used, and JVM class
     * initialization makes that happen exactly once.
     */
    public static NewsPageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 静态内部类单例
     */
    private static class SingletonHolder {
        private static final NewsPageManager INSTANCE = new NewsPageManager();
    }

    private NewsPageManager() {
    }

    /**
     * Returns false when the loaded set is null or empty, so nothing counts as read until the
     * database holds rows or markRead has run.
     */
    public boolean isRead(String newsId, int newsType) {
        if (readStatusSet == null) {
            readStatusSet = NewsReadStatusDao.getInstance().queryAllModel();
        }
        return !CollectionUtils.isEmpty(readStatusSet) ? readStatusSet.contains(new NewsReadStatusModel(newsId, newsType)) : false;
    }

    /**
     * Updates the cached set first so that a following isRead sees the change, then persists the
     * id and type pair through the DAO.
     */
    public void markRead(String newsId, int newsType) {
        if (readStatusSet == null) {
            readStatusSet = NewsReadStatusDao.getInstance().queryAllModel();
        }
        readStatusSet.add(new NewsReadStatusModel(newsId, newsType));
        NewsReadStatusDao.getInstance().insert(newsId, newsType);
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public NewsPageManager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isFeedDisabled() {
        return !ModeConfig.getInstance().isEnabled();
    }

    public NewsPageManager setFullScreenMode(int screenMode) {
        // Mode 11 turns the shared ModeConfig off, which isFeedDisabled then reports as true.
        // Every other mode turns it on.
        ModeConfig.getInstance().setEnabled(screenMode != 11);
        return this;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public NewsPageManager setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean getCommentEnabled() {
        return commentEnabled;
    }

    public NewsPageManager setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public NewsPageManager setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public NewsPageManager setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
        return this;
    }

    public boolean getShowDislike() {
        return this.showDislike;
    }

    public NewsPageManager setShowDislike(boolean showDislike) {
        this.showDislike = showDislike;
        return this;
    }

    public List<DislikeBean> getDislikeBeans() {
        return dislikeBeans;
    }

    public NewsPageManager setDislikeBeans(List<DislikeBean> dislikeBeans) {
        this.dislikeBeans = dislikeBeans;
        // The list is stored as given, and a non-empty list is also copied into OptionsBean. A
        // null or empty list leaves the options held there as they were.
        if (!CollectionUtils.isEmpty(dislikeBeans)) {
            OptionsBean.setsNetDislikeOptions(new ArrayList<>(dislikeBeans));
        }
        return this;
    }

    /**
     * The first call creates the view with that call's context. Later calls return the same view
     * and ignore the context passed to them.
     */
    public NestedScrollWebView getWebView(Context context) {
        if (webView == null) {
            webView = new NestedScrollWebView(context);
            webView.setListener(new BpWebView.WebViewListener() {
                @Override
                public void onPageStarted(WebView webView) {
                    // pageListener is read when the callback fires, so a listener set after the
                    // view was created still receives events.
                    pageLoaded = true;
                    if (pageListener != null) {
                        pageListener.onPageStarted(webView);
                    }
                }

                @Override
                public void onPageFinished(WebView webView) {
                    if (pageListener != null) {
                        pageListener.onPageFinished(webView);
                    }
                }
            });
        }
        return webView;
    }

    /**
     * Views from this cache get no load listener, unlike the shared view from getWebView. The
     * context is used only when a URL is first requested.
     */
    public NestedScrollWebView getCachedWebView(Context context, String url) {
        if (webViewCache.get(url) != null) {
            return webViewCache.get(url);
        }
        NestedScrollWebView webView = new NestedScrollWebView(context);
        webViewCache.put(url, webView);
        return webView;
    }

    public NewsPageManager setPageListener(PageLoadListener pageListener) {
        this.pageListener = pageListener;
        return this;
    }

    public void loadPage(Context context, String url) {
        // Always loads into the shared view, creating it first if needed.
        getWebView(context).loadUrl(url);
    }

    public WebViewContainer getWebViewContainer(Context context) {
        // Created once, with the first context given, and reused afterwards.
        if (webViewContainer == null) {
            webViewContainer = new WebViewContainer(context);
        }
        return webViewContainer;
    }

    public void setTitle(int newsType, String title) {
        titleMap.put(newsType, title);
    }

    public String getTitle(int newsType) {
        return titleMap.get(newsType);
    }

    public boolean isReloadable() {
        return reloadable;
    }

    public NewsPageManager setReloadable(boolean reloadable) {
        this.reloadable = reloadable;
        return this;
    }

    public boolean isImageLoadEnabled() {
        return imageLoadEnabled;
    }

    public void setImageLoadEnabled(boolean imageLoadEnabled) {
        this.imageLoadEnabled = imageLoadEnabled;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setPageState(boolean hasMore, int pageIndex) {
        this.hasMore = hasMore;
        this.pageIndex = pageIndex;
    }

    public boolean isListStyleDefault() {
        return listStyle != 1;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public boolean isVideoStyleDefault() {
        return videoStyle != 1;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public boolean isCommentStyleDefault() {
        return commentStyle != 1;
    }

    public void setCommentStyle(int commentStyle) {
        this.commentStyle = commentStyle;
    }

    public interface PageLoadListener {
        void onPageStarted(WebView webView);

        void onPageFinished(WebView webView);
    }
}
