/*
 * Plain data holder with public fields that also implements IBaseBean, so list code reads its view
 * type from type_id and its view provider class from viewProvider.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class BaseInfoBeen implements IBaseBean{


    public String rank;
    public String data;
    public List<Integer> carIds;
    public String id;
    public String icon;
    public String name;
    public int type_id;
    /**
     * Null until a caller assigns it; getViewProviderClass returns whatever is stored here.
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
