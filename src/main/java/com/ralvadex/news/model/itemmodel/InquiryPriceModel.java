/*
 * Row with view type 26 that carries series price data: image, price range, reduction, sale state,
 * id, schema and name. Its field names match RelevantCar's, but this class does not implement
 * Parcelable. generateView returns null.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

public class InquiryPriceModel implements INewDetailData {
    public String imageUrl;
    public String priceRange;
    public String reducePrice;
    public String saleState;
    /**
     * An int, so it reads 0 until a caller assigns it.
     */
    public int serialId;
    public String schema;
    public String serialName;
    
    @Override
    public int getViewType () {
        return 26;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
