/*
 * Has the same fields and IBaseBean behaviour as BaseInfoBeen; ParameterBeen keeps the two in
 * separate lists, items and baseInfo.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class ItemsOutBeen implements IBaseBean {
    public String rank;
    public String data;
    public List<Integer> carIds;
    public String id;
    public String icon;
    public String name;
    public int type_id;
    /**
     * Defaults to null; getViewProviderClass hands back this field unchanged.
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
