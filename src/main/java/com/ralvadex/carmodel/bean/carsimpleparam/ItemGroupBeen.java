/*
 * One parameter group for a list: a key, title, unit and the ItemsBeen it contains, exposed as an
 * IBaseBean item.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class ItemGroupBeen implements IBaseBean {
    public String key;
    public String title;
    public String paramType;
    public String unit;
    /**
     * Separate from type_id; getStateType reads type_id, never this field.
     */
    public int type;
    public List<ItemsBeen> items;

    public String paramId;
    public String show;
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
