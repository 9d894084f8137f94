/*
 * Contract for a detail-page item: it reports a view type, adjusts its own margin layout params
 * and builds its view from a context plus optional extra arguments.
 */
package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface INewDetailData {
    int getViewType();

    void onLayoutParams(ViewGroup.MarginLayoutParams layoutparams);

    View generateView(Context context, Object... ext);

}
