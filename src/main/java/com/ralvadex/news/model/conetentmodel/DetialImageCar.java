/*
 * Car series record shown as a related-car card, holding name, logo, price range, enquiry link and
 * brand and master brand ids. generateView wraps it in a RelevantImageCarView filled from this
 * object, and onLayoutParams makes that view full width. It is Serializable, so its fields can
 * travel through Java serialization, and DetialInqueryImageCar.setData copies five of them.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.RelevantImageCarView;

import java.io.Serializable;

public class DetialImageCar implements INewDetailData, Serializable {
    public int serialId;
    public String serialName;
    public String brandLogo;
    public String priceRange;
    public String enquiryLink;
    public int type;
    public int masterBrandId;
    public String masterBrandName;
    public String brandName;
    public int brandId;

    @Override
    public View generateView(Context context, Object... args) {
        RelevantImageCarView view = new RelevantImageCarView(context);
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
