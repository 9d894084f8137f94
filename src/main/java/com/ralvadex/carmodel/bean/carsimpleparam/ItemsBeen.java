/*
 * One parameter entry holding a DataBeen, an EngineDataBeen and a SuvData side by side, plus an
 * engineType int; as an IBaseBean its view type is type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.delegate.SuvData;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class ItemsBeen implements IBaseBean {
    public String title;
    public String groupName;

    /**
     * No code here links this value to which of data, engineData or suvData is filled.
     */
    public int engineType;
    public DataBeen data;
    public EngineDataBeen engineData;
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    public SuvData suvData;

    @Override
    public int getStateType() {
        return type_id;
    }


    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
