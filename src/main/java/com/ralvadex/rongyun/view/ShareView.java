/*
 * Contract for the share cards: initView builds the view from its layout, bindData fills it from a
 * map of named values, and getView returns the View to place on screen.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface ShareView {
    void initView(Context context);

    void bindData(Map<String, Object> infos);

    View getView();
}
