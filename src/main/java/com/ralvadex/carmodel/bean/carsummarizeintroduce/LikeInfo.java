/*
 * One suggested series entry with image, names, level, price range, dealer count, a market
 * SummarizeBeen and tags, plus display flags isEnd, showWhiteTop and isAd; as an IBaseBean its
 * type comes from type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class LikeInfo implements IBaseBean {
    public String image;
    public String serialName;
    public String serialId;
    public String cbName;
    public String csCarLevel;
    public String allSpell;
    public boolean isEnd;
    public boolean showWhiteTop;
    /**
     * Dealer count and price range are text, not numbers.
     */
    public String dealerCount;
    public String referPriceRange;
    public SummarizeBeen carMarket;
    public boolean isAd;


    public List<SummarizeBeen> modelTags;
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
