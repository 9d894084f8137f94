/*
 * Base item for a multi-type list: it reports a fixed type id and the view provider class to pair
 * with it.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class CluesBaseBeen implements IBaseBean,Serializable{
    public int type_id;//标记type_id不变 item里的内容可变
    /**
     * Defaults to null; unless a subclass or caller assigns it, getViewProviderClass returns null.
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
