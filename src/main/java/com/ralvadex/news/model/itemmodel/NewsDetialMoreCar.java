/*
 * Row with view type 25 that carries a news id, a list of RelevantCarModel.CarModel entries, an
 * int type and a percentTitle string. generateView returns null and onLayoutParams leaves the
 * params unchanged.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class NewsDetialMoreCar implements INewDetailData {
    public String newsId;
    public List <RelevantCarModel.CarModel> list;
    public int type;
    public String percentTitle;

    @Override
    public int getViewType () {
        return 25;
    }

    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {

    }
}
