/*
 * Holds one related car's id, cover, name, enquiry link and prices, and renders it as a full-width
 * ReavlantCarView. The view is bound to this object and to a NewsCommentHelper when one is passed
 * in the extras.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.ReavlantCarView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

public class RelevantContentCar implements INewDetailData{

    public int serialid;
    public String coverurl;
    public String name;
    public String enquiryLink;
    public String priceGuide;
    public String price;


    @Override
    public View generateView(Context context, Object... extras) {

        ReavlantCarView realvantCarView=new ReavlantCarView(context);
        NewsCommentHelper commentHelper = null;

        // Only the last extra is checked, and only a NewsCommentHelper is taken from it. In every
        // other case, including null or empty extras, the view is bound with a null helper.
        if(extras != null && extras.length>0 && extras[extras.length-1] instanceof NewsCommentHelper) {
            commentHelper=(NewsCommentHelper) extras[extras.length-1];
        }
        realvantCarView.bindData(this,commentHelper);

        return realvantCarView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width= LayoutParams.MATCH_PARENT;

    }
}
