/*
 * Holds a vendor's name and image and shows them in a DetailVendorView, which reads them through
 * setDataToView. onLayoutParams changes nothing, so the caller's layout parameters apply as given.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.widget.newsdetial.DetailVendorView;

public class VendorInfo implements INewDetailData{

    public String mVendorName;
    public String mVendorIamge;

    @Override
    public View generateView(Context context, Object... extras) {

        DetailVendorView detailVendorView = new DetailVendorView(context);
        detailVendorView.setDataToView(this);

        return detailVendorView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {

    }
}
