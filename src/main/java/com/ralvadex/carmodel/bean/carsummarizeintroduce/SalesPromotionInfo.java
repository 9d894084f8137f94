/*
 * Groups promotion entries, each a SummarizeBeen, with a list of dealer entries and a serial ID.
 * It plugs into the multi-type list through IBaseBean, whose two methods just return the stored
 * provider class and type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class SalesPromotionInfo implements IBaseBean {

    /**
     * 易车惠
     */
    public SummarizeBeen yichehui;
    /**
     * 易鑫购车
     */
    public SummarizeBeen yixin;
    /**
     * timeLimitRobbing:限时抢拍
     */
    public SummarizeBeen timeLimitRobbing;
    /**
     * dealerinfo:经销商
     */
    public List<SummarizeBeen> dealerinfo;

    public String serialId;

    public int type_id;

    /**
     * Null by default; getViewProviderClass hands back this field as is, so it returns null until
     * a caller sets it.
     */
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    @Override
    public int getStateType() {
        // Returns type_id unchanged, so the state type reads 0 unless type_id is set.
        return type_id;
    }
}
