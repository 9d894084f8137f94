/*
 * Null-tolerant helpers that move a Loading widget between its start, success, failure, error and
 * empty states. They also end BPRefreshLayout refresh or load-more actions, with an optional
 * offline toast, and check whether an HttpResult carries usable data.
 */
package com.ralvadex.news.untils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class PageStateHelper {

    // Result
    // -------------------------------------------------------------------------

    public static boolean isResultValid(HttpResult httpResult) {
        // Valid only when the result exists, reports success and carries non-null data; a
        // successful response with null data counts as invalid.
        return httpResult != null && httpResult.isSuccess() && httpResult.data != null;
    }

    // Loading
    // -------------------------------------------------------------------------

    public static void showLoading(Loading loading) {

        if (loading != null) {

            loading.setStatus(Loading.Status.START);
        }
    }

    public static void showContent(Loading loading) {

        if (loading != null) {

            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    public static void showLoadError(Loading loading) {

        if (loading != null) {

            // Network availability chooses the state: online gives FAILURE with a retry message
            // and button text, offline gives ERROR with no custom text.
            if (NetworkUtils.isNetworkAvailable()) {

                loading.setStatus(Loading.Status.FAILURE, "加载失败，请重试", "点击重试");
            } else {

                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }

    public static void showEmpty(Loading loading) {

        if (loading == null) return;

        loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
    }

    public static void showEmptyMessage(Loading loading, String message) {

        if (loading == null) return;

        loading.setStatus(Loading.Status.EMPTY, message, "");
    }

    // BPRefreshLayout
    // -------------------------------------------------------------------------

    public static void finishRefreshWithNetCheck(BPRefreshLayout refreshLayout) {

        // The toast only informs. The refresh is finished whether or not the device is online, so
        // the indicator stops in both cases.
        if (!NetworkUtils.isNetworkAvailable()) {

            ToastUtils.showToast("没有网络连接");
        }

        finishRefresh(refreshLayout);
    }

    public static void finishLoadMoreWithNetCheck(BPRefreshLayout refreshLayout) {

        if (!NetworkUtils.isNetworkAvailable()) {

            ToastUtils.showToast("没有网络连接");
        }

        finishLoadMore(refreshLayout);
    }

    public static void finishRefresh(BPRefreshLayout refreshLayout) {

        if (refreshLayout != null) {

            refreshLayout.finishRefresh(0);
        }
    }

    public static void finishLoadMore(BPRefreshLayout refreshLayout) {

        if (refreshLayout != null) {

            refreshLayout.finishLoadmore(0);
        }
    }

    public static void finishLoadMoreNoMoreData(BPRefreshLayout refreshLayout) {

        if (refreshLayout != null) {

            // Ends load-more and marks the list as having no further data, unlike finishLoadMore.
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
}
