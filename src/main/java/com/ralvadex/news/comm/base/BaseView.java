/*
 * Lets presenters check view liveness and obtain a Context.
 */
package com.ralvadex.news.comm.base;

import android.content.Context;

public interface BaseView {

    boolean isActive();

    /**
     * 上下文提供
     */
     Context getContext();
}
