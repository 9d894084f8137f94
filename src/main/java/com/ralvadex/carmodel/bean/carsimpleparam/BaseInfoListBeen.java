/*
 * Wraps a list of BaseInfoBeen as one IBaseBean, so the whole list fills a single list entry typed
 * by type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class BaseInfoListBeen implements IBaseBean {
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    /**
     * Each element carries its own type_id and viewProvider, separate from this wrapper's.
     */
    public List<BaseInfoBeen> baseInfo;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
