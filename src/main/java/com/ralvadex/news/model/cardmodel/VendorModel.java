/*
 * Carries the dealer fields of a partner article; NewsDetailModel holds it as vendor, next to the
 * article's header fields and content cards. As a detail list item it answers view type 24,
 * whatever its fields hold.
 */
package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dealer of a partner article, shown as the vendor item (view type 24) of its detail list.
 */
public class VendorModel implements INewDetailData {
    public String newsId;
    public String vendorId;
    public String vendorName;
    public int vendorBizMode;
    public String vendorBizModeStr;
    public String vendorSaleAddr;
    public String vendorSerialNames;
    public String mainBrandLogoUrl;
    public String saleRegionType;
    public String distance;
    public String callCenterNumber;
    public String jtl;
    public float sellR;
    public String scName;
    public String scPic;
    public int imUserId;
    public int isIM;

    @Override
    public int getViewType() {
        return 24;
    }

    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams lp) {

    }
}
