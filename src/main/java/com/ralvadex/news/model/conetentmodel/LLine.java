/*
 * Horizontal divider: generateView returns a plain View filled opaque black, and onLayoutParams
 * sets its height to 1 pixel and leaves the width to the caller. from ignores the card and always
 * returns a new divider.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LLine implements INewDetailData {
    @Override
    public View generateView(Context context, Object... args) {
        View view = new View(context);
        view.setBackgroundColor(0xff000000);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.height = 1;
    }

    public static INewDetailData from(Card card) {
        return new LLine();
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
