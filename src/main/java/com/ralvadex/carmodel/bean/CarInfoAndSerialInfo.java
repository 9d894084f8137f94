/*
 * Wraps one SerialInfo with a list of CarPriceBeen entries, each holding a year and its
 * YearListBeen list, and exposes type_id and viewProvider to the multi-modality list through
 * IBaseBean.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class CarInfoAndSerialInfo implements IBaseBean
{
    public int type_id;

    public SerialInfo serialInfo;

    public List<CarPriceBeen> carInfo;

    /**
     * Null by default, and getViewProviderClass returns it unchanged.
     */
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
