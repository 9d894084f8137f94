/*
 * Shows a web page inside a tab, using a WebView that NewsPageManager supplies for this fragment's
 * title. The WebView is moved into this fragment's root at initViews time. That setup also creates
 * a loading overlay in the empty container, reads the URL from the arguments and listens for page
 * finish and error. onFirstLoad, onReload, pull refresh and the loading reload all go through
 * showLoadingState and setUrl. The outcome is reported to the parent NewsIndexFragment through
 * notifyRefresh, and the pageLoaded flag decides whether errors are shown. onDestroyView detaches
 * the shared WebView and gives it an empty listener.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.widget.NestedScrollWebView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.drarono.router.Router;

public class NewsWebViewFragment extends BaseTabFragment implements Loading.OnReloadListener {

    public static final String KEY_URL = "intent_key_url";

    @BindView(2131493138)
    FrameLayout mRootLayout;
    @BindView(2131493703)
    ViewStub mEmptyViewStub;
    NestedScrollWebView webView;
    private String url;
    private String title;
    private Loading loading;
    private FrameLayout emptyContainer;
    private NewsIndexFragment parentIndexFragment;
    private boolean pageLoaded;

    /**
     * With this constructor, ptitle comes from NewsFragmentEvent keyed by the class name, and
     * title stays null for the web view lookup.
     */
    public NewsWebViewFragment() {
        setParentFragmentSelected(false);
        setPtitle(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    /**
     * The title serves both as ptitle and as the key passed to NewsPageManager when fetching the
     * web view.
     */
    @SuppressLint("ValidFragment")
    public NewsWebViewFragment(String title) {
        setParentFragmentSelected(false);
        setPtitle(title);
        this.title = title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The web view's scroll mode is switched only when the tab becomes hidden.
        if (!isVisibleToUser && webView != null) {
            webView.setScrollMode(2);
        }
    }

    /**
     * initViews reads the URL back under KEY_URL, so fragments created without these arguments
     * cannot initialize.
     */
    public static NewsWebViewFragment newInstance(String title, String url) {
        NewsWebViewFragment fragment = new NewsWebViewFragment(title);
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_tab_autoshow_web, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Router.injectParams(this);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewInitialized();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // An empty listener replaces the one that points at this fragment, so later page
            // events cannot reach views that are already destroyed.
            webView.setListener(new BpWebView.WebViewListener() {});
            removeFromParent(webView);
        }
        super.onDestroyView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSelected() {

    }

    /**
     * While there is no web view, neither the URL is stored nor a page loaded.
     */
    public void setUrl(String url) {
        if (webView != null) {
            this.url = url;
            webView.loadPage(this.url);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getWebTitle() {
        if (webView != null) {
            return webView.getTitle();
        }
        return "";
    }

    @Override
    protected void initViews() {
        // The stub is inflated before the lookup below so that views from its layout can be found.
        mEmptyViewStub.inflate();
        webView = NewsPageManager.getInstance().getCachedWebView(getParentActivity(), title);
        // The cached view may still have another parent, and adding a view that has a parent
        // throws, so it is detached first. Index 0 places it beneath the other children.
        mRootLayout.removeView(webView);
        removeFromParent(webView);
        mRootLayout.addView(webView, 0);
        emptyContainer = (FrameLayout) mRootLayout.findViewById(R.id.carmodel_fl_empty_container);
        loading = Loading.create(getParentActivity(), emptyContainer);
        loading.setOnReloadListener(this);
        // Requires the parent fragment, if any, to be a NewsIndexFragment.
        parentIndexFragment = (NewsIndexFragment) getParentFragment();
        url = getArguments().getString(KEY_URL);
        webView.setListener(new BpWebView.WebViewListener() {
            @Override
            public void onPageFinished(WebView view) {
                // The tag on the web view records that it has finished a page. An error counts
                // only before any page has finished, so a later error leaves the shown page in
                // place.
                pageLoaded = true;
                webView.setTag(true);
                onPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view) {
                if (!pageLoaded) {
                    onPageError();
                }
            }
        });
    }

    private void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    @Override
    protected void onFirstLoad() {
        showLoadingState();
        setUrl(url);
    }

    /**
     * If a page is already loaded, only the stub is hidden; otherwise the URL is loaded again.
     * webView must exist for the final layout request.
     */
    @Override
    protected void onReload() {
        if (mEmptyViewStub != null) {
            if (pageLoaded) {
                mEmptyViewStub.setVisibility(View.GONE);
            } else {
                showLoadingState();
                setUrl(url);
            }
        }
        webView.requestLayout();
    }

    /**
     * Clearing pageLoaded lets an error during this refresh show the error state again.
     */
    @Override
    public void onPullRefresh(RefreshLayout refreshlayout, String message) {
        super.onPullRefresh(refreshlayout, message);
        pageLoaded = false;
        setUrl(url);
    }

    @Override
    public void reload(Loading.Status status) {
        showLoadingState();
        setUrl(url);
    }

    private void showLoadingState() {
        // The loading view is recreated if it is missing, with this fragment as its reload
        // listener.
        if (loading == null) {
            loading = Loading.create(getParentActivity(), emptyContainer);
            loading.setOnReloadListener(this);
        }
        loading.setStatus(Loading.Status.START);
    }

    /**
     * On success, the stub is hidden, the parent is told the refresh succeeded, the overlay is set
     * to SUCCESS and the web view is laid out again.
     */
    private void onPageLoaded() {
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.GONE);
        }
        if (parentIndexFragment != null) {
            parentIndexFragment.notifyRefresh(true);
        }
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        if (webView != null) {
            webView.requestLayout();
        }
    }

    /**
     * On failure, the stub is shown and the parent is told the refresh failed before the error
     * state is displayed.
     */
    private void onPageError() {
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
        }
        if (parentIndexFragment != null) {

            parentIndexFragment.notifyRefresh(false);
        }
        LoadingStateHelper.showError(loading);
    }

}
