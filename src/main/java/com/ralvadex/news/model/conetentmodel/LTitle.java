/*
 * Carries a detail page's title text, publish time and publish mode, and turns them into an
 * LTitleView that reads these fields through setDataToView.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.LTitleView;

public class LTitle implements INewDetailData {


    public String content;
    public String publishTime;
    public int    publishMode;//发布方式


    @Override
    public View generateView(Context context, Object... extras) {
        LTitleView lTextView = new LTitleView(context);
        lTextView.setDataToView(this);
        return lTextView;
    }


    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Stretches the title to full width with 24 dp of space above it and none below, converted to
     * pixels by ResourceUtils.dp2px.
     */
    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width = LayoutParams.MATCH_PARENT;
        layoutParam.topMargin = ResourceUtils.dp2px(24);
        layoutParam.bottomMargin = ResourceUtils.dp2px(0);
    }


}
