/*
 * Placeholder detail item for push messages that only reports view type 21. It ignores layout
 * params, and generateView returns null, so anything that uses that view must handle null.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

/**
 * @description 推送消息的兼容类
 */
public class DetialMessageModel implements INewDetailData {
    @Override
    public int getViewType() {
        return 21;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // 不做任何处理
    }

    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }

}
