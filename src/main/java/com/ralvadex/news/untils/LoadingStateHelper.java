/*
 * Sets a Loading widget's status for error and empty cases; each method does nothing when the
 * widget is null.
 */
package com.ralvadex.news.untils;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

public class LoadingStateHelper {

    public static void showError(Loading loadingView){
        if(loadingView == null){
            return;
        }
        // With no network the plain ERROR status is shown. With a network the load itself failed,
        // so FAILURE is shown with a message and a retry label.
        if (!NetworkUtils.isNetworkAvailable()) {
            loadingView.setStatus(Loading.Status.ERROR);
        } else {
            loadingView.setStatus(Loading.Status.FAILURE, "加载失败，请重试", "点击重试");
        }
    }

    public static void showEmpty(Loading loadingView){
        if(loadingView == null){
            return;
        }
        loadingView.setStatus(Loading.Status.EMPTY, "暂无数据", "");
    }

    public static void showEmptyWithMessage(Loading loadingView, String message) {
        if (loadingView == null) {
            return;
        }
        loadingView.setStatus(Loading.Status.EMPTY, message, "");
    }
}
