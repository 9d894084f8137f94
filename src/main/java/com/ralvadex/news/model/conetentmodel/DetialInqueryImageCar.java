/*
 * Subset of a car series record, shown as an enquiry card in a news detail. setData fills it from
 * a DetialImageCar. generateView then binds it to a full-width DetialImageInqueryView, together
 * with an optional NewsCommentHelper taken from the call arguments.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.DetialImageInqueryView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

public class DetialInqueryImageCar implements INewDetailData {
    public int serialId;
    public String serialName;
    public String brandLogo;
    public String priceRange;
    public String enquiryLink;

    @Override
    public View generateView(Context context, Object... args) {
        DetialImageInqueryView view = new DetialImageInqueryView(context);
        NewsCommentHelper helper = null;
        // Only the last argument is checked; if args is null or empty, or ends with anything else,
        // the view gets a null helper.
        if (null != args && args.length > 0 && args[args.length - 1] instanceof NewsCommentHelper) {
            helper = (NewsCommentHelper) args[args.length - 1];
        }
        view.setDataToView(this,helper);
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

    /**
     * A null source returns early and leaves every current field as it was; the type and brand
     * fields of the source are not copied.
     */
    public void setData(DetialImageCar src){
        if(null == src){
            return;
        }
        serialId = src.serialId;
        serialName = src.serialName;
        brandLogo = src.brandLogo;
        priceRange = src.priceRange;
        enquiryLink = src.enquiryLink;
    }
}
