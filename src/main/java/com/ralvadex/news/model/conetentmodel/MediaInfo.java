/*
 * Holds the publishing user's info and follow state for a news detail page and renders them as a
 * full-width DynamicUserView. Clicking the view's follow control sends a click event with title
 * "guanzhu". The event's ref id is this object's id, and its ref type is the name EventNameMapper
 * gives for type.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;

public class MediaInfo implements INewDetailData{

    public UserInfo userInfo;
    public String publishtime;
    public int type;
    public String id;
    public boolean followState;
    public boolean isCache;
    public boolean isFocusing;

    @Override
    public View generateView(Context context, Object... extras) {

        DynamicUserView dynamicUserView = new DynamicUserView(context);
        dynamicUserView.setDataToView(this);
        dynamicUserView.setOnFocusItemClickListener(new DynamicUserView.OnFocusItemClickListener() {
            @Override
            public void onFocusClick() {
                EventParamsBuilder.create().setCtitle("guanzhu").setRefid(MediaInfo.this.id)
                        .setReftype(EventNameMapper.getNewsName(MediaInfo.this.type)).sendClick();
            }
        });
        return dynamicUserView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width = LayoutParams.MATCH_PARENT;
    }
}
