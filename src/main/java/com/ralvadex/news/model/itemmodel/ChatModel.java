/*
 * Holds a chat block, typed as NewsDynamicModel.Chat, as one row of the news detail list and
 * reports view type 20. Its generateView returns null and onLayoutParams leaves the params
 * unchanged.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

public class ChatModel implements INewDetailData {
    public NewsDynamicModel.Chat chat;

    @Override
    public int getViewType() {
        return 20;
    }

    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams lp) {

    }
}
