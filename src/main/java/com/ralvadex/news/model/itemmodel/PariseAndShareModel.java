/*
 * Row with view type 2 that carries ShareData, a success flag, an id, a praise flag, a praise
 * count and an int type. generateView returns null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class PariseAndShareModel implements INewDetailData {
    public ShareData shareData;
    public boolean mIsSucess;
    public String mId;
    public boolean mIsParise;
    public int mParise;//赞
    public int mType;
    @Override
    public int getViewType() {
        // Same code as NewsDynamicModel's getViewType.
        return 2;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
