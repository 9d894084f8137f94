/*
 * Shows a statement text as a plain centered TextView in gray 14 sp type. onLayoutParams leaves
 * the parameters untouched, so its size and margins are whatever the caller set.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;

/**
 * 声明
 */
public class Statement implements INewDetailData {


    public String mContent;

    @Override
    public View generateView(Context context, Object... extras) {

        TextView statementView = new TextView(context);
        statementView.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        // COMPLEX_UNIT_SP makes the text scale with the user's font size setting.
        statementView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statementView.setGravity(Gravity.CENTER);
        statementView.setText(mContent);

        return statementView;
    }


    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {

    }
}
